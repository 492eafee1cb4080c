/*
 * Serializable result of submitting an order: the order id and a prompt text.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

/**
 * 提交订单返回信息
 * 
 * 
 */
public class OrderSucessInfo implements Serializable {
	public String orderId;// 返回订单
	public String prompt;// 友情提示
}
