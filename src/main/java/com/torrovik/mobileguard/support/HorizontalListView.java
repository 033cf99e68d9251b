package com.torrovik.mobileguard.support;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

import unnamed.HorizontalGestureListener;
import unnamed.LayoutRequester;

/**
 * A list that lays its items out left to right and scrolls sideways. Children on screen run from
 * adapter position leftViewIndex + 1 to rightViewIndex - 1; nextX is the scroll offset asked for
 * (moved by HorizontalGestureListener), currentX the one laid out.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	public ListAdapter adapter;
	public int nextX;
	private int currentX;
	private int maxX = Integer.MAX_VALUE;
	private int leftViewIndex = -1;
	private int rightViewIndex = 0;
	private int displayOffset = 0;
	private boolean dataChanged = false;
	private final Scroller scroller;
	private final GestureDetector gesture;
	private final LinkedList<View> removedViews = new LinkedList<View>();
	private OnItemClickListener itemClickListener;
	private OnItemSelectedListener itemSelectedListener;
	private OnItemLongClickListener longClickListener;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			synchronized (HorizontalListView.this) {
				dataChanged = true;
			}
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			reset();
			invalidate();
			requestLayout();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gesture = new GestureDetector(context, new HorizontalGestureListener(this));
	}

	public static int getLeftViewIndex(HorizontalListView v) { return v.leftViewIndex; }
	public static OnItemClickListener getItemClickListener(HorizontalListView v) { return v.itemClickListener; }
	public static OnItemSelectedListener getItemSelectedListener(HorizontalListView v) { return v.itemSelectedListener; }
	public static OnItemLongClickListener getLongClickListener(HorizontalListView v) { return v.longClickListener; }

	@Override
	public void setOnItemClickListener(OnItemClickListener l) { itemClickListener = l; }
	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener l) { itemSelectedListener = l; }
	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener l) { longClickListener = l; }

	@Override
	public ListAdapter getAdapter() { return adapter; }

	@Override
	public View getSelectedView() { return null; }

	@Override
	public void setSelection(int position) { }

	@Override
	public void setAdapter(ListAdapter a) {
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		adapter = a;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		reset();
	}

	private synchronized void reset() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		removeAllViewsInLayout();
		requestLayout();
	}

	private void addAndMeasure(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null)
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null)
			return;
		if (dataChanged) {
			int oldX = currentX;
			reset();
			nextX = oldX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset())
			nextX = scroller.getCurrX();
		if (nextX <= 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX >= maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}
		int dx = currentX - nextX;
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = nextX;
		if (!scroller.isFinished())
			post(new LayoutRequester(this));
	}

	private void fillList(int dx) {
		int edge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : 0;
		while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
			addAndMeasure(child, -1);
			edge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1)
				maxX = currentX + edge - getWidth();
			if (maxX < 0)
				maxX = 0;
			rightViewIndex++;
		}
		edge = getChildCount() > 0 ? getChildAt(0).getLeft() : 0;
		while (edge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
			addAndMeasure(child, 0);
			edge -= child.getMeasuredWidth();
			leftViewIndex--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev) | gesture.onTouchEvent(ev);
	}

	/** A fling starts the scroller; layout passes then follow it. */
	public boolean handleFling(float velocityX) {
		synchronized (this) {
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	/** A touch stops a running fling. */
	public boolean handleDown() {
		scroller.forceFinished(true);
		return true;
	}
}
