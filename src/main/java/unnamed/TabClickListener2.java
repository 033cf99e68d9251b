/*
 * When its view is clicked, switches the activity's pager to the tab index fixed at construction.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagersActivity;

public final class TabClickListener2 implements View.OnClickListener {

	final SoftManagersActivity activity;
	private int pageIndex;

	public TabClickListener2(SoftManagersActivity softManagersActivity, int tabIndex) {
		activity = softManagersActivity;
		pageIndex = 0;
		pageIndex = tabIndex;
	}

	@Override
	public final void onClick(View view) {
		activity.pager.setCurrentItem(pageIndex);
	}
}
