/*
 * Runnable that builds the pseudo and dangerous result page. After setDangerousView, it looks up
 * both list views, the hint text and the delete-all button. Each list gets its own
 * VirusFakeListViewAdapter backed by the activity's matching list, with the activity as listener,
 * and then the delete-all handler is attached.
 */
package com.torrovik.mobileguard.security;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

class VirusScanMainActivity$28
  implements Runnable
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$28(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void run()
  {
    activity.setDangerousView();
    activity.virus_fake_listview = ((ListView)activity.findViewById(R.id.virus_fake_listview));
    activity.virus_dangerous_listview = ((ListView)activity.findViewById(R.id.dangerous_listview));
    activity.dangerousScanResultHintTv = ((TextView)activity.findViewById(R.id.virus_fake_decprition_tv));
    activity.delete_fake_all = ((Button)activity.findViewById(R.id.virus_fake_delete_all));
    activity.pseudo_adapter = new VirusFakeListViewAdapter(activity, activity.pseudo_list);
    activity.pseudo_adapter.setAdapterListener(activity);
    activity.virus_fake_listview.setAdapter(activity.pseudo_adapter);
    activity.dangerous_adapter = new VirusFakeListViewAdapter(activity, activity.dangerous_list);
    activity.dangerous_adapter.setAdapterListener(activity);
    activity.virus_dangerous_listview.setAdapter(activity.dangerous_adapter);
    // The handler reaches the activity through this runnable and calls both adapters, so they are
    // created above before it is attached.
    activity.delete_fake_all.setOnClickListener(new VirusScanMainActivity$28$1(this));
  }
}
