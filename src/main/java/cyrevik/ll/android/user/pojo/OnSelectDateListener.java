/*
 * Callback with a single no-argument method, onSelectDate, for implementers to react in.
 */
package cyrevik.ll.android.user.pojo;

public interface OnSelectDateListener {
	void onSelectDate();
}
