/*
 * On confirm, dismisses the dialog and sends the reset command with the stored phone number
 * through sendOpenSms. It then shows a short toast and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.net.NetHarassForgetPasswordActivity;
import com.torrovik.mobileguard.harass.net.NetHeadOpenHarassActivity;

public final class ForgetPasswordConfirmClick implements View.OnClickListener {
    
    final NetHarassForgetPasswordActivity activity;
    private final FactoryDialog dialog;
    private final String phone;
    private final Context context;
    
    public ForgetPasswordConfirmClick(NetHarassForgetPasswordActivity activity, FactoryDialog dialog,
            String thePhoneNumber, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = thePhoneNumber;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        this.dialog.dismiss();
        
        NetHeadOpenHarassActivity.sendOpenSms("CZLHGJMM#", this.phone);
        Toast.makeText(this.context, "重置请求已发送，请稍后。", Toast.LENGTH_SHORT).show();
        
        this.activity.finish();
    }
}
