/*
 * Click handler that forwards the click to the activity's onBackPressed, so the view acts like the
 * back key.
 */
package com.torrovik.mobileguard.security;

import android.view.View;

class VirusScanMainActivity$12
  implements View.OnClickListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$12(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.onBackPressed();
  }
}
