/*
 * Opens the software behaviour screen for the uid of one log record when its row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.permissionlib.module.permission.RecordItem;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSoftwareBehaviorActivity;

final class RecordClickListener
        implements View.OnClickListener
{
    private final RecordItem item;
    final PermissionLogAdapter adapter;
    RecordClickListener(PermissionLogAdapter paramPermissionLogAdapter, RecordItem paramRecordItem)
    {
        this.adapter=paramPermissionLogAdapter;
        this.item = paramRecordItem;
    }

    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent();
        // The record's uid travels as the "UID" extra, and the explicit class means the intent can
        // start only that activity.
        localIntent.putExtra("UID", this.item.uid);
        localIntent.setClass(this.adapter.activity,
                PermissionSoftwareBehaviorActivity.class);
        this.adapter.activity.startActivity(
                localIntent);
    }
}
