/*
 * When a row is clicked, flips that row's entry, adds it to or removes it from the adapter's
 * selectedEntries, syncs the select-all box and allSelected, then redraws the list.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

final class SoftItemClickListener implements View.OnClickListener {
    final SoftEntryAdapter adapter;
    private final SoftEntry entry;

    SoftItemClickListener(final SoftEntryAdapter adapter, final SoftEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    public final void onClick(final View view) {
        entry.checked = !entry.checked;
        if (entry.checked)
            adapter.selectedEntries.add(entry);
        else
            adapter.selectedEntries.remove(entry);
        // The select-all box is on only when every entry is selected. For example, 5 of 5 selected
        // checks it, and 4 of 5 unchecks it.
        if (adapter.selectedEntries.size() == adapter.entries.size()) {
            adapter.selectAllBox.setChecked(true);
            adapter.allSelected = true;
        }else{
            adapter.selectAllBox.setChecked(false);
            adapter.allSelected = false;
        }
        adapter.notifyDataSetChanged();
    }
}
