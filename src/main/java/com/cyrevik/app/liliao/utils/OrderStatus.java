/*
 * Integer order status codes, with negatives for orders that were cancelled, voided or never taken
 * and 0 to 9 for stages of a normal order, plus a label lookup that names only some failure
 * states.
 */
package com.cyrevik.app.liliao.utils;

public class OrderStatus{
    //无理疗师接单
    public static final int ORDER_NO_MASSAGER=-3;
    //无效订单
    public static final int ORDER_INVALID= -4 ;

    /**
     * Labelled 自动撤单 by getTypeName.
     */
    public static final int ORDER_AUTO_CANCELD=-5;
    //  订单已被取消
    public static final int ORDER_CANCELED_BY_USER = -1;
    public static final int ORDER_CANCELED_BY_MASSAGER =-2;
    public static final int ORDER_NEW=0;
    //       新发布订单
    public static final int ORDER_NEW_PUBLISH=1;
    //       待按摩者确认
    public static final int ORDER_WAIT_MASSAGER_CONFIRM =2;
    //       按摩者确认
    public static final int ORDER_READY=3;
    //       开始按摩
    public static final int ORDER_STARTED=4;
    //       订单完成
    public static final int ORDER_FINISHED=5;
    //续钟钟开始
    public static final int ORDER_CONTINUE_START=6;
    //续钟结束
    public static final int ORDER_CONTINUE_END=7;
    //订单支付完成
    public static final int ORDER_PAY_SUCCESS=8;
    //续钟完成
    public static final int ORDER_CONTINUE_FININSHED = 9;
    public static String getTypeName(int type)
    {
        String orderType="";
        // Only -3 and -5 get their own labels; every other value, including -4 and all
        // non-negative statuses, falls to the default and reads 无效订单.
        switch (type)
        {
            case ORDER_NO_MASSAGER:
                orderType="无理疗师接单";
                break;
            case ORDER_AUTO_CANCELD:
                orderType="自动撤单";
                break;
            case ORDER_INVALID:
            default:
                orderType="无效订单";
                break;


        }
        return orderType;

    }


}
