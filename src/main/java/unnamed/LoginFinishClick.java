/*
 * Click handler that closes the login activity it was built with by calling finish; it does
 * nothing else.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;

public final class LoginFinishClick implements View.OnClickListener {
    
    final NetHeadLoginActivity activity;
    
    public LoginFinishClick(NetHeadLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
