/*
 * On each expansion, collapses every other group index from 0 to the activity's record count minus
 * one, so only the newly expanded record shows its permissions.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.torrovik.mobileguard.safereport.ProtectInstallUI;

/**
 * 展开一组时收起其他组
 * Keeps only one group expanded at a time
 *
 */
public final class ProtectInstallGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final ProtectInstallUI activity;

	public ProtectInstallGroupExpandListener(ProtectInstallUI activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		
		for (int i = 0; i < ProtectInstallUI.getRecords(activity).size(); i++) {
			if (groupPosition != i) {
				ProtectInstallUI.getListView(activity).collapseGroup(i);
			}
		}
	}

}
