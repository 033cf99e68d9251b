/*
 * When the select-all box is clicked, toggles every entry of a SoftEntryAdapter between checked
 * and unchecked. It keeps selectedEntries and allSelected in step, then redraws the list.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

final class SelectAllClickListener implements View.OnClickListener {
    SelectAllClickListener(final SoftEntryAdapter adapter) {
        this.adapter = adapter;
    }

    final SoftEntryAdapter adapter;

    public final void onClick(final View view) {
        if(adapter.allSelected == false){
            // The list is cleared before addAll so that entries already selected one by one are
            // not added twice.
            adapter.selectedEntries.clear();
            for (final SoftEntry entry : adapter.entries) {
                entry.checked = true;
            }
            adapter.selectedEntries.addAll(adapter.entries);
            adapter.allSelected = true;
        } else {
            for (final SoftEntry entry : adapter.entries) {
                entry.checked = false;
            }
            adapter.selectedEntries.removeAll(adapter.entries);
            adapter.selectedEntries.clear();
            adapter.allSelected = false;
        }
        adapter.notifyDataSetChanged();
    }
}
