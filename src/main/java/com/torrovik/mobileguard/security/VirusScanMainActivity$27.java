/*
 * Runnable that binds the white-list list view to a new VirusFakeListViewAdapter over white_list,
 * with the activity as listener and the uninstall action hidden. The white-list refresh runnables
 * use whilte_adapter without a null check, so this must run before them.
 */
package com.torrovik.mobileguard.security;

import android.widget.ListView;

import com.torrovik.mobileguard.js.R;

class VirusScanMainActivity$27
  implements Runnable
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$27(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void run()
  {
    activity.white_listview = ((ListView)activity.findViewById(R.id.virus_white_listview));
    activity.whilte_adapter = new VirusFakeListViewAdapter(activity, activity.white_list);
    activity.whilte_adapter.setAdapterListener(activity);
    activity.whilte_adapter.setUninstallVisibility(false);
    activity.white_listview.setAdapter(activity.whilte_adapter);
  }
}
