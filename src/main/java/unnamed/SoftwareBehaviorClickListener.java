/*
 * Click handler for the forbid, query and allow buttons in the per-app behaviour list. The clicked
 * view's tag gives the row index. The row's own permissionType chooses which slot of the
 * activity's single table item is written. Unlike the single-permission list, only the clicked row
 * is marked expanded before the list is refreshed.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSoftwareBehaviorActivity;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

public final class SoftwareBehaviorClickListener
        implements View.OnClickListener
{
    final PermissionSoftwareBehaviorActivity activity;
    public SoftwareBehaviorClickListener(PermissionSoftwareBehaviorActivity paramPermissionSoftwareBehaviorActivity)
    {
       this.activity=paramPermissionSoftwareBehaviorActivity;
    }

    /**
     * Writes value paramInt2 into slot paramInt1 of the table item and persists it, first by uid
     * and slot, then as the whole item. A type of 7 first writes slot 8 the same way. For example,
     * (7, 2) sets mRids[8] and then mRids[7] to 2.
     */
    private static void applyPermission(PermissionManager paramPermissionManager, PermissionTableItem paramPermissionTableItem, int paramInt1, int paramInt2)
    {
        // type 7 also updates entry 8
        if (paramInt1 == 7)
        {
            paramPermissionManager.updatePermissionTable(paramPermissionTableItem.mUid, 8, paramInt2);
            paramPermissionTableItem.mRids[8] = paramInt2;
            paramPermissionManager.updatePermissionTable(paramPermissionTableItem);
        }
        paramPermissionManager.updatePermissionTable(paramPermissionTableItem.mUid, paramInt1, paramInt2);
        paramPermissionTableItem.mRids[paramInt1] = paramInt2;
        paramPermissionManager.updatePermissionTable(paramPermissionTableItem);
    }

    public final void onClick(View paramView)
    {
        // The tag must be the Integer row position; otherwise the cast or unboxing fails before
        // any state changes.
        int i = ((Integer)paramView.getTag()).intValue();
        switch (paramView.getId())
        {
            default:
                break;
            // Forbid stores value 1, always-query 2 and allow 0. The state text is set before
            // writing, so the refreshed row shows it.
            case R.id.forbit_layout:
                ((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getItems(this.activity).get(i)).permissionState = this.activity.getResources().getString(R.string.permission_forbit);
                applyPermission(PermissionSoftwareBehaviorActivity.getManager(this.activity), PermissionSoftwareBehaviorActivity.getTableItem(this.activity), ((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getItems(this.activity).get(i)).permissionType, 1);
                break;
            case R.id.querry_layout:
                ((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getItems(this.activity).get(i)).permissionState = this.activity.getResources().getString(R.string.permission_alwaysquerry);
                applyPermission(PermissionSoftwareBehaviorActivity.getManager(this.activity), PermissionSoftwareBehaviorActivity.getTableItem(this.activity), ((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getItems(this.activity).get(i)).permissionType, 2);
                break;
            case R.id.allow_layout:
                ((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getItems(this.activity).get(i)).permissionState = this.activity.getResources().getString(R.string.permission_allow);
                applyPermission(PermissionSoftwareBehaviorActivity.getManager(this.activity), PermissionSoftwareBehaviorActivity.getTableItem(this.activity), ((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getItems(this.activity).get(i)).permissionType, 0);
        }
        ((SoftwareBehaviorItem) PermissionSoftwareBehaviorActivity.getItems(this.activity).get(i)).expanded =true;
        PermissionSoftwareBehaviorActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
