/*
 * Runnable that carries one scanned entry and a progress value. It refreshes the main adapter,
 * shows the entry's app name as the scanning text and moves the progress display to that value.
 */
package com.torrovik.mobileguard.security;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;

class VirusScanMainActivity$17
  implements Runnable
{
  final VirusScanMainActivity activity;
  private final InstallAppEntry result;
  /**
   * Passed unchanged to updateProgress.
   */
  private final int progress;

  VirusScanMainActivity$17(VirusScanMainActivity paramVirusScanMainActivity, InstallAppEntry paramInstallAppEntry, int paramInt)
  {
    activity = paramVirusScanMainActivity;
    result = paramInstallAppEntry;
    progress=paramInt;
  }

  @Override
  public void run()
  {
    activity.adapter.notifyDataSetChanged();
    activity.viewScanning.setScanningText(result.app_Name);
    activity.viewScanning.updateProgress(progress);
  }
}
