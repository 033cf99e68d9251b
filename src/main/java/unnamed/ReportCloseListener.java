/*
 * Click handler that closes the report activity by finishing it. It does nothing else.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

public final class ReportCloseListener implements View.OnClickListener {

    final DoingsAnumberHasMuchSMS activity;

    public ReportCloseListener(DoingsAnumberHasMuchSMS activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
