/*
 * Handles the reply to a password change for NetHarassResetActivity; both success and failure hide
 * the progress dialog first. A non-null reply is checked in order. A logout flag schedules
 * ReLoginRunnable on the UI thread; otherwise a true result shows success and closes the activity;
 * otherwise a wrong-password toast is shown. A null reply only hides the dialog, and a
 * JSONException only prints its trace.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.net.NetHarassResetActivity;

import org.json.JSONException;

public final class ResetResponseHandler extends HttpResponseHandler{

    final NetHarassResetActivity activity;
    
    public ResetResponseHandler(NetHarassResetActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        NetHarassResetActivity.hideDialog(this.activity);
        
        if (response != null) {
            Log.d("HARASS_NET", ResponseCodec.decode(response.toString()));
            try {
                // The logout check comes first, so a reply carrying it never reaches the password
                // result.
                if (ServerJsonParser.parseLoginOutFlag(response)) {
                    this.activity.runOnUiThread(new ReLoginRunnable(this.activity));
                } else if (ServerJsonParser.parseBooleanResult(response.toString())) {
                    Toast.makeText(this.activity, "修改密码成功", Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                } else {
                    Toast.makeText(this.activity, "密码错误", Toast.LENGTH_SHORT).show();
                }
            }

            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        NetHarassResetActivity.hideDialog(this.activity);
        
        Toast.makeText(this.activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
