/*
 * Runnable that notifies the white-list adapter of changed data; like any view update it runs on
 * the UI thread.
 */
package com.torrovik.mobileguard.security;

class VirusScanMainActivity$24
  implements Runnable
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$24(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void run()
  {
    activity.whilte_adapter.notifyDataSetChanged();
  }
}
