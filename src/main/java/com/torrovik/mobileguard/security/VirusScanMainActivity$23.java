/*
 * Runnable that handles a scan error code. 1590 opens the cloud scan dialog, 1591 shows the given
 * content as a toast, and 1592 shows the network error toast. Each of these three clears
 * realCancelFlag, and any other code does nothing.
 */
package com.torrovik.mobileguard.security;

import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

class VirusScanMainActivity$23
  implements Runnable
{
  final VirusScanMainActivity activity;
  private final int errCode;
  private final String content;

  VirusScanMainActivity$23(VirusScanMainActivity paramVirusScanMainActivity, int paramInt, String paramString)
  {
    activity = paramVirusScanMainActivity;
	  errCode=paramInt;
	  content=paramString;
  }

  @Override
  public void run()
  {
    switch (errCode)
    {
    case 1590:
      // With realCancelFlag cleared, a canceled finish logs cancelFalg as false.
      activity.realCancelFlag = false;
      new AlertDialogOpenCloudScan(activity, activity.mScaner).show();
      break;
    case 1591:
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(activity.getApplicationContext(), content, 0).show();
      activity.realCancelFlag = false;
      break;
    case 1592:
      Toast.makeText(activity.getApplicationContext(), R.string.phonevirus_scan_net_error, 0).show();
      activity.realCancelFlag = false;
      break;
    default:
      break;
    }
  }
}
