/*
 * Click handler that closes the given traffic activity by calling finish on it whenever the bound
 * view is tapped.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.safereport.SafereTrafficMainActivity;

public final class FinishClickListener3 implements View.OnClickListener {
    final SafereTrafficMainActivity activity;

    public FinishClickListener3(SafereTrafficMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
