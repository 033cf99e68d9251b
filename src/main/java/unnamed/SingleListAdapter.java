/*
 * List adapter for the single-permission screen. It binds each SoftwareItem to a row with a
 * section header, an app line and a hidden forbid, query and allow strip. Header placement comes
 * from the user and system software list sizes. The row's expanded flag and the activity's detail
 * flag decide what is shown. One shared PermissionButtonListener handles the three buttons, and
 * each button's tag tells it which row was clicked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSingleListActivity;

public final class SingleListAdapter extends BaseAdapter {
    /**
     * One listener instance serves all rows. It tells rows apart only by the Integer position tag
     * set in getView.
     */
    public View.OnClickListener clickListener = new PermissionButtonListener(this);
    /**
     * The context is used only to inflate rows. Strings, colours and the list view come from the
     * activity.
     */
    private Context context;
    final PermissionSingleListActivity activity;
    public SingleListAdapter(PermissionSingleListActivity paramPermissionSingleListActivity,Context paramContext)
    {
        this.activity=paramPermissionSingleListActivity;
        this.context = paramContext;
    }

    /**
     * The row count comes from the display list, while getView reads positions from the software
     * list. Every position below the display size must exist in the software list.
     */
    public final int getCount() {
        return PermissionSingleListActivity.getDisplayItems(this.activity).size();
    }

    public final Object getItem(int paramInt) {
        return PermissionSingleListActivity.getDisplayItems(this.activity).get(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                        ViewGroup paramViewGroup)
    {
        SingleListViewHolder localSingleListViewHolder;
        // Inflation and view lookup run only for new rows. A recycled row reuses the
        // SingleListViewHolder stored in its tag.
        if (paramView == null)
        {
            localSingleListViewHolder = new SingleListViewHolder(this);
            paramView = LayoutInflater.from(this.context).inflate(
                    R.layout.permission_softbehavior_item, null);
            localSingleListViewHolder.softTitleLayout = ((LinearLayout) paramView
                    .findViewById(R.id.softtitle)); localSingleListViewHolder.hiddenLayout = ((LinearLayout) paramView
                    .findViewById(R.id.hideLayout)); localSingleListViewHolder.forbidLayout = ((LinearLayout) paramView
                    .findViewById(R.id.forbit_layout)); localSingleListViewHolder.queryLayout = ((LinearLayout) paramView
                    .findViewById(R.id.querry_layout)); localSingleListViewHolder.allowLayout = ((LinearLayout) paramView
                    .findViewById(R.id.allow_layout)); localSingleListViewHolder.icon = ((ImageView) paramView
                    .findViewById(R.id.icon)); localSingleListViewHolder.itemImage = ((ImageView) paramView
                    .findViewById(R.id.item_imageview)); localSingleListViewHolder.packageName = ((TextView) paramView
                    .findViewById(R.id.packagename)); localSingleListViewHolder.detail = ((TextView) paramView
                    .findViewById(R.id.detail)); localSingleListViewHolder.softName = ((TextView) paramView
                    .findViewById(R.id.softname)); localSingleListViewHolder.softNumber = ((TextView) paramView
                    .findViewById(R.id.softnumber));
            paramView.setTag(localSingleListViewHolder);
        }
        else
        {
            localSingleListViewHolder = (SingleListViewHolder) paramView.getTag();
        }
        // User apps come first, then system apps. With 4 user apps, position 0 shows the user
        // header "(4)" and position 4 shows the system header with the system count. All other
        // positions hide the header with GONE (8). With no user apps, position 0 matches the
        // second test and shows only the system header.
        if ((paramInt == 0) &&
                (PermissionSingleListActivity.getUserSoftwareList(this.activity).size() != 0))
        {
            localSingleListViewHolder.softTitleLayout.setVisibility(0);
            localSingleListViewHolder.softName.setText(this.activity.getString(R.string.permission_protection_usersoft));

            localSingleListViewHolder.softNumber.setText( "(" + PermissionSingleListActivity.getUserSoftwareList(this.activity).size() + ")");
        }
        else if (paramInt == PermissionSingleListActivity.getUserSoftwareList(this.activity).size())
        {
            localSingleListViewHolder.softTitleLayout.setVisibility(0);
            localSingleListViewHolder.softName.setText(this.activity.getString(R.string.permission_protection_systemsoft));
            localSingleListViewHolder.softNumber.setText("(" + PermissionSingleListActivity.getSystemSoftwareList(this.activity).size() + ")");
        }
        else
        {
            localSingleListViewHolder.softTitleLayout.setVisibility(8);
        }
        localSingleListViewHolder.icon.setImageDrawable(((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.activity).get(paramInt)).icon);
        localSingleListViewHolder.packageName.setText(((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.activity).get(paramInt)).packageName);
        localSingleListViewHolder.detail.setText(((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.activity).get(paramInt)).permissionState);
        // An expanded value of true hides the button strip with GONE and shows the down arrow.
        // False shows the strip with the up arrow. PermissionButtonListener sets true on every row
        // after a choice.
        if (((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.activity).get(paramInt)).expanded.booleanValue())
        {
            localSingleListViewHolder.hiddenLayout.setVisibility(8);
            localSingleListViewHolder.itemImage.setImageResource(R.drawable.arrow_down);
        }
        else
        {
            localSingleListViewHolder.hiddenLayout.setVisibility(0);
            localSingleListViewHolder.itemImage.setImageResource(R.drawable.arrow_up);
            // An open last row that is also the last visible one is jumped to with setSelection.
            // An open last row further down is smooth-scrolled to instead. Other open rows do not
            // scroll.
            if ((paramInt == PermissionSingleListActivity.getListView(this.activity).getLastVisiblePosition()) && (paramInt == getCount() - 1)) {
                PermissionSingleListActivity.getListView(this.activity).setSelection(paramInt);
            }
            else
            {
                if (paramInt == getCount() - 1)
                    PermissionSingleListActivity.getListView(this.activity).smoothScrollToPosition(paramInt);
            }
        }
        // INVISIBLE (4) hides the arrow and state text but keeps their space, so row height does
        // not change with the detail flag.
        if (PermissionSingleListActivity.isDetailVisible(this.activity))
        {
            localSingleListViewHolder.itemImage.setVisibility(0);
            localSingleListViewHolder.detail.setVisibility(0);
        }
        else
        {
            localSingleListViewHolder.itemImage.setVisibility(4);
            localSingleListViewHolder.detail.setVisibility(4);
        }
        // Positions are stored again on every bind, because a recycled row's buttons still carry
        // the position they had before.
        localSingleListViewHolder.forbidLayout.setTag(Integer.valueOf(paramInt));
        localSingleListViewHolder.queryLayout.setTag(Integer.valueOf(paramInt));
        localSingleListViewHolder.allowLayout.setTag(Integer.valueOf(paramInt));
        // The state text is compared with the three localized strings to pick the text colour and
        // to mark the current choice with black_red. A state matching none of the three leaves the
        // colours the recycled view already had.
        if (((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.activity).get(paramInt)).permissionState.equals(this.activity.getResources().getString(R.string.permission_allow)))
        {
            localSingleListViewHolder.detail.setTextColor(this.activity.getResources().getColor(R.color.permission_allow));
            localSingleListViewHolder.allowLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black_red));
            localSingleListViewHolder.forbidLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            localSingleListViewHolder.queryLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
        }
        else if (((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.activity).get(paramInt)).permissionState.equals(this.activity.getResources().getString(R.string.permission_alwaysquerry)))
        {
            localSingleListViewHolder.detail.setTextColor(this.activity.getResources().getColor(R.color.permission_alwaysquerry));
            localSingleListViewHolder.allowLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            localSingleListViewHolder.forbidLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            localSingleListViewHolder.queryLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black_red));
        }
        else if (((SoftwareItem) PermissionSingleListActivity.getSoftwareItems(this.activity).get(paramInt)).permissionState.equals(this.activity.getResources().getString(R.string.permission_forbit)))
        {
            localSingleListViewHolder.detail.setTextColor(this.activity.getResources().getColor(R.color.permission_forbit));
            localSingleListViewHolder.allowLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            localSingleListViewHolder.forbidLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black_red));
            localSingleListViewHolder.queryLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
        }
        localSingleListViewHolder.forbidLayout.setOnClickListener(this.clickListener);
        localSingleListViewHolder.queryLayout.setOnClickListener(this.clickListener);
        localSingleListViewHolder.allowLayout.setOnClickListener(this.clickListener);
        return paramView;
    }
}
