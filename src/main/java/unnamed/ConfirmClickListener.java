/*
 * Confirm action of the dialog. It asks the activity to submit the report for its current
 * selection, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

public final class ConfirmClickListener implements View.OnClickListener {

    final DoingsAnumberHasMuchSMS activity;
    private final FactoryDialog dialog;

    public ConfirmClickListener(DoingsAnumberHasMuchSMS activity, FactoryDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DoingsAnumberHasMuchSMS.submitReport(activity);
        dialog.dismiss();
    }

}
