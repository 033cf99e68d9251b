/*
 * Handles the login HTTP reply for NetHeadLoginActivity. On success it reads a result code from
 * the JSON. Code 0 stores the SIM IMSI and the phone numbers in the activity's service and shows
 * the import tip. Codes 1 and 2 show an error and clear the phone setting flag, and other codes
 * change nothing. The progress dialog is dismissed after the code is handled and also on failure.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;

import org.json.JSONException;

public final class LoginResponseHandler extends HttpResponseHandler{

    final NetHeadLoginActivity activity;
    
    public LoginResponseHandler(NetHeadLoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        
        String myPhoneNumber = NetHeadLoginActivity.getPhoneNumber(this.activity);
        
        ResponseCodec.decode(response.toString());
        
        ObjectTracer.clearTraces();
        
        try {
            // A JSONException from parsing skips the switch but still reaches the dismiss below.
            switch (ServerJsonParser.parseResultCode(response)) {
                case 0:
                    Toast.makeText(this.activity, "登录成功", Toast.LENGTH_SHORT).show();
                    NetHeadLoginActivity.getService(this.activity).setLoginSIMCardIMSI(DeviceInfo.getImsi(this.activity));
                    // Read before setNetHeadPhoneCall overwrites it, so the comparison below sees
                    // the number from the previous login.
                    String previousPhoneNumber = NetHeadLoginActivity.getService(this.activity).getNetHeadPhoneCall();
                    NetHeadLoginActivity.getService(this.activity).setNetHeadPhoneCall(myPhoneNumber);
                    NetHeadLoginActivity.getService(this.activity).setLastNetHeadPhoneCall(myPhoneNumber);
                    
                    // Both branches set the same flag. Only the last showImportTip argument
                    // differs: it is true when the same number logs in again.
                    if (TextUtils.equals(previousPhoneNumber, myPhoneNumber)) {
                        NetHeadLoginActivity.getService(this.activity).setNetHeadSettingPhone(true);
                        this.activity.showImportTip(this.activity, myPhoneNumber, true, true);
                    } else {
                        NetHeadLoginActivity.getService(this.activity).setNetHeadSettingPhone(true);
                        this.activity.showImportTip(this.activity, myPhoneNumber, true, false);
                    }
                    break;
                case 1:
                    Toast.makeText(this.activity, "密码错误", Toast.LENGTH_SHORT).show();
                    
                    NetHeadLoginActivity.getService(this.activity).setNetHeadSettingPhone(false);
                    break;
                case 2:
                    Toast.makeText(this.activity, "没有此用户", Toast.LENGTH_SHORT).show();
                    
                    NetHeadLoginActivity.getService(this.activity).setNetHeadSettingPhone(false);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // Runs after the switch or a caught JSONException, so the dialog closes whether or not the
        // code parsed.
        NetHeadLoginActivity.dismissDialog2(this.activity);
    }
    
    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        
        NetHeadLoginActivity.dismissDialog2(this.activity);
        
        Toast.makeText(this.activity, "网络异常登录失败", Toast.LENGTH_SHORT).show();
    }
}
