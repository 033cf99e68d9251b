/*
 * Chooses the next screen once the splash animation ends; the repeat and start callbacks do
 * nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.torrovik.mobileguard.home.SplashActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation arg0) {
        // The first-use flag defaults to true, so with no stored value the agreement path is
        // taken.
        boolean isFirst = AppSettings.getInstance().settings.getBoolean("settings_is_first_used", Boolean.valueOf(true));
        // The main screen starts only when the first-use flag is false and isAgreementAccepted
        // returns false; every other case falls through to the agreement screen and clears the
        // record manager's old-data flag.
        if (!isFirst) {
            isFirst = SplashActivity.isAgreementAccepted(this.activity);
            if (!isFirst) {
                SplashActivity.invokeStartMain(this.activity);
                return;
            }
        }
        SplashActivity.invokeStartAgreement(this.activity);
        RecordManager.getInstance().setHasGotOldData(false);
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }
}
