/*
 * Clears the activity's dialogShowing flag whenever the item dialog closes, so a later tap can
 * open a new one.
 */
package unnamed;

import android.content.DialogInterface;

final class MediaDialogDismissListener implements DialogInterface.OnDismissListener {

	final MediaItemClickListener owner;
	
	MediaDialogDismissListener(MediaItemClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) 
	{
		owner.activity.dialogShowing = false;
	}

}
