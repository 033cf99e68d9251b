/*
 * Click handler that closes the forgot-password activity it was built with by calling finish.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHarassForgetPasswordActivity;

public final class FinishClick implements View.OnClickListener {
    
    final NetHarassForgetPasswordActivity activity;
    
    public FinishClick(NetHarassForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
