/*
 * Keeps at most one group open in the ProtectLaunchUI list. When a group expands, every other
 * group index up to the record count is collapsed.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

public final class ProtectLaunchGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ProtectLaunchUI ui;

    public ProtectLaunchGroupExpandListener(ProtectLaunchUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        // Keep only the expanded group open
        int count = ProtectLaunchUI.getRecords(this.ui).size();
        // For example, with 4 records and group 2 expanded, groups 0, 1 and 3 are collapsed.
        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {
                ProtectLaunchUI.getListView(this.ui).collapseGroup(i);
            }
        }
    }
}
