/*
 * Shared base of the app scan flow, built around the static ScanState2 that every scan step reads
 * under its monitor: code 9 ends the scan, 10 pauses the caller, and 8 wakes paused threads.
 * Subclasses fill md5List and installedApps, then call startCloudScan. That method either waits on
 * the user's prompt, reports a network error, or hands a snapshot of the MD5 values to
 * uploadToCloud. The upload encrypts a JSON body with device identifiers and the MD5 list, posts
 * it, and gives the response to a CloudScanCallback that holds the entries to match. There are
 * also checks for whether a package is installed and whether its signature digest matches.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.security.EScanConfig;
import com.torrovik.mobileguard.security.EScanListener;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppScanner
{
    /**
     * Static count of entries processed so far; it is reset to 0 whenever the scan finishes or the
     * cloud answers.
     */
    public static int scannedCount;
    protected EScanListener listener;
    protected PackageManager packageManager;
    protected List<InstallAppEntry> installedApps;
    private Context context;
    protected ArrayList<String> md5List;
    /**
     * One state object for all scanner instances and threads; it is also the monitor that
     * checkScanState waits and notifies on.
     */
    public static ScanState2 state = new ScanState2();
    /**
     * Filled by CloudScanCallback with the entries whose MD5 the cloud returned, and passed to
     * onScanFinished.
     */
    ArrayList<InstallAppEntry> infectedApps = new ArrayList<InstallAppEntry>();

    protected AppScanner(Context paramContext)
    {
        context = paramContext;
        packageManager = context.getPackageManager();
    }

    /**
     * Builds a JSON object with IMSI, IMEI, a fixed UUID value and a "Message-body" array of
     * {"MD5": value} objects in list order. For example, two hashes a and b give
     * [{"MD5":a},{"MD5":b}]. The JSON text is encrypted as utf-8 and posted as the form field
     * jsonStringAndroid.
     */
    private void uploadToCloud(List<String> md5List, List<InstallAppEntry> installedApps)
    {
        try
        {
            SyncManager.getInstance();
            Context localContext1 = context;
            Context context2 = context;
            JSONObject jsonObject = new JSONObject();
            String str1 = DeviceInfo.getImsi(context2);
            jsonObject.put("IMSI", str1);
            String str2 = DeviceInfo.getImei(context2);
            jsonObject.put("IMEI", str2);
            int i2 = 0x6D;
            jsonObject.put("UUID", i2);
            JSONArray jsonArray = new JSONArray();
            int i3 = 0;
            while (true)
            {
                int i4 = md5List.size();
                if (i3 >= i4)
                    break;
                JSONObject js = new JSONObject();
                String md5 = md5List.get(i3);
                js.put("MD5", md5);
                jsonArray.put(i3, js);
                i3 += 1;
            }

            jsonObject.put("Message-body", jsonArray);

            StringBuilder builder = new StringBuilder("云查杀");
            int i5 = 0x6D;
            builder = builder.append(i5);
            builder = builder.append("：size:");
            int i6 = md5List.size();
            builder = builder.append(i6);
            builder = builder.append("----");
            String str = jsonObject.toString();
            builder = builder.append(str);
            ObjectTracer.resumeTraces();
            String str3 = jsonObject.toString();
            String str4 = "utf-8";
            str3 = StringCrypto.encrypt(str3, str4);
            str4 = "http://scan.example:10453/CallManager2.0/Cloud/getAndroidResult";
            // The callback keeps installedApps so the MD5 values in the response can be matched
            // back to entries.
            CloudScanCallback callback = new CloudScanCallback(this, installedApps);

            int i8 = 50000;

            FormParams formParams = new FormParams();
            String str5 = "jsonStringAndroid";
            formParams.put(str5, str3);

            HttpPoster httpPoster = new HttpPoster(i8);
            String str6 = str4;
            ResponseCallback handler = callback;
            httpPoster.post(str6, formParams, handler);
            return;
        }

        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }

    }

    /**
     * Acts on the current code while holding the state monitor. Code 8 wakes every thread waiting
     * on state; 9 resets the count and reports a finished scan with a null list; 10 blocks the
     * caller until another thread calls this method while the code is 8. An interrupt only ends
     * the wait.
     */
    public final void checkScanState()
    {

        // wait and notifyAll both need the monitor held; without the synchronized block they throw
        // IllegalMonitorStateException.
        synchronized (state)
        {
            ScanState2 scanState = state;
            switch (scanState.code)
            {
                case 8:
                    scanState.notifyAll();
                    break;

                case 9:
                    scannedCount = 0;
                    listener.onScanFinished(true, null);
                    break;

                case 10:
                    try
                    {
                        scanState.wait();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

    }

    public final void setScanListener(EScanListener paramListener)
    {
        listener = paramListener;
    }

    /**
     * Runs the cloud phase for the given entries. Code 9 ends at once through checkScanState. With
     * automatic cloud scan off, the method reports 1590 and pauses. With no network, it reports
     * 1592 and stops. Otherwise it uploads a copy of md5List.
     */
    public final void startCloudScan(List<InstallAppEntry> appEntries)
    {
        if (state.code == 9)
        {
            checkScanState();
        }
        else if (!EScanConfig.getInstance().getAutomaticCloudScan())
        {
            if (state.code == 9)
            {
                checkScanState();
            }
            else
            {
                // If automatic cloud scan is off: report 1590 and wait for the prompt's answer.
                // Turned on (continueScan), the cloud phase runs; cancelled, the scan finishes
                // once as cancelled, with the apps found so far.
                listener.onCloudScanError(1590, null);
                // Code 10 makes the next call block until another thread sets the code and calls
                // checkScanState with code 8.
                state.code = 10;
                checkScanState();
                if (state.code == 9)
                {
                    scannedCount = 0;
                    listener.onScanFinished(true, infectedApps);
                }
                else
                {
                    // The recursive call reads the setting again; if it is still off, the prompt
                    // and wait repeat.
                    startCloudScan(appEntries);
                }
            }
        }
        else
        {
            listener.onCloudScan();
            if (!NetworkUtil2.isNetworkAvailable(context))
            {
                listener.onCloudScanError(1592, null);
                // Switching to code 9 makes the following checkScanState report the scan as
                // finished with a null list.
                state.code = 9;
                checkScanState();
            }
            else if (state.code == 9)
            {
                checkScanState();
            }
            else if (state.code == 9)
            {
                checkScanState();
            }
            else
            {
                List<String> arrayList = new ArrayList<String>();
                if (state.code == 9)
                {
                    checkScanState();
                }
                else
                {
                    // The snapshot is uploaded and md5List is emptied; CloudScanCallback.onSuccess
                    // treats an empty md5List as the sign that the scan is complete.
                    arrayList.addAll(md5List);
                    md5List.clear();
                    if (state.code == 9)
                    {
                        checkScanState();
                    }
                    else
                    {
                        uploadToCloud(arrayList, appEntries);
                    }
                }
            }
        }
    }

    /**
     * Returns true when the package manager knows the name; NameNotFoundException is printed and
     * gives false.
     */
    public final boolean isPackageInstalled(String packageName)
    {
        boolean bool = false;
        PackageInfo packageInfo = null;
        try
        {
            PackageManager packageManager1 = packageManager;
            int i = 0;
            packageInfo = packageManager1.getPackageInfo(packageName, i);
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
            localNameNotFoundException.printStackTrace();
        }
        if (packageInfo != null)
            bool = true;

        return bool;
    }

    /**
     * Reads the signature data from the installed APK at sourceDir, takes its MD5 hex and compares
     * it without regard to case. A package that isn't installed gives false.
     */
    public final boolean isPackageSignatureMatch(String packageName, String signatureMd5)
    {
        boolean bool = false;
        PackageInfo packageInfo = null;
        String apkPath;
        String md5;
        try
        {
            PackageManager packageManager1 = packageManager;
            int i = 0;
            packageInfo = packageManager1.getPackageInfo(packageName, i);
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
            localNameNotFoundException.printStackTrace();
        }

        if (packageInfo != null)
        {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            apkPath = applicationInfo.sourceDir;
            md5 = Md5Util.md5Hex(SignatureReader.read(apkPath));
            boolean bl = md5.equalsIgnoreCase(signatureMd5);
            if (bl)
                bool = true;
        }

         return bool;
    }
}
