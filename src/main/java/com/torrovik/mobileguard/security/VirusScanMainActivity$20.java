/*
 * Runnable that tells the white-list adapter its data changed, so the list redraws on the UI
 * thread.
 */
package com.torrovik.mobileguard.security;

class VirusScanMainActivity$20
  implements Runnable
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$20(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void run()
  {
    activity.whilte_adapter.notifyDataSetChanged();
  }
}
