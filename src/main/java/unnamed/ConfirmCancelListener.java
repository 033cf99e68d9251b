/*
 * Cancel action of the confirmation dialog. It makes the activity's report button clickable again,
 * clears the current selection and dismisses the dialog, in that order.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

public final class ConfirmCancelListener implements View.OnClickListener {

    final DoingsAnumberHasMuchSMS activity;
    private final FactoryDialog dialog;

    public ConfirmCancelListener(DoingsAnumberHasMuchSMS activity, FactoryDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DoingsAnumberHasMuchSMS.getReportButton(activity).setClickable(true);
        DoingsAnumberHasMuchSMS.clearSelection(activity);
        dialog.dismiss();
    }

}
