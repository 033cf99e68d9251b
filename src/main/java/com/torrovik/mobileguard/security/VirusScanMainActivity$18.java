/*
 * Runnable that finishes a scan, whether it completed or was canceled. It sets the result title
 * from scanType and moves cloud-scan hits into virus_list, taking them out of the other three
 * lists. It then refreshes each adapter that exists and sends the counts and scan time to the
 * result view. While scanFinished is false it also does the one-time work: replacing the stack top
 * with 2, stopping the scan, writing a scan log and a safe-report record, and releasing soft
 * references. Every run ends with the scan marked finished and not running.
 */
package com.torrovik.mobileguard.security;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;
import com.torrovik.mobileguard.security.entry.ScanLogEntry;

import java.lang.ref.SoftReference;

import unnamed.ObjectTracer;

class VirusScanMainActivity$18
  implements Runnable
{
  final VirusScanMainActivity activity;
  private final boolean canceled;

  VirusScanMainActivity$18(VirusScanMainActivity paramVirusScanMainActivity, boolean paramBoolean)
  {
    activity = paramVirusScanMainActivity;
	canceled=paramBoolean;
  }

  @Override
  public void run()
  {
    activity.viewScanning.setScanningText("");
    // 1556 and 1573 are the values set by the fast and full scan buttons; any other value keeps
    // the current title.
    switch (activity.scanType)
    {
    case 1556:
      activity.viewScanResult.setScanTitle(R.string.phonevirus_main_tv1);
      break;
    case 1573:
      activity.viewScanResult.setScanTitle(R.string.phonevirus_main_tv0);
      break;
    default:
      break;
    }
    // Two transparent drawables are appended to the main adapter on every run.
    activity.adapter.addItem(activity.getResources().getDrawable(R.drawable.shape_transparent));
    activity.adapter.addItem(activity.getResources().getDrawable(R.drawable.shape_transparent));
    // apps flagged by the cloud scan count as viruses only
    if (activity.cloudScanResult != null)
    {
      for (InstallAppEntry localInstallAppEntry : activity.cloudScanResult)
      {
        // The contains check prevents an entry from being added twice; matching follows
        // InstallAppEntry.equals.
        if (!activity.virus_list.contains(localInstallAppEntry))
          activity.virus_list.add(localInstallAppEntry);
        if (activity.dangerous_list.contains(localInstallAppEntry))
          activity.dangerous_list.remove(localInstallAppEntry);
        if (activity.white_list.contains(localInstallAppEntry))
          activity.white_list.remove(localInstallAppEntry);
        if (activity.pseudo_list.contains(localInstallAppEntry))
          activity.pseudo_list.remove(localInstallAppEntry);
      }
      // Clearing the cloud results stops a later run from moving the same entries again.
      activity.cloudScanResult.clear();
    }
    // Each adapter is created only when its page is built, so any of them may still be null here.
    if (activity.virus_adapter != null)
      activity.virus_adapter.notifyDataSetChanged();
    if (activity.dangerous_adapter != null)
      activity.dangerous_adapter.notifyDataSetChanged();
    if (activity.pseudo_adapter != null)
      activity.pseudo_adapter.notifyDataSetChanged();
    if (activity.whilte_adapter != null)
      activity.whilte_adapter.notifyDataSetChanged();
    activity.viewScanResult.setScanTime(activity.startTime, System.currentTimeMillis());
    activity.viewScanResult.setScanCount(activity.scanCount);
    activity.viewScanResult.setPseudoCount(activity.pseudo_list.size());
    activity.viewScanResult.setVirusCount(activity.virus_list.size());
    activity.viewScanResult.setDangerousCount(activity.dangerous_list.size());
    activity.viewScanResult.setWhiteCount(activity.white_list.size());
    // The log and the report are written at most once per scan, because scanFinished is set to
    // true below.
    if (!activity.scanFinished)
    {
      activity.popStack();
      activity.addStack(2);
      activity.stopScan();
      ScanLogEntry localScanLogEntry = new ScanLogEntry();
      localScanLogEntry.scanDate = activity.startTime;
      localScanLogEntry.scanType = activity.scanType;
      // For example, canceled true with realCancelFlag false (cleared by an error code) logs
      // false, and canceled false always logs false.
      localScanLogEntry.cancelFalg = canceled?activity.realCancelFlag:canceled;
      // Pseudo and dangerous entries are summed, so 2 pseudo and 3 dangerous give 5; viruses are
      // counted separately.
      localScanLogEntry.clearCount = (activity.pseudo_list.size() + activity.dangerous_list.size());
      localScanLogEntry.virusCount = activity.virus_list.size();
      activity.mScaner.addScanLog(localScanLogEntry);
      VirusScanRecordEntry localVirusScanRecordEntry = new VirusScanRecordEntry();
      localVirusScanRecordEntry.timestamp = activity.startTime;
      localVirusScanRecordEntry.flag = 1;
      localVirusScanRecordEntry.virus_count = activity.virus_list.size();
      // The safe report is updated only when insertScanRecord returns true.
      if (activity.safeReportDal.insertScanRecord(localVirusScanRecordEntry))
        activity.add2SafeReport();
      activity.mScaner.releaseSoftRef();
      new StringBuilder(String.valueOf(VirusScanMainActivity.class.getSimpleName())).append("---release drawable").toString();
      ObjectTracer.clearTraces();
      // Polls until the queue returns null, calling ObjectTracer.resumeTraces once for each
      // reference taken.
      if (activity.tempSoftRefQueue != null)
      {
        while (true)
        {
          SoftReference localSoftReference = (SoftReference)activity.tempSoftRefQueue.poll();
          if (localSoftReference == null)
            break;
          new StringBuilder(String.valueOf(VirusScanMainActivity.class.getSimpleName())).append("---release drawable:").append(localSoftReference.get()).toString();
          ObjectTracer.resumeTraces();
        }
      }
    }
    // Both flags are set on every run, so the scan buttons, which check scanningFlag, work again.
    activity.scanFinished = true;
    activity.scanningFlag = false;
  }
}
