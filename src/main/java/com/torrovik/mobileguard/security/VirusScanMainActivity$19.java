/*
 * Runnable that puts a fixed status text on the scanning view; it updates a view, so it belongs on
 * the UI thread.
 */
package com.torrovik.mobileguard.security;

class VirusScanMainActivity$19
  implements Runnable
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$19(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void run()
  {
    activity.viewScanning.setScanningText("正在扫描SD卡");
  }
}
