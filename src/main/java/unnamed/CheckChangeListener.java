/*
 * Handles a tap on one report row's checkbox. Unless the item is already reported, it flips the
 * item's checked flag and adjusts the activity's selected count and selected list. It then
 * refreshes the selection display and redraws the list.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

final class CheckChangeListener implements View.OnClickListener {

    final ReportAdapter adapter;
    private final ReportItem item;
    private final boolean checked;

    CheckChangeListener(ReportAdapter adapter, ReportItem item, boolean checked) {
        this.adapter = adapter;
        this.item = item;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        // Items in reportState 1 are already reported, so taps on them change nothing.
        if (item.reportState != 1) {
            // Negates the flag captured when the row was bound, not the item's live value. For
            // example, bound false gives true, and the selected count rises by one.
            item.checked = checked ? false : true;
            if (item.checked) {
                DoingsAnumberHasMuchSMS.setSelectedCount(adapter.activity, DoingsAnumberHasMuchSMS.getSelectedCount(adapter.activity) + 1);
                DoingsAnumberHasMuchSMS.getSelectedItems(adapter.activity).add(item);
                DoingsAnumberHasMuchSMS.refreshSelection(adapter.activity);
            } else {
                DoingsAnumberHasMuchSMS.setSelectedCount(adapter.activity, DoingsAnumberHasMuchSMS.getSelectedCount(adapter.activity) - 1);
                DoingsAnumberHasMuchSMS.getSelectedItems(adapter.activity).remove(item);
                DoingsAnumberHasMuchSMS.refreshSelection(adapter.activity);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
