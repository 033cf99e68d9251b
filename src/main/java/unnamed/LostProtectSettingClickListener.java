/*
 * Opens the anti-theft settings screen from the protection screen; the protection screen stays
 * open underneath it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.phonesteal.PhoneLostProtectActivity;
import com.torrovik.mobileguard.phonesteal.PhoneSettingActivity;

public final class LostProtectSettingClickListener implements View.OnClickListener {

    public LostProtectSettingClickListener(PhoneLostProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent localIntent = new Intent(activity, PhoneSettingActivity.class);
        activity.startActivity(localIntent);
    }
    
    final PhoneLostProtectActivity activity;
}
