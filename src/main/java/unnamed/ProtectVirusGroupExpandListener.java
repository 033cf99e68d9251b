/*
 * Keeps at most one scan group open in ProtectVirusActiviy's list. When a group expands, every
 * other index below the scan count is collapsed on the list from getScanListView.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.torrovik.mobileguard.safereport.ProtectVirusActiviy;

public final class ProtectVirusGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ProtectVirusActiviy activity;

    public ProtectVirusGroupExpandListener(ProtectVirusActiviy activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        // Keep only the expanded group open
        int count = ProtectVirusActiviy.getScans(this.activity).size();
        // For example, with 3 scans and group 0 expanded, groups 1 and 2 are collapsed.
        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {
                ProtectVirusActiviy.getScanListView(this.activity).collapseGroup(i);
            }
        }
    }
}
