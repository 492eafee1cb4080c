/*
 * Response bean whose data holds the order id as a string, next to the BaseBean status fields.
 */
package com.lg.common.bean;

/**
 * 充值下单结果
 */
public class RechargeResult extends BaseBean {

    private Recharge data;

    public Recharge getData() {
        return data;
    }

    public static class Recharge {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
