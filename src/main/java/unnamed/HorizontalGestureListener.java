/*
 * Turns gestures on a horizontal list into list actions. Down and fling go to the list's own
 * handlers, a scroll shifts its pending x offset and asks for a new layout, and taps or long
 * presses are matched to the child under the finger and reported to the list's listeners.
 */
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.torrovik.mobileguard.support.HorizontalListView;

public final class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener	{
	public HorizontalGestureListener(HorizontalListView horizontallistview)	{ listView = horizontallistview; }

	/**
	 * Screen-space bounds are compared with the raw event coordinates, so the test works whatever
	 * the list's scroll offset or position on screen.
	 */
	private static boolean isPointInView(MotionEvent motionevent, View view)	{
		Rect rect = new Rect();
		int location[] = new int[2];
		view.getLocationOnScreen(location);
		int i = location[0];
		int j = view.getWidth() + i;
		int k = location[1];
		rect.set(i, k, j, k + view.getHeight());
		return rect.contains((int)motionevent.getRawX(), (int)motionevent.getRawY());
	}

	public final boolean onDown(MotionEvent motionevent)	{ return listView.handleDown(); }

	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)	{ return listView.handleFling(f); }

	public final void onLongPress(MotionEvent motionevent)	{
		int i = listView.getChildCount();
		int j = 0;
		while(j < i) {
			View view = listView.getChildAt(j);
			if(!isPointInView(motionevent, view)) {
				j++;
				continue;
			}
			// Only the first child under the finger is reported. The adapter position is the left
			// view index plus one plus the child index; with index -1, child 2 is position 2.
			if(HorizontalListView.getLongClickListener(listView) != null)
			{
				HorizontalListView.getLongClickListener(listView)
						.onItemLongClick(listView, view, HorizontalListView.getLeftViewIndex(listView) + 1 + j,
						listView.adapter.getItemId(j + (HorizontalListView.getLeftViewIndex(listView) + 1)));
			}
			break;
		}
	}

	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		// The scroll distance is added to nextX while holding the list's monitor, and the layout
		// pass that follows applies it.
		synchronized(listView)	{
			HorizontalListView horizontallistview = listView;
			horizontallistview.nextX = horizontallistview.nextX + (int)f;
		}
		listView.requestLayout();
		return true;
	}
	
	/**
	 * Fires the click listener and then the selected listener with the same position and id. The
	 * tap counts as handled even when no child is hit.
	 */
	public final boolean onSingleTapConfirmed(MotionEvent motionevent) {		
		int i = 0;
		while(i < listView.getChildCount())	{
			View view = listView.getChildAt(i);
			if(!isPointInView(motionevent, view)) {
				i++;
				continue;
			}
			if(HorizontalListView.getItemClickListener(listView) != null)	{
				HorizontalListView.getItemClickListener(listView)
						.onItemClick(listView, view, HorizontalListView.getLeftViewIndex(listView) + 1 + i,
						listView.adapter.getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
			}
			if(HorizontalListView.getItemSelectedListener(listView) != null)   {
				HorizontalListView.getItemSelectedListener(listView)
						.onItemSelected(listView, view, HorizontalListView.getLeftViewIndex(listView) + 1 + i,
						listView.adapter.getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
			}
			break;
		}
		return true;
	}

	final HorizontalListView listView;
}
