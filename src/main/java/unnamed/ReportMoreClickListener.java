/*
 * Dialog button handler that opens DoingsAnumberHasMuchSMS for the fragment's chosen number,
 * passing the 'from' and 'number' extras, and then dismisses the dialog if it is still showing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

    final class ReportMoreClickListener
        implements android.view.View.OnClickListener
    {

        final ReportUnblockFragment fragment;

        public final void onClick(View v)
        {
            Intent intent = new Intent();
            intent.putExtra("from", fragment.from);
            intent.putExtra("number", fragment.number);
            intent.setClass(fragment.context, DoingsAnumberHasMuchSMS.class);
            fragment.startActivity(intent);
            // Dismissing also runs the ReportDismissListener set in onClick, which clears the
            // selection.
            if(fragment.dialog != null && fragment.dialog.isShowing())
            	fragment.dialog.dismiss();
            
        }

        ReportMoreClickListener(ReportUnblockFragment reportUnblockFragment)
        {
            fragment = reportUnblockFragment;
        }
    }
