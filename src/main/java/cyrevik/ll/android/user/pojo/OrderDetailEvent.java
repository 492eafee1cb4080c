/*
 * Event type whose only constructor passes its Bundle straight to CommonEvent.
 */
package cyrevik.ll.android.user.pojo;

import android.os.Bundle;

import com.cyrevik.app.liliao.pojo.CommonEvent;

public class OrderDetailEvent extends CommonEvent {

	public OrderDetailEvent(Bundle bundle) {
		super(bundle);
	}
}
