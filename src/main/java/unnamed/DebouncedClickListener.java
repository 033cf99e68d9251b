/*
 * Ignores clicks that follow the last accepted click by 1000 ms or less, and passes the others to
 * onSafeClick.
 */
package unnamed;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
	private static final long DOUBLE_CLICK_INTERVAL = 1000L;
	private long lastClickTime = 0;

	DebouncedClickListener() {
	}

	public abstract void onSafeClick(View v);
	@Override
	public void onClick(View v) {
		long thisClickTime = System.currentTimeMillis();
		// lastClickTime starts at 0, so the first click always passes; for example, clicks at
		// 5000, 5800 and 6100 ms fire, skip and fire.
		if(Math.abs(thisClickTime-lastClickTime) > DOUBLE_CLICK_INTERVAL) {
			lastClickTime = thisClickTime;
			onSafeClick(v);
		} 
	}
}
