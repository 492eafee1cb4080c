/*
 * Extends BaseResponse with a list of pending payment entities as its data payload; the field is
 * null until setData is called.
 */
package cyrevik.ll.android.user.pojo;

import java.util.List;

public class PendingPaymentResponse extends BaseResponse {

	private List<PendingPaymentEntity> data;

	public List<PendingPaymentEntity> getData() {
		return data;
	}

	public void setData(List<PendingPaymentEntity> data) {
		this.data = data;
	}
	
}
