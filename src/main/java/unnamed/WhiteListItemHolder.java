package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one whitelist row's child views and holds a reference to its adapter.
 */
final class WhiteListItemHolder {
	final WhiteListAdapter adapter;
	WhiteListItemHolder(WhiteListAdapter adapter) {
		this.adapter = adapter;
	}
	public TextView numberView;
	public TextView modeView;
	public Button deleteButton;
	
	public TextView updateTimeView;
	public LinearLayout updateTimeLayout;
}
