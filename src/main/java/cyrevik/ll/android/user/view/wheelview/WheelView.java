/*
 * A vertical picker that draws adapter item views straight onto its canvas instead of adding them
 * as children. The views are centred on currentItem and shifted by scrollingOffset. Touches go
 * through a GestureDetector: drags call doScroll directly, and flings run a Scroller that the
 * animation runnable steps. When motion ends, justify snaps the offset to the nearest item.
 * doScroll moves whole item heights out of scrollingOffset into currentItem and clamps at both
 * ends. Listeners hear started once per gesture and finished once after the snap.
 */
package cyrevik.ll.android.user.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.cyrevik.app.liliao.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 竖直滚动, 中间一行为当前项, 松手后对准最近的一项
 */
public class WheelView extends View {
	/**
	 * The height in items when the parent does not fix the height exactly; onMeasure multiplies it
	 * by the item height.
	 */
	private static final int VISIBLE_ITEMS = 5;
	private static final int JUSTIFY_DURATION = 200;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	/** Pixels the items are moved down from the position where currentItem is centred. */
	private int scrollingOffset = 0;
	/**
	 * Cached value; 0 means not yet measured, and getItemHeight fills it lazily. Nothing resets
	 * it, so a new adapter keeps the old height.
	 */
	private int itemHeight = 0;
	/**
	 * True from the first scroll or fling until finishScrolling. justify does nothing unless it is
	 * set.
	 */
	private boolean isScrolling;
	/**
	 * Tells the animation runnable whether the running Scroller is the fling (false) or the final
	 * snap (true).
	 */
	private boolean justifying;
	/**
	 * The Scroller position at the previous step; the runnable turns the difference into a
	 * doScroll delta. It must be 0 before each fling or startScroll.
	 */
	private int lastScrollY;

	/** Item views are built once per adapter and kept by index. */
	private final SparseArray<View> itemViews = new SparseArray<View>();
	private final LinearLayout itemsLayout;
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Paint linePaint = new Paint();

