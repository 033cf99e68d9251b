/*
 * Item click handler for the virus list that can only collapse an entry. When the description
 * block is visible, it clears the entry's showVirusDetail flag, hides the description and both
 * action texts, and shows the right arrow again. Clicking a collapsed row does nothing.
 */
package com.torrovik.mobileguard.security;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

class VirusScanMainActivity$14
  implements AdapterView.OnItemClickListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$14(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // paramInt is used as an index into virus_list, so the list view's rows must match that list
    // one to one.
    LinearLayout localLinearLayout = (LinearLayout)paramView.findViewById(R.id.virus_descpition_below);
    ImageView localImageView = (ImageView)paramView.findViewById(R.id.virus_item_arrow_right);
    TextView localTextView1 = (TextView)paramView.findViewById(R.id.virus_item_app_details);
    TextView localTextView2 = (TextView)paramView.findViewById(R.id.virus_item_app_uninstall);
    if (localLinearLayout.getVisibility() == 0)
    {
      ((InstallAppEntry)activity.virus_list.get(paramInt)).showVirusDetail = false;
      localLinearLayout.setVisibility(8);
      localTextView1.setVisibility(8);
      localTextView2.setVisibility(8);
      localImageView.setVisibility(0);
    }
  }
}
