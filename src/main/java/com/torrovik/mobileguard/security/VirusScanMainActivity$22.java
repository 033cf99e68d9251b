/*
 * Runnable that replaces the scanning view's status line with a fixed text; it must run on the UI
 * thread.
 */
package com.torrovik.mobileguard.security;

class VirusScanMainActivity$22
  implements Runnable
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$22(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void run()
  {
    activity.viewScanning.setScanningText("正在进行云查杀");
  }
}
