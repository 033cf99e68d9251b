/*
 * Click listener that starts VirusScanMainActivity from the ProtectVirusActiviy it was built with,
 * leaving that activity in place underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.safereport.ProtectVirusActiviy;
import com.torrovik.mobileguard.security.VirusScanMainActivity;

public final class ProtectVirusScanListener implements View.OnClickListener {
    final ProtectVirusActiviy activity;

    public ProtectVirusScanListener(ProtectVirusActiviy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, VirusScanMainActivity.class);
        this.activity.startActivity(intent);
    }
}
