/*
 * Click handler that dismisses the dialog it was built with and leaves the forgot-password
 * activity open, unlike the finish handlers.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHarassForgetPasswordActivity;

public final class DismissClick implements View.OnClickListener {
    
    final NetHarassForgetPasswordActivity activity;
    private final FactoryDialog dialog;
    
    public DismissClick(NetHarassForgetPasswordActivity activity, FactoryDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
