package cyrevik.ll.android.user.view.wheelview;

/**
 * 滚轮滚动的监听
 */
public interface OnWheelScrollListener {
	/**
	 * 开始滚动
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 停止滚动(已对准某一项)
	 */
	void onScrollingFinished(WheelView wheel);
}
