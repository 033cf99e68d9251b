/*
 * Click handler that starts a fast scan only when scanningFlag shows no scan running. It logs a
 * usage statistic on a new background thread, sets scanType and the scanning title, then calls
 * startScan before the scanner's fastScan.
 */
package com.torrovik.mobileguard.security;

import android.view.View;

import com.torrovik.mobileguard.js.R;

import unnamed.FunctionUsageStats;
import unnamed.TimedCode501Writer;

class VirusScanMainActivity$2
  implements View.OnClickListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$2(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // The finish runnable clears scanningFlag, so clicks made during a scan are ignored.
    if (activity.scanningFlag == false)
    {
      FunctionUsageStats localFunctionUsageStats = FunctionUsageStats.getInstance(activity.getApplicationContext());
      new Thread(new TimedCode501Writer(localFunctionUsageStats)).start();
      // fast scan
      activity.scanType = 1556;
      activity.viewScanning.setScanTitle(R.string.phonevirus_main_tv1);
      activity.startScan();
      activity.mScaner.fastScan();
    }
  }
}
