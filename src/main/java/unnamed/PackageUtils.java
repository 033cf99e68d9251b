/*
 * Static helpers over PackageManager and assets. getLauncherPackages collects the packages whose
 * activities answer the home intent, readAssetLines reads an asset file line by line, and
 * isApkValid tells whether a file parses as a package. Errors are swallowed: readAssetLines
 * returns the lines read so far, and isApkValid returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PackageUtils {
    public static HashSet<String> getLauncherPackages(Context context) {
        HashSet<String> packageNames = new HashSet<String>();

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo item : resolveInfos) {
            // Entries without an activity or package name are skipped, and the set merges packages
            // that expose several home activities.
            if (item != null && item.activityInfo != null && item.activityInfo.packageName != null) {
                packageNames.add(item.activityInfo.packageName);
            }
        }

        return packageNames;
    }

    public static List<String> readAssetLines( String pathname, Context context) {
        List<String> list = null;
        BufferedReader br = null;
        try {
            // The list is created before the asset is opened, so a missing file or a read error
            // gives an empty or partial list, not null.
            list = new ArrayList<String>();
        	InputStreamReader in = new InputStreamReader( context.getResources().getAssets().open( pathname ) );
            br = new BufferedReader(in);
            String linetxt = null;
            while ((linetxt = br.readLine()) != null) {
                list.add(linetxt);
            }
        }
        catch (Exception err) {
        }
        finally {
            // br stays null when opening fails, so only a reader that was actually built gets
            // closed.
            if (br != null) {
                try {
                    br.close();
                }
                catch (Exception err) {
                }
            }
        }
        return list;
    }
    
	public static boolean isApkValid( Context context, String filePath ){
	    try{
	        
	        PackageInfo packageInfo =
	                context.getPackageManager().getPackageArchiveInfo( filePath, PackageManager.GET_ACTIVITIES );
	        
	        // getPackageArchiveInfo gives null when the file cannot be parsed as a package, which
	        // maps to false here.
	        if( null != packageInfo ){
	            return true;
	        }
	        else{
	            return false;
	        }
	    }
	    catch( Exception e ){
	        return false;
	    }  
	}
}
