/*
 * Runnable that refreshes the main adapter and shows a status line for one scanned entry. It
 * builds the line by inserting the entry's app name into the phonevirus_scanning_sdcard string
 * with String.format.
 */
package com.torrovik.mobileguard.security;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

class VirusScanMainActivity$21
  implements Runnable
{
  final VirusScanMainActivity activity;
  private final InstallAppEntry result;

  VirusScanMainActivity$21(VirusScanMainActivity paramVirusScanMainActivity, InstallAppEntry paramInstallAppEntry)
  {
    activity = paramVirusScanMainActivity;
	  result=paramInstallAppEntry;
  }

  @Override
  public void run()
  {
    activity.adapter.notifyDataSetChanged();
    // The resource string needs a format specifier for the single argument; a second specifier
    // would throw MissingFormatArgumentException.
    activity.viewScanning.setScanningText(String.format(activity.getResources().getString(R.string.phonevirus_scanning_sdcard), new Object[] { result.app_Name }));
  }
}
