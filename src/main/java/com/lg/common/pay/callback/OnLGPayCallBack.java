/*
 * Reports a payment as success with an order id, failure, or cancel.
 */
package com.lg.common.pay.callback;

/**
 * 支付结果
 */
public interface OnLGPayCallBack {

    void onSuccess(int statusCode, String payOrderId);

    void onFail(int statusCode, String msg);

    void onCancel();
}
