/*
 * Serializable record of one pending payment, with the order, the chosen time, the address and the
 * therapist's details, reached through plain getters and setters. Every field is a String, even
 * amount, score and the times, so callers must parse them before doing arithmetic or comparing
 * them. No setter checks its input, and null is stored as given.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class PendingPaymentEntity implements Serializable {

	/**
	 * The fixed value lets serialized instances be read back after the class is recompiled;
	 * changing it makes earlier serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text as received, so "12.50" stays "12.50" and any rounding is left to the caller.
	 */
	private String amount;
	private String therapistName;
	private String therapistIconURL;
	private String orderType;
	private String therapistProject;
	private String therapistSN;
	private String userSelectTime;
	/**
	 * The score is a string here, while the other therapist types in this package hold score as an
	 * int.
	 */
	private String therapistScore;
	private String therapistMobile;
	/**
	 * No format is enforced for this or userSelectTime; whatever string is set is returned
	 * unchanged.
	 */
	private String orderTime;
	private String orderStatus;
	private String orderId;
	private String userAddress;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTherapistName() {
		return therapistName;
	}

	public void setTherapistName(String therapistName) {
		this.therapistName = therapistName;
	}

	public String getTherapistIconURL() {
		return therapistIconURL;
	}

	public void setTherapistIconURL(String therapistIconURL) {
		this.therapistIconURL = therapistIconURL;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getTherapistProject() {
		return therapistProject;
	}

	public void setTherapistProject(String therapistProject) {
		this.therapistProject = therapistProject;
	}

	public String getTherapistSN() {
		return therapistSN;
	}

	public void setTherapistSN(String therapistSN) {
		this.therapistSN = therapistSN;
	}

	public String getUserSelectTime() {
		return userSelectTime;
	}

	public void setUserSelectTime(String userSelectTime) {
		this.userSelectTime = userSelectTime;
	}

	public String getTherapistScore() {
		return therapistScore;
	}

	public void setTherapistScore(String therapistScore) {
		this.therapistScore = therapistScore;
	}

	public String getTherapistMobile() {
		return therapistMobile;
	}

	public void setTherapistMobile(String therapistMobile) {
		this.therapistMobile = therapistMobile;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}
	
		
}
