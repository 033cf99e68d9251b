/*
 * Click handler that starts a full scan only when scanningFlag shows no scan running. It logs a
 * usage statistic on a new background thread, sets scanType and the scanning title, then calls
 * startScan before the scanner's overAllScan.
 */
package com.torrovik.mobileguard.security;

import android.view.View;

import com.torrovik.mobileguard.js.R;

import unnamed.FunctionUsageStats;
import unnamed.TimedCode502Writer;

class VirusScanMainActivity$1
  implements View.OnClickListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$1(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // A click during a scan does nothing; the finish runnable clears scanningFlag.
    if (activity.scanningFlag == false)
    {
      FunctionUsageStats localFunctionUsageStats = FunctionUsageStats.getInstance(activity.getApplicationContext());
      new Thread(new TimedCode502Writer(localFunctionUsageStats)).start();
      // full scan
      activity.scanType = 1573;
      activity.viewScanning.setScanTitle(R.string.phonevirus_main_tv0);
      activity.startScan();
      activity.mScaner.overAllScan();
    }
  }
}
