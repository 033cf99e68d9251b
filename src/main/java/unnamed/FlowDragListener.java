/*
 * Lets the finger drag the traffic floating window. Each move shifts the window by the pointer
 * delta since the previous event. On release, it shows the logo for the side the window rests on
 * and saves the position in preferences under `flow_lastx` and `flow_lasty`.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torrovik.mobileguard.deskfloating.FlowFloatingView;
import com.torrovik.mobileguard.js.R;

public final class FlowDragListener implements View.OnTouchListener {
	/**
	 * `downX` and `downY` hold the last raw pointer position and are reset after every move. This
	 * makes each delta incremental rather than measured from the first touch.
	 */
	int downX;
	int downY;
	final FlowFloatingView view;

	public FlowDragListener(FlowFloatingView paramFlowFloatingView) {
		view = paramFlowFloatingView;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			this.downX = ((int) paramMotionEvent.getRawX());
			this.downY = ((int) paramMotionEvent.getRawY());
			break;
		case MotionEvent.ACTION_MOVE:
			// For example, a pointer moving from raw X 100 to 112 moves the window 12 pixels
			// right.
			int i = (int) paramMotionEvent.getRawX() - downX;
			int j = (int) paramMotionEvent.getRawY() - downY;
			WindowManager.LayoutParams localLayoutParams3 = FlowFloatingView.getWindowParams(view);
			localLayoutParams3.x = (i + localLayoutParams3.x);
			WindowManager.LayoutParams localLayoutParams4 = FlowFloatingView.getWindowParams(view);
			localLayoutParams4.y = (j + localLayoutParams4.y);
			// `WindowManager` throws `IllegalArgumentException` when the view is not attached. It
			// is ignored here, so the move only changes the stored layout params.
			try {
				FlowFloatingView.windowManager.updateViewLayout(FlowFloatingView.getFloatingView(),
						FlowFloatingView.getWindowParams(view));
			} catch (IllegalArgumentException localIllegalArgumentException) {
			}
			downX = ((int) paramMotionEvent.getRawX());
			downY = ((int) paramMotionEvent.getRawY());
			break;
		case MotionEvent.ACTION_UP:
			// Visibility 8 and 0 are `View.GONE` and `View.VISIBLE`. An x above 0 hides the right
			// logo and shows the left one; an x of 0 or less does the reverse.
			if ((FlowFloatingView.getWindowParams(view).x > 0)){
				FlowFloatingView.getFloatingView().findViewById(R.id.right_logo)
						.setVisibility(8);
				FlowFloatingView.getFloatingView().findViewById(R.id.left_logo)
						.setVisibility(0);
			} else {
				FlowFloatingView.getFloatingView().findViewById(R.id.right_logo).setVisibility(0);
				FlowFloatingView.getFloatingView().findViewById(R.id.left_logo).setVisibility(8);
			}
			try {
				FlowFloatingView.windowManager.updateViewLayout(FlowFloatingView.getFloatingView(),
						FlowFloatingView.getWindowParams(view));
			} catch (IllegalArgumentException localIllegalArgumentException2) {
			}
			// `commit()` writes synchronously, so the saved position is on disk before this touch
			// event returns.
			SharedPreferences.Editor localEditor = FlowFloatingView.getPreferences(view)
					.edit();
			localEditor.putInt("flow_lastx", FlowFloatingView.getWindowParams(view).x);
			localEditor.putInt("flow_lasty", FlowFloatingView.getWindowParams(view).y);
			localEditor.commit();
			break;
		}
		// Returning true consumes every event, including `ACTION_DOWN`, so the move and up events
		// keep arriving here.
		return true;
	}
}
