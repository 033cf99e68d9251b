package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import org.json.JSONException;

/**
 * Response callback for the login request.
 * On failure it shows a toast and opens the settings screen; on success it
 * processes the response, marks the phone as synchronized and opens the settings screen.
 */
final class LoginSyncCallback extends ResponseCallback {

    final LoginDataLoadTask owner;

    private final Context context;

    LoginSyncCallback(LoginDataLoadTask controller, Context ctx) {
        this.owner = controller;
        this.context = ctx;
    }

    /**
     * Error handler for the login request.
     * Calls super.onFailure, dismisses the progress dialog, opens the settings screen
     * and shows an error toast.
     *
     * @param error     the throwable from the HTTP layer
     * @param errorBody the raw error response body
     */
    @Override
    public void onFailure(Throwable error, String errorBody) {
        // While the login-in-progress flag is set, a failure only clears that flag. The dialog is
        // not dismissed, no navigation happens and no toast is shown.
        if (NetHeadLoginActivity.isLoginInProgress(owner.owner.activity)) {
            NetHeadLoginActivity.resetLoginInProgress(owner.owner.activity);
        } else {
            super.onFailure(error, errorBody);

            String msg = "onFailure:" + errorBody;
            ObjectTracer.clearTraces();

            NetHeadLoginActivity.dismissDialog2(owner.owner.activity);
            Intent intent = new Intent(owner.owner.activity, NetHeadSettingActivity.class);
            intent.putExtra("isnumsame", false);
            owner.owner.activity.startActivity(intent);
            // The toast goes through runOnUiThread so it is shown on the UI thread, whichever
            // thread delivers this callback.
            owner.owner.activity.runOnUiThread(
                    new ImportFailureToast(this, context));
            // Finishing after startActivity closes the login screen once the settings screen has
            // been launched.
            owner.owner.activity.finish();
        }
    }

    /**
     * Success handler for the login request.
     * Calls super.onSuccess, processes the response, marks the phone as synchronized
     * and navigates to the settings activity.
     *
     * @param responseBody the raw HTTP response body
     */
    @Override
    public void onSuccess(String responseBody) {
        // This starts true so that a JSONException thrown before processLoginResponse returns
        // still leads to navigation in the finally block.
        boolean isNumberSame = true;
        // This is the same flag check as in onFailure. While the flag is set, the response body is
        // ignored.
        if (NetHeadLoginActivity.isLoginInProgress(owner.owner.activity)) {
            NetHeadLoginActivity.resetLoginInProgress(owner.owner.activity);
        } else {
            super.onSuccess(responseBody);
            try {
                isNumberSame = NetHeadLoginActivity.processLoginResponse(
                        owner.owner.activity, responseBody, true);

                // This is skipped when processLoginResponse throws, so the phone is marked
                // synchronized only after the response has been processed.
                NetHeadLoginActivity.getService(owner.owner.activity).setNetHeadPhoneSynchron(true);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                NetHeadLoginActivity.dismissDialog2(owner.owner.activity);
                // If processLoginResponse returns false, the login activity stays open and the
                // settings screen is not started.
                if (isNumberSame) {
                    Intent intent = new Intent(owner.owner.activity, NetHeadSettingActivity.class);
                    intent.putExtra("isnumsame", false);
                    owner.owner.activity.startActivity(intent);
                    owner.owner.activity.finish();
                }
            }
        }
    }
}
