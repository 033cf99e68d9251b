/*
 * Fills the question field from a chosen share-key entry: the clicked position indexes the
 * activity's shareKeyItems, that entry's "share_key" text replaces the question, and the share-key
 * dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.privacy.PrivacyPasswordAnswerActivity;

public final class PasswordAnswerShareKeyItemClickListener implements AdapterView.OnItemClickListener{
	final PrivacyPasswordAnswerActivity activity;
	
	public PasswordAnswerShareKeyItemClickListener(final PrivacyPasswordAnswerActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int i, long l) {
		
		// Position i must index shareKeyItems in the order the list shows, and the entry must hold
		// a non-null String under "share_key", because its length is read below.
		String shareKey = (String)activity.shareKeyItems.get(i).get("share_key");
		activity.questionEdit.setText(shareKey);
		// Setting the selection to length() puts the cursor after the last character, e.g. at 5
		// for a five-character key.
		activity.questionEdit.setSelection(shareKey.length());
		
		PrivacyPasswordAnswerActivity.getShareKeyDialog(activity).dismiss();
	}

}
