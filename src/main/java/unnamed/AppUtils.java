package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the app white list file and for listing the apps installed by the user.
 */
public final class AppUtils {
    public static List<String> readWhiteList( Context context ) {
        // The white list is stored as "whiteApp.txt" in ".dir" beside the files directory. The
        // read, save and append methods must all build this same path.
        String dir = context.getFilesDir().getParent() + File.separator + ".dir";
        String filename = dir + File.separator + "whiteApp.txt";
        List<String> list = new ArrayList<String>();
        File f = new File(filename);
        // A missing file yields an empty list. On a read error the stack trace is printed and the
        // lines read so far are returned.
        if (f.isFile() && f.exists()) {
            try {
                InputStreamReader in = new InputStreamReader(
                        new FileInputStream(filename), "UTF-8");
                BufferedReader br = new BufferedReader(in);
                String linetxt = null;
                // Each line is one entry. readLine drops the "\r\n" that the writers append, so
                // entries read back unchanged.
                while ((linetxt = br.readLine()) != null) {
                    list.add(linetxt);
                }
                br.close();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
        return list;
    }

    public static List<AppItem> getUserApps(Context context, AppScanListener listener) {
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> packlist = pManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        List<AppItem> appList = new ArrayList<AppItem>();
        List<String> whiteList = AppUtils.readWhiteList(context);
        PackageInfo pInfo;
        for (int i = 0; i < packlist.size(); i++) {
            pInfo = packlist.get(i);
            // only user apps that are not on the white list
            if (pInfo.applicationInfo.sourceDir.startsWith("/system") == false) {
                boolean bContain = false;
                for (String pkg : whiteList) {
                    // This is a substring match, so an entry "com.a" also hides "com.ab.x".
                    if (pInfo.packageName.contains(pkg)) {
                        bContain = true;
                        break;
                    }
                }
                if (bContain == false) {
                    AppItem tmpInfo = new AppItem();
                    try {
                        tmpInfo.packageName = pInfo.packageName;
                        tmpInfo.name = pManager.getApplicationLabel(pInfo.applicationInfo).toString();
                        tmpInfo.summary = pInfo.versionName;
                        tmpInfo.image = pManager.getApplicationIcon(pInfo.packageName);
                        appList.add(tmpInfo);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The listener is called even when the label or icon lookup failed. Such an
                    // item gets only the fields set before the failure and is left out of the
                    // returned list.
                    listener.onAppFound(tmpInfo);
                }
            }
        }
        appList.size();
        // Runs on the calling thread, after every onAppFound call.
        listener.onScanFinished();
        return appList;
    }

    public static void saveWhiteList(List<String> list, Context context) {
        String dir = context.getFilesDir().getParent() + File.separator + ".dir";
        String filename = dir + File.separator + "whiteApp.txt";
        new File(dir).mkdirs();
        try {
            // Opening without append truncates the file, so the given list replaces the whole
            // white list.
            FileOutputStream out = new FileOutputStream(filename);
            out.write(new String("").getBytes());
            for (String s : list) {
                s += "\r\n";
                out.write(s.getBytes());
            }
            out.close();
        }
        catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Reads, removes and rewrites the whole file. Only lines equal to an item are removed.
     */
    public static void removeFromWhiteList( List<String> removeItems, Context context ) {
        List<String> whiteList = AppUtils.readWhiteList(context);
        whiteList.removeAll(removeItems);
        AppUtils.saveWhiteList(whiteList, context);
    }

    public static void appendWhiteList(List<String> list, Context context) {
        String dir = context.getFilesDir().getParent() + File.separator + ".dir";
        String filename = dir + File.separator + "whiteApp.txt";
        new File(dir).mkdirs();
        try {
            // Opens in append mode. Entries already in the file are written again, so duplicates
            // are possible.
            FileOutputStream out = new FileOutputStream(filename, true);
            for (String s : list) {
                s += "\r\n";
                out.write(s.getBytes());
            }
            out.close();
        }
        catch (Exception err) {
            err.printStackTrace();
        }
    }
}
