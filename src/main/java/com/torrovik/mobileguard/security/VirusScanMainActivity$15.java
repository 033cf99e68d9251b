/*
 * Runnable that sets the scanning view's status line to a fixed text; it touches views, so it must
 * run on the UI thread.
 */
package com.torrovik.mobileguard.security;

class VirusScanMainActivity$15
  implements Runnable
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$15(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void run()
  {
    activity.viewScanning.setScanningText("正在初始化扫描引擎");
  }
}
