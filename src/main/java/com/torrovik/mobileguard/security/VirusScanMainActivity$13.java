/*
 * Click handler that pushes 4 onto the activity's stack and then opens PhoneVirusSettingActivity,
 * so the stack is updated before the settings screen starts.
 */
package com.torrovik.mobileguard.security;

import android.content.Intent;
import android.view.View;

class VirusScanMainActivity$13
  implements View.OnClickListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$13(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.addStack(4);
    Intent localIntent = new Intent(activity, PhoneVirusSettingActivity.class);
    activity.startActivity(localIntent);
  }
}
