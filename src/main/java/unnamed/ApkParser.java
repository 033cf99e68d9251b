/*
 * Reads an APK file on disk into an AppEntry without installing it. The package manager parses the
 * archive for its package name and version, and the file supplies the path and size. A Resources
 * object, built over a new AssetManager aimed at the APK, resolves the label and icon. If anything
 * fails after the package name is known, the partial entry is kept; if it fails before, null is
 * returned. The asset manager is closed on every path once it has been created.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import com.torrovik.mobileguard.security.entry.AppEntry;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ApkParser
{
    public static AppEntry parseApkFile(Context context, String path)
    {
        // Filled one field at a time, so the catch block can still return whatever was set before
        // a failure.
        AppEntry appEntry = new AppEntry();
        String localPkgName = null;
        Object assetObj = null;
        try
        {
            File apkFile = new File(path);
            PackageManager packageManager = context.getPackageManager();
            int i = 1;
            // Flag 1 is PackageManager.GET_ACTIVITIES. An archive that can't be parsed gives null
            // here, the next line throws, and because localPkgName is still null the method
            // returns null.
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, i);

            ApplicationInfo localInfo = packageArchiveInfo.applicationInfo;
            // Kept in a variable declared outside the try so the catch block can decide whether
            // the partial entry is worth returning.
            localPkgName = packageArchiveInfo.packageName;

            String pkgName = packageArchiveInfo.packageName;
            appEntry.mPackageName = pkgName;

            String apkPath = apkFile.getAbsolutePath();
            appEntry.setAppPath(apkPath);

            long length = apkFile.length();
            String formattedSize = Formatter.formatFileSize(context, length);
            appEntry.setAppSizeFomatter(formattedSize);

            length = apkFile.length();
            appEntry.setAppSize(length);

            String versionName = packageArchiveInfo.versionName;
            appEntry.setAppVersionName(versionName);

            // 通过反射创建指向该apk的AssetManager和Resources
            Class<?> assetManagerClass = Class.forName("android.content.res.AssetManager");
            // The AssetManager constructor is not part of the public SDK, so it is found and
            // called through reflection.
            Constructor<?> assetMagCt = assetManagerClass.getConstructor();
            assetObj = assetMagCt.newInstance();

            Method addAssetPath = assetManagerClass.getDeclaredMethod("addAssetPath", new Class[]{String.class});
            // Registers the APK as a resource source; without it, label and icon lookups on the
            // new Resources find nothing.
            addAssetPath.invoke(assetObj, path);

            Class<Resources> resClazz = Resources.class;
            // The parameter types come from the runtime classes of the host's own objects, so
            // getConstructor finds Resources(AssetManager, DisplayMetrics, Configuration).
            Class<?>[] params = new Class<?>[3];
            params[0] = assetObj.getClass();

            Resources resources = context.getResources();
            DisplayMetrics localDM = resources.getDisplayMetrics();
            Class<?> dmType = localDM.getClass();
            params[1] = dmType;

            Configuration configuration = resources.getConfiguration();
            Class<?> configType = configuration.getClass();
            params[2] = configType;

            Constructor<Resources> localCon = resClazz.getConstructor(params);

            Object[] methodArg = new Object[3];
            methodArg[0] = assetObj;
            localDM = resources.getDisplayMetrics();
            methodArg[1] = localDM;

            configuration = resources.getConfiguration();
            methodArg[2] = configuration;

            // Reuses the host's display metrics and configuration, so density and locale
            // qualifiers in the APK are resolved as they would be for the running app.
            Resources newInstance = localCon.newInstance(methodArg);

            int labelRes = localInfo.labelRes;
            // A labelRes of 0 means the manifest has no label resource, and the label stays null.
            String label = labelRes != 0 ? newInstance.getText(labelRes).toString() : null;
            appEntry.setAppLabel(label);

            // An icon id of 0 makes getDrawable throw Resources.NotFoundException; the catch block
            // then keeps the entry, because the package name is already set.
            Drawable drawable = newInstance.getDrawable(localInfo.icon);
            appEntry.setAppDrawable(drawable);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.i("ParseSdApp", path);
            // Returns null only when no package name was read: either the parse failed or the name
            // is empty.
            appEntry = localPkgName != null && !localPkgName.equals("") ? appEntry : null;
        }
        finally
        {
            if (assetObj != null)
            {
                ((AssetManager) assetObj).close();
            }
        }
        return appEntry;
    }
}
