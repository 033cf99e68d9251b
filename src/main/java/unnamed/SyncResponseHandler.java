/*
 * Completes the login screen's background sync. It reaches NetHeadLoginActivity through
 * SyncRunnable and LoginDialogClickListener, closes the wait dialog and opens
 * NetHeadSettingActivity. On failure it also posts a network error toast to the UI thread.
 */
package unnamed;

import android.content.Intent;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import org.json.JSONException;

/**
 * Response callback for the synchronization request started by SyncRunnable.
 * Processes the result and navigates to the settings screen.
 *
 * @see SyncRunnable
 * @see ResponseCallback
 */
final class SyncResponseHandler extends ResponseCallback {

    final SyncRunnable owner;

    SyncResponseHandler(SyncRunnable parent) {
        this.owner = parent;
    }

    @Override
    public void onFailure(Throwable error, String errorMessage) {
        super.onFailure(error, errorMessage);
        NetHeadLoginActivity.dismissDialog2(owner.owner.activity);
        Intent intent = new Intent(owner.owner.activity, NetHeadSettingActivity.class);
        intent.putExtra("isnumsame", false);
        owner.owner.activity.startActivity(intent);
        // The toast is posted through runOnUiThread rather than shown directly from this callback.
        owner.owner.activity.runOnUiThread(new NetworkErrorToast(this));
        owner.owner.activity.finish();
    }

    @Override
    public void onSuccess(String response) {
        // The default of true means a JSONException still leads to the settings screen. Only a
        // false return from processLoginResponse keeps the login screen open.
        boolean isNumberSame = true;
        super.onSuccess(response);
        try {
            isNumberSame = NetHeadLoginActivity.processLoginResponse(
                    owner.owner.activity, response, false);

            // This is skipped when processLoginResponse throws, so the phone is only marked
            // synchronized after a reply has been parsed.
            NetHeadLoginActivity.getService(owner.owner.activity)
                    .setNetHeadPhoneSynchron(true);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            NetHeadLoginActivity.dismissDialog2(owner.owner.activity);
            if (isNumberSame) {
                Intent intent = new Intent(owner.owner.activity, NetHeadSettingActivity.class);
                intent.putExtra("isnumsame", false);
                owner.owner.activity.startActivity(intent);
                owner.owner.activity.finish();
            }
        }
    }
}
