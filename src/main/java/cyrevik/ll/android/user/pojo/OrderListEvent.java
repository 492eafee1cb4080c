/*
 * Event type whose only constructor passes its Bundle straight to CommonEvent.
 */
package cyrevik.ll.android.user.pojo;

import android.os.Bundle;

import com.cyrevik.app.liliao.pojo.CommonEvent;

public class OrderListEvent extends CommonEvent {

	public OrderListEvent(Bundle bundle) {
		super(bundle);
	}
}
