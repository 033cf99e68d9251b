/*
 * Click handler shared by the forbid, query and allow buttons of every row in the
 * single-permission list. The clicked view's tag gives the row index, which this code uses to look
 * up both the SoftwareItem and the PermissionTableItem for that row. It sets the row's displayed
 * state text, writes the matching value into the table item for the activity's current permission
 * type and persists it through the PermissionManager. It then collapses every row and refreshes
 * the list.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSingleListActivity;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.util.Iterator;

final class PermissionButtonListener
        implements View.OnClickListener
{
    final SingleListAdapter adapter;
    /**
     * The adapter is held only to reach its activity, which owns the row lists, the manager and
     * the current permission type.
     */
    PermissionButtonListener(SingleListAdapter paramSingleListAdapter)
    {
        this.adapter=paramSingleListAdapter;
    }

    public final void onClick(View paramView)
    {
        PermissionManager localPermissionManager = null;
        PermissionTableItem localPermissionTableItem = null;
        // The tag is the Integer row position that SingleListAdapter.getView stores on each button
        // before attaching this listener. A view without that tag would fail the cast or unboxing
        // here.
        int i = ((Integer)paramView.getTag()).intValue();
        int j = paramView.getId();
        // k stays 0 for an unrecognised view id, so the default case writes nothing but still
        // falls through to the collapse-all step below.
        int k = 0;
        switch (j)
        {
            default:
                break;
            // Forbid is stored as value 1, always-query as 2 and allow as 0.
            case R.id.forbit_layout:

                ((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.adapter.activity).get(i)).permissionState = this.adapter.activity.getResources().getString(R.string.permission_forbit);
                // k is the permission slot in the table item's mRids array. The same index i is
                // used for the software list and the table-item list, so both lists must stay in
                // the same order.
                k = PermissionSingleListActivity.getPermissionType(this.adapter.activity);
                localPermissionManager = PermissionSingleListActivity.getPermissionManager(this.adapter.activity);
                localPermissionTableItem = (PermissionTableItem) PermissionSingleListActivity.getTableItems(this.adapter.activity).get(i);
                // type 7 also updates entry 8
                if (PermissionSingleListActivity.getPermissionType(this.adapter.activity) == 7)
                {
                    // Each write is done twice: once by uid and slot, and once by saving the whole
                    // item after its mRids entry is changed. This keeps the stored table and the
                    // in-memory item in agreement.
                    localPermissionManager.updatePermissionTable(localPermissionTableItem.mUid, 8, 1);
                    localPermissionTableItem.mRids[8] = 1;
                    localPermissionManager.updatePermissionTable(localPermissionTableItem);
                }
                // For example, tapping forbid on row 2 while the type is 7 sets mRids[8] and then
                // mRids[7] to 1 on row 2's table item, with a save after each change.
                localPermissionManager.updatePermissionTable(localPermissionTableItem.mUid, k, 1);
                localPermissionTableItem.mRids[k] = 1;
                localPermissionManager.updatePermissionTable(localPermissionTableItem);
                break;
            // Same steps as forbid, but with the always-query text and value 2.
            case R.id.querry_layout:
                ((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.adapter.activity).get(i)).permissionState = this.adapter.activity.getResources().getString(R.string.permission_alwaysquerry);
                k = PermissionSingleListActivity.getPermissionType(this.adapter.activity);
                localPermissionManager = PermissionSingleListActivity.getPermissionManager(this.adapter.activity);
                localPermissionTableItem = (PermissionTableItem)PermissionSingleListActivity.getTableItems(this.adapter.activity).get(i);
                if (PermissionSingleListActivity.getPermissionType(this.adapter.activity) == 7)
                {
                    localPermissionManager.updatePermissionTable(localPermissionTableItem.mUid, 8, 2);
                    localPermissionTableItem.mRids[8] = 2;
                    localPermissionManager.updatePermissionTable(localPermissionTableItem);
                }
                localPermissionManager.updatePermissionTable(localPermissionTableItem.mUid, k, 2);
                localPermissionTableItem.mRids[k] = 2;
                localPermissionManager.updatePermissionTable(localPermissionTableItem);
                break;
            // Same steps as forbid, but with the allow text and value 0.
            case R.id.allow_layout:
                ((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.adapter.activity).get(i)).permissionState = this.adapter.activity.getResources().getString(R.string.permission_allow);

                k = PermissionSingleListActivity.getPermissionType(this.adapter.activity);
                localPermissionManager = PermissionSingleListActivity.getPermissionManager(this.adapter.activity);
                localPermissionTableItem = (PermissionTableItem)PermissionSingleListActivity.getTableItems(this.adapter.activity).get(i);
                if (PermissionSingleListActivity.getPermissionType(this.adapter.activity) == 7)
                {
                    localPermissionManager.updatePermissionTable(localPermissionTableItem.mUid, 8, 0);
                    localPermissionTableItem.mRids[8] = 0;
                    localPermissionManager.updatePermissionTable(localPermissionTableItem);
                }
                localPermissionManager.updatePermissionTable(localPermissionTableItem.mUid, k, 0);
                localPermissionTableItem.mRids[k] = 0;
                localPermissionManager.updatePermissionTable(localPermissionTableItem);
        }

        // Every row, not just the clicked one, is marked expanded. SingleListAdapter reads
        // expanded as true to hide the button strip, so any choice closes all open rows.
        Iterator localIterator = PermissionSingleListActivity.getSoftwareItems(this.adapter.activity).iterator();
        while (localIterator.hasNext())
        {
            SoftwareItem localSoftwareItem = (SoftwareItem)localIterator.next();
            localSoftwareItem.expanded = Boolean.valueOf(true);
        }
        // The refresh makes getView rebind each row with the new state text, colours and collapsed
        // layout.
        PermissionSingleListActivity.getAdapter(this.adapter.activity).notifyDataSetChanged();
    }
}
