/*
 * Click handler that closes the reset activity it was built with by calling finish, with no other
 * effect.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHarassResetActivity;

public final class ResetFinishClick implements View.OnClickListener {
    
    final NetHarassResetActivity activity;
    
    public ResetFinishClick(NetHarassResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
