/*
 * Handles the config upload response from the splash screen. For non-null data it decodes the
 * response, marks the registration as uploaded, and records the current time as the hot-used
 * upload time; null data changes nothing.
 */
package unnamed;

import com.torrovik.mobileguard.home.SplashActivity;

public final class SplashConfigCallback extends HttpResponseHandler {
    final SplashActivity activity;

    public SplashConfigCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // unnamed.HttpResponseHandler
    public final void onSuccess(String data) {
        super.onSuccess(data);
        if (data != null) {
            // The decoded value is not kept; only the call itself runs here.
            ResponseCodec.decode(data);
            SplashActivity.getConfig(this.activity).setRegisterUpload();
            SplashActivity.getConfig(this.activity).setHotUsedUploadTime(System.currentTimeMillis());
        }
    }
}
