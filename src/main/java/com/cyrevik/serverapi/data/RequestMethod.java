/*
 * Integer codes that identify server endpoints; MineDataDriver passes two of them to
 * HttpRequest.sendPostRequest.
 */
package com.cyrevik.serverapi.data;

public class RequestMethod{
    public static final int REQUEST_WALLET = 245;
    
    /**
     * 获取资金流水记录
     */
    public static final int REQUEST_TRANSACTION_RECORDS = 247;
    
    /**
     * 第三方支付
     */
    public static final int  REQUEST_THIRD_PAY= 272;
    
    /**
	 * 第三方支付(新接口)
	 */
    public static final int  REQUEST_THIRD_PAY_NEW= 514;

}
