/*
 * Delete-all click handler for whichever list is shown, pseudo or dangerous. It ignores rapid
 * repeat clicks, deletes loose APK files and opens the uninstall screen for installed apps. It
 * then prunes the list through a temp_list copy. When the list ends up empty, it sets the matching
 * count to 0 and returns to the scan results.
 */
package com.torrovik.mobileguard.security;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.util.List;

import unnamed.FileUtils3;

class VirusScanMainActivity$28$1
  implements View.OnClickListener
{
  final VirusScanMainActivity$28 outer;

  VirusScanMainActivity$28$1(VirusScanMainActivity$28 param28)
  {
    outer = param28;
  }

  @Override
  public void onClick(View paramView)
  {
    // clicks within 300 ms of the previous one are ignored
    if (System.currentTimeMillis() - outer.activity.lastClickTimeStamp >= 300L)
    {
      outer.activity.lastClickTimeStamp = System.currentTimeMillis();
      List<InstallAppEntry> localList;
      // 0 is View.VISIBLE: a shown fake list view selects pseudo_list, otherwise dangerous_list is
      // processed.
      if (outer.activity.virus_fake_listview.getVisibility() == 0)
        localList = outer.activity.pseudo_list;
      else
        localList = outer.activity.dangerous_list;
      outer.activity.temp_list.clear();
      for (InstallAppEntry localInstallAppEntry1 : localList)
      {
        outer.activity.temp_list.add(localInstallAppEntry1);
        if ((!TextUtils.isEmpty(localInstallAppEntry1.apkPath)) && (!localInstallAppEntry1.apkPath.startsWith("/system")) && (!localInstallAppEntry1.apkPath.startsWith("/data")))
        {
          FileUtils3.deleteFile(localInstallAppEntry1.apkPath);
          continue;
        }
        Uri localUri = Uri.parse("package:" + localInstallAppEntry1.package_Name);
        Intent localIntent = new Intent("android.intent.action.DELETE");
        localIntent.setData(localUri);
        localIntent.setPackage("com.android.packageinstaller");
        if (localIntent.resolveActivity(outer.activity.getPackageManager()) == null)
          localIntent.setPackage(null);
        outer.activity.startActivity(localIntent);
      }
      // The loop walks the copy because removing from localList while iterating it would throw
      // ConcurrentModificationException.
      for (InstallAppEntry localInstallAppEntry2 : outer.activity.temp_list)
      {
        if ((!TextUtils.isEmpty(localInstallAppEntry2.apkPath)) && (!localInstallAppEntry2.apkPath.startsWith("/system")) && (!localInstallAppEntry2.apkPath.startsWith("/data")))
        {
          localList.remove(localInstallAppEntry2);
          continue;
        }
        // Uninstalling happens in a separate screen, so an app that checkPackageExists still
        // reports stays listed.
        if (!outer.activity.mScaner.checkPackageExists(localInstallAppEntry2.package_Name))
          localList.remove(localInstallAppEntry2);
      }
      // Both adapters are notified, whichever list was pruned.
      outer.activity.pseudo_adapter.notifyDataSetChanged();
      outer.activity.dangerous_adapter.notifyDataSetChanged();
      if (localList.size() == 0)
      {
        if (outer.activity.virus_fake_listview.getVisibility() == 0)
          outer.activity.viewScanResult.setPseudoCount(0);
        else
          outer.activity.viewScanResult.setDangerousCount(0);
        outer.activity.back2ScanResult();
      }
      return;
    }
    // Reached only by an ignored click; moving the timestamp forward extends the quiet period.
    outer.activity.lastClickTimeStamp = System.currentTimeMillis();
  }
}
