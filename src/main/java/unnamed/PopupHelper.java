/*
 * Holds a context, four text views and one popup window; dismiss closes the popup when one is set
 * and clears the reference, so a second call only logs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class PopupHelper {
	protected Context context;
	TextView title = null;
	TextView subtitle = null;
	TextView summary = null;
	TextView hint = null;
	PopupWindow popup;

	public PopupHelper(Context context) {
		this.context = context;
		popup = null;
	}

	public final void dismiss() {
		Log.d("PopWin", "dismiss");
		if (popup != null) {
			popup.dismiss();
			popup = null;
			Log.d("PopWin", "dismiss ok");
		}
	}
}
