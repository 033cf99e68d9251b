/*
 * Builds a PyEntry for an installed package with its label, its icon and a count of certain
 * permissions it requests. SEND_SMS and CALL_PHONE each add one, and location, fine or coarse,
 * adds at most one. A null package name gives an empty entry. An unknown package name throws
 * NameNotFoundException to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.torrovik.mobileguard.security.entry.PyEntry;

public final class PermissionEntryBuilder
{
     public static PyEntry buildPermissionEntry(Context context, String packageName)
        throws PackageManager.NameNotFoundException
     {
         PackageManager pm = context.getPackageManager();

         PyEntry pyApp = new PyEntry();


         if (packageName != null)
         {
             int i = 4096;
             // Flag 4096 is PackageManager.GET_PERMISSIONS; without it requestedPermissions would
             // be null.
             PackageInfo pi = pm.getPackageInfo(packageName, i);
             PackageInfo packageInfo = pi;

             ApplicationInfo ai = packageInfo.applicationInfo;
             String label = pm.getApplicationLabel(ai).toString();
             pyApp.appname = label;

             Drawable icon = pm.getApplicationIcon(packageName);
             pyApp.drawable = icon;

             String[] permissions = packageInfo.requestedPermissions;
             // A package that requests no permissions gives null here, and the count stays 0.
             if (permissions != null)
             {
                 for (String permission : permissions)
                 {
                     if ("android.permission.SEND_SMS".equals(permission))
                     {
                         pyApp.smsflag = true;
                         pyApp.pynum += 1;
                     }
                     // 电话
                     else if ("android.permission.CALL_PHONE".equals(permission))
                     {
                         pyApp.callflag = true;
                         pyApp.pynum += 1;
                     }
                     // 位置
                     else if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)
                             || "android.permission.ACCESS_COARSE_LOCATION".equals(permission))
                     {
                         // 位置权限只计一次，且计数未达3时才累加
                         if ((pyApp.pynum != 3) && (pyApp.positionflag == false)) {
                             // With SEND_SMS, CALL_PHONE, ACCESS_FINE_LOCATION and
                             // ACCESS_COARSE_LOCATION, the count goes 1, 2, 3, and the second
                             // location permission adds nothing because positionflag is already
                             // true.
                             pyApp.pynum += 1;
                         }
                         pyApp.positionflag = true;
                     }
                 }
             }
         }

         return pyApp;


     }



}
