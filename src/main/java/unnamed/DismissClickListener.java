/*
 * Dismisses the dialog that ResultActivity.getDialog returns for the bound activity when the view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.ResultActivity;

public final class DismissClickListener implements View.OnClickListener {
	
	final ResultActivity activity;
	
	public DismissClickListener(ResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
        ResultActivity.getDialog(activity).dismiss();
    }


}
