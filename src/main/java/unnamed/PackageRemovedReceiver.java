/*
 * Drops an app from AppFragment's installedList when the custom removal broadcast names it, then
 * rebinds and redraws the adapter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.util.Iterator;

final class PackageRemovedReceiver extends BroadcastReceiver {
	
	final AppFragment fragment;
	
	PackageRemovedReceiver(AppFragment fragment)
	{
		this.fragment = fragment;
	}

	  @Override
	  public final void onReceive(Context context, Intent intent)
	  {
	    String action = intent.getAction();
	    // An intent without the packageName extra is ignored, whatever its action.
	    String packageName = intent.getStringExtra("packageName");
	    if (packageName == null)
	      return;
	    // Strips any package: prefix, so "package:com.example.app" becomes "com.example.app".
	    packageName = packageName.replaceAll("package:", "");
	    if ("com.torrovik.mobileguard.peotec".equals(action))
	    {
	      SoftEntry removedEntry = null;
	      Iterator iterator = this.fragment.installedList.iterator();
	      // The loop always runs to the end, so if the name appears twice only the last match is
	      // removed; with no match the list is unchanged but the adapter is still refreshed.
	      while (iterator.hasNext())
	      {
	        SoftEntry softEntry = (SoftEntry)iterator.next();
	        if (softEntry.packageName.equals(packageName))
	          removedEntry = softEntry;
	      }
	      if (removedEntry != null)
	      {
	        fragment.installedList.remove(removedEntry);
	      }
	      fragment.adapter.setEntries(fragment.installedList);
	      fragment.adapter.notifyDataSetChanged();
	    }
	  }
	
}
