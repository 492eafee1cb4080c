/*
 * Holds one wallet transaction as strings plus an int status. It implements Serializable with no
 * declared serialVersionUID, so the runtime derives one from the class shape.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

/**
 * 钱包交易记录
 */
public class TransactionRecordInfo implements Serializable {
	public String orderId;// 订单号
	/**
	 * The amount is a String, so any arithmetic needs parsing first.
	 */
	public String orderMoney;// 交易金额
	public String orderTransactionType;// "recharge" 充值, "pay" 消费
	public String orderDate;// 交易时间
	public int status;// 1 成功

	public String getOrderId() {
		return orderId;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public String getOrderTransactionType() {
		return orderTransactionType;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public int getStatus() {
		return status;
	}
}
