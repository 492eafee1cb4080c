/*
 * Integer codes 1 to 4 naming the purpose a verification code is requested for; 1 marks
 * registration.
 */
package com.cyrevik.app.liliao.data;

/**
 * 验证码类型
 */
public final class VerificationType {

	public static final int MASSAGER_REGIST_CODE = 1;

	/**
	 * 理疗师请求修改密码验证码
	 */
	public static final int CHANGE_THR_PSW = 2;

	/**
	 * 理疗师请求修改支付密码
	 */
	public static final int CHANGE_THR_PAY_PSW = 3;
	
	/**
	 * 理疗师请求修改绑定手机号
	 */
	public static final int BOUND_PHONE = 4;
}
