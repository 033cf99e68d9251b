/*
 * Handles the hot-used upload response. For non-null data it logs the decoded response and records
 * the current time as the hot-used upload time; null data changes nothing.
 */
package unnamed;

import android.util.Log;

import com.torrovik.mobileguard.home.SplashActivity;

public final class SplashHotUsedCallback extends HttpResponseHandler {
    final SplashActivity activity;

    public SplashHotUsedCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // unnamed.HttpResponseHandler
    public final void onSuccess(String data) {
        super.onSuccess(data);
        if (data != null) {
            Log.e("1", "setHotUsed:" + ResponseCodec.decode(data).toString());
            SplashActivity.getConfig(this.activity).setHotUsedUploadTime(System.currentTimeMillis());
        }
    }
}
