/*
 * Handles a tap on one row's add button: the first tap marks the entry added, records and stores
 * it, greys out the button and makes sure the watchdog service is started.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torrovik.mobileguard.service.WatchDogService;
import com.torrovik.mobileguard.toolkit.gameacc.GameAccAddActivity;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

final class AddClickListener implements View.OnClickListener {
	SoftEntry entry;
	TextView button;
	final GameAccAdapter adapter;

	public AddClickListener(GameAccAdapter adapter, TextView button,
			SoftEntry entry) {
		this.adapter = adapter;
		this.button = button;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// The added flag turns repeat taps on this entry into no-ops, so it is not appended to the
		// shared list or inserted into the database again.
		if (!(entry.added)) {
			entry.added = true;
			GameAccAddActivity.addedEntries.add(entry);
			button.setText("已添加");
			button.setTextColor(Color.GRAY);
			button.setClickable(false);
			adapter.notifyDataSetChanged();
			adapter.db.insert(entry);
			// The service is started only when its static running flag is false.
			if (!WatchDogService.isRunning) {
				adapter.context
						.startService(new Intent(
								adapter.context, WatchDogService.class));
			}
		}
	}
}