	/**
	 * Drops the cached item views on any adapter change, so the next draw rebuilds them.
	 * currentItem is not re-clamped here.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			itemViews.clear();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			// An invalidation is treated exactly like a change.
			onChanged();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Stops a running fling or snap as soon as a finger lands, so the drag continues
				// from the current offset.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is the previous y minus the current y. A finger moving down gives a
				// negative distance and a positive delta, which moves the items down.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				lastScrollY = 0;
				justifying = false;
				// The fling starts at y 0 with the velocity negated, matching the sign flip that
				// onScroll uses.
				scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
				// justifying was cleared just above, so the runnable snaps after the fling instead
				// of finishing.
				post(animation);
				return true;
			}
		});
		linePaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
		linePaint.setStrokeWidth(2);
	}

	/** Steps the fling or the final alignment; ends the scrolling when both are done. */
	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			// Old minus new is the same sign flip as onScroll: a Scroller moving toward negative y
			// scrolls the items down.
			int delta = lastScrollY - y;
			lastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			// There are three phases. Keep stepping while the Scroller runs, then snap after a
			// fling, then finish after the snap.
			if (!scroller.isFinished()) {
				post(this);
			} else if (!justifying) {
				justify();
			} else {
				finishScrolling();
			}
		}
	};

	/**
	 * Swaps the observer so only the current adapter can invalidate this view, and drops the views
	 * built by the old adapter. It clamps currentItem into the new range and requests a new
	 * layout.
	 */
	public void setViewAdapter(WheelViewAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		itemViews.clear();
		int count = getItemsCount();
		// For example, currentItem 7 with 5 new items becomes 4; with no items it becomes 0.
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		// Listeners are never removed, and one added twice is called twice.
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Jumps with no animation and no listener calls. Out-of-range indexes are clamped, so -3
	 * becomes 0. An empty adapter leaves currentItem unchanged.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) return;
		currentItem = Math.max(0, Math.min(count - 1, index));
		scrollingOffset = 0;
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	/**
	 * Views come from the adapter with no view to recycle and are cached by index until the
	 * adapter changes.
	 */
	private View getItemView(int index) {
		View view = itemViews.get(index);
		if (view == null) {
			view = viewAdapter.getItem(index, null, itemsLayout);
			itemViews.put(index, view);
		}
		return view;
	}

	private int getItemHeight() {
		// Measures item 0 with no constraints, so every item is taken to be as tall as the first.
		// With no items, or a height of 0, it falls back to 40 dp, for example 120 px at density
		// 3.
		if (itemHeight == 0) {
			if (getItemsCount() > 0) {
				View view = getItemView(0);
				view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				itemHeight = view.getMeasuredHeight();
			}
			if (itemHeight == 0) {
				itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
			}
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is whatever the parent offers. The height is five items unless the parent's
		// spec is EXACTLY, so an AT_MOST bound smaller than that is not respected.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = getItemHeight() * VISIBLE_ITEMS;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		int h = getItemHeight();
		// The top of the centre slot, where currentItem sits when scrollingOffset is 0.
		int centerTop = (getHeight() - h) / 2;
		// The number of items needed on each side of the centre, plus one for a partly scrolled
		// item. For example, a height of 300 with h 60 gives 3, so indexes currentItem-3 to
		// currentItem+3 are drawn.
		int half = getHeight() / h / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			// Indexes past either end are left blank, so the first item can sit in the centre with
			// empty space above it.
			if (index < 0 || index >= count) continue;
			View view = getItemView(index);
			// These views have no parent and get no layout pass of their own, so each draw
			// measures and lays them out to the wheel's width and the item height.
			view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
			view.layout(0, 0, getWidth(), h);
			canvas.save();
			canvas.translate(0, centerTop + i * h + scrollingOffset);
			view.draw(canvas);
			canvas.restore();
		}
		// Two fixed lines frame the centre slot; they do not move with the offset.
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are still consumed when the view is disabled or empty, so nothing underneath
		// reacts, but nothing scrolls.
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		// Keeps a scrolling parent from taking over the vertical drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		// An UP that ends a drag without a fling is not consumed by the detector, so the snap
		// happens here. After a fling, the animation runnable snaps instead.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
				&& scroller.isFinished()) {
			justify();
		}
		return true;
	}

	/** Moves the items by delta pixels, changing the current item when one passes the centre. */
	private void doScroll(int delta) {
		int h = getItemHeight();
		int count = getItemsCount();
		scrollingOffset += delta;
		// Whole item heights become index steps. For example, with h 60, offset 10 and delta 125,
		// the offset is 135, so steps is 2, currentItem moves back by 2 and 15 px remain. Integer
		// division truncates toward zero, so the remainder keeps the offset's sign and stays
		// within (-h, h).
		int steps = scrollingOffset / h;
		int pos = currentItem - steps;
		scrollingOffset -= steps * h;
		// No scrolling past the first or the last item.
		if (pos <= 0) {
			// At the first item, only a negative offset is kept, because a positive one would show
			// blank space above it. The last item keeps only a positive offset. Overshooting past
			// either end drops the offset entirely.
			if (pos < 0 || scrollingOffset > 0) scrollingOffset = 0;
			pos = 0;
		}
		if (pos >= count - 1) {
			if (pos > count - 1 || scrollingOffset < 0) scrollingOffset = 0;
			pos = count - 1;
		}
		currentItem = pos;
		invalidate();
	}

	/** Scrolls the rest of the way to the nearest item. */
	private void justify() {
		// Does nothing unless a gesture started scrolling, so a tap with no drag neither snaps nor
		// notifies.
		if (!isScrolling) return;
		justifying = true;
		lastScrollY = 0;
		int h = getItemHeight();
		int offset = scrollingOffset;
		// Snaps to the neighbouring item once more than half an item has passed, but never past
		// the ends. For example, with h 60, offset 40 and currentItem 3, the target is -20. The
		// snap's deltas total +20, making the offset 60, which doScroll turns into currentItem 2
		// with offset 0.
		if (offset > h / 2 && currentItem > 0) {
			offset -= h;
		} else if (offset < -h / 2 && currentItem < getItemsCount() - 1) {
			offset += h;
		}
		// When already aligned, it finishes at once instead of running an empty animation.
		if (offset == 0) {
			finishScrolling();
			return;
		}
		scroller.startScroll(0, 0, 0, offset, JUSTIFY_DURATION);
		post(animation);
	}

	private void startScrolling() {
		// onScrollingStarted fires only on the first motion of a gesture; later drag steps pass
		// straight through.
		if (!isScrolling) {
			isScrolling = true;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		justifying = false;
		// The offset is zeroed even if the snap's integer steps left a stray pixel. Listeners are
		// told only if a scroll had started.
		scrollingOffset = 0;
		invalidate();
		if (isScrolling) {
			isScrolling = false;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingFinished(this);
			}
		}
	}
}
