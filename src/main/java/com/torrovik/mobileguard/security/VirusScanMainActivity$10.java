/*
 * Click handler that opens the virus list page, but only when virus_list has entries. It collapses
 * every entry and then shows the danger page. The view stub is inflated on the first click,
 * tracked by inflateVirus, and later clicks reuse the inflated view. Finally it hides the other
 * result pages and sets ScanResultView.currentPage to 2.
 */
package com.torrovik.mobileguard.security;

import android.view.View;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;
import com.torrovik.mobileguard.security.view.ScanResultView;

class VirusScanMainActivity$10
  implements View.OnClickListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$10(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // With an empty list nothing is pushed onto the stack and the screen stays as it is.
    if (activity.virus_list.size() == 0)
      return;
    activity.addStack(3);
    for (int i = 0; i < activity.virus_list.size(); i++)
    {
      ((InstallAppEntry)activity.virus_list.get(i)).showMore = false;
      ((InstallAppEntry)activity.virus_list.get(i)).showVirusDetail = false;
    }
    // A ViewStub can be inflated only once, so later clicks just rebind the adapter to the
    // existing list view.
    if (activity.inflateVirus)
    {
      activity.setDangerousView();
      activity.virus_listview.setAdapter(activity.virus_adapter);
    }
    else
    {
      activity.viewstub_virusdanger.inflate();
      activity.init_virus_danger();
      activity.inflateVirus = true;
    }
    activity.virus_scan_tb.showBackButton();
    // 8 is View.GONE and 0 is View.VISIBLE, so only the danger page stays on screen.
    activity.viewScanResult.setVisibility(8);
    activity.viewstub_virusdanger.setVisibility(0);
    activity.viewstub_viruswhitelist.setVisibility(8);
    activity.viewstub_virusfake.setVisibility(8);
    ScanResultView.currentPage = 2;
  }
}
