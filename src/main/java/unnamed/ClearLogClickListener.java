/*
 * On click, empties the shared cache's record list, writes the cache to disk, points the log
 * activity at the new empty list and refreshes its adapter, then closes the confirm dialog if it
 * is showing.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.permissionlib.module.permission.RecordItem;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionLogActivity;

import java.util.ArrayList;

public final class ClearLogClickListener implements View.OnClickListener {
    final PermissionLogActivity activity;

    private final MessageDialog dialog;
    public ClearLogClickListener(PermissionLogActivity activity, MessageDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PermissionCache permissionCache = PermissionLogActivity.getCache(this.activity);
        // A new list replaces the old one rather than clearing it, so the activity must be handed
        // the new reference before the adapter redraws.
        permissionCache.recordItems = new ArrayList<RecordItem>();
        permissionCache.save();
        PermissionLogActivity.setRecords(this.activity, PermissionCache.getInstance().recordItems);
        PermissionLogActivity.getAdapter(this.activity).notifyDataSetChanged();
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
