/*
 * Responds to a tap on a row of the saved-games list by asking that list view to show its delete
 * popup for the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccMainActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	final GameAccMainActivity activity;

	public ItemClickListener(GameAccMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		GameAccMainActivity.getListView(activity).showDeletePopup(position);
	}

}
