/*
 * Confirming dismisses the dialog and shows the activity's second dialog. It then starts
 * LoginDataLoadTask on a new thread, so contacts and history lists load off the UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;

public final class LoginClickListener2 implements View.OnClickListener {
    
    final NetHeadLoginActivity activity;
    private final FactoryDialog dialog;
    private final Context context;
    
    public LoginClickListener2(NetHeadLoginActivity activity, FactoryDialog dialog, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        NetHeadLoginActivity.showDialog2(this.activity);
        // The task gets this listener to reach the activity it fills.
        new Thread(new LoginDataLoadTask(this, this.context)).start();
    }
}
