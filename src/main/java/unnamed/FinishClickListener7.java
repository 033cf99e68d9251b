/*
 * Closes NetHeadOpenHarassActivity when the attached view is clicked, with no other state change.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadOpenHarassActivity;

/**
 * FinishClickListener7 — click handler that finishes NetHeadOpenHarassActivity.
 */
public final class FinishClickListener7 implements View.OnClickListener {

    /**
     * The listener holds the activity for its whole lifetime and finishes it on each click.
     */
    final NetHeadOpenHarassActivity activity;

    public FinishClickListener7(NetHeadOpenHarassActivity activity) {
        this.activity = activity;
    }

    /**
     * onClick — finishes NetHeadOpenHarassActivity.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
