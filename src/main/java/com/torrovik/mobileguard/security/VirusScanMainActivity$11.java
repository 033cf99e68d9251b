/*
 * Click handler that removes every entry in virus_list. APK files outside /system and /data are
 * deleted directly, and the system uninstall screen is opened for everything else. The first loop
 * copies each entry into temp_list, and the second loop walks that copy to prune virus_list. When
 * the list ends up empty, the virus count is set to 0 and the screen returns to the scan results.
 */
package com.torrovik.mobileguard.security;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import unnamed.FileUtils3;

class VirusScanMainActivity$11
  implements View.OnClickListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$11(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Removing from virus_list while iterating it would throw ConcurrentModificationException, so
    // entries are copied here and pruned in the second loop.
    activity.temp_list.clear();
    for (InstallAppEntry localInstallAppEntry1 : activity.virus_list)
    {
      activity.temp_list.add(localInstallAppEntry1);
      // apk files outside system and app storage are deleted, installed apps are uninstalled
      if ((!TextUtils.isEmpty(localInstallAppEntry1.apkPath)) && (!localInstallAppEntry1.apkPath.startsWith("/system")) && (!localInstallAppEntry1.apkPath.startsWith("/data")))
      {
        FileUtils3.deleteFile(localInstallAppEntry1.apkPath);
        continue;
      }
      Uri localUri = Uri.parse("package:" + localInstallAppEntry1.package_Name);
      Intent localIntent = new Intent("android.intent.action.DELETE");
      localIntent.setData(localUri);
      // The package installer app is tried first. If it cannot handle the intent, the package is
      // cleared so that any matching uninstaller opens.
      localIntent.setPackage("com.android.packageinstaller");
      if (localIntent.resolveActivity(activity.getPackageManager()) == null)
        localIntent.setPackage(null);
      activity.startActivity(localIntent);
    }
    for (InstallAppEntry localInstallAppEntry2 : activity.temp_list)
    {
      if ((!TextUtils.isEmpty(localInstallAppEntry2.apkPath)) && (!localInstallAppEntry2.apkPath.startsWith("/system")) && (!localInstallAppEntry2.apkPath.startsWith("/data")))
      {
        activity.virus_list.remove(localInstallAppEntry2);
        continue;
      }
      // Uninstalling happens in a separate screen, so an app that checkPackageExists still finds
      // stays in the list.
      if (!activity.mScaner.checkPackageExists(localInstallAppEntry2.package_Name))
        activity.virus_list.remove(localInstallAppEntry2);
    }
    activity.virus_adapter.notifyDataSetChanged();
    if (activity.virus_list.size() == 0)
    {
      activity.viewScanResult.setVirusCount(0);
      activity.back2ScanResult();
    }
  }
}
