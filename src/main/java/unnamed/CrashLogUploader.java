/*
 * Sends each crash log file as a JSON report holding device identifiers, the app version, a device
 * brief and the file text, encoded through ResponseCodec before upload. Each file is posted on its
 * own, and CrashLogUploadHandler deletes a file only after its upload succeeds, so logs whose
 * upload fails stay on disk.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.js.SecurityApplication;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashLogUploader
    implements CrashFileCallback
{
    final SecurityApplication app;

    @Override
    public final boolean handleFiles(File files[])
    {
        // A null array is treated as empty; an exception for one file is printed and the loop
        // moves on to the next file.
        for(int i = 0; files != null && i < files.length; i++)
        {
            try
            {
                String content = FileUtils3.readFileText(files[i].getAbsolutePath());
                CloudSyncClient cloudsyncclient = CloudSyncClient.getInstance();
                app.getApplicationContext();
                Context ctx = SecurityApplication.getAppContext();
                JSONObject json = new JSONObject();
                json.put("IMSI", DeviceInfo.getImsi(ctx));
                json.put("IMEI", DeviceInfo.getImei(ctx));
                json.put("UUID", 85);
                JSONArray array = new JSONArray();
                JSONObject msg = new JSONObject();
                msg.put("Version", AppVersionUtils.getVersionName(ctx));
                msg.put("Brand", DeviceInfo.getDeviceBrief());
                msg.put("Log", content);
                array.put(msg);
                json.put("Message-body", array);
                cloudsyncclient.uploadJson(ResponseCodec.encode(json.toString(), "utf-8"), new CrashLogUploadHandler(this, files, i));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        // Reports false no matter how many uploads were started.
        return false;
    }

    public CrashLogUploader(SecurityApplication securityapplication)
    {
        super();
        app = securityapplication;
    }
}
