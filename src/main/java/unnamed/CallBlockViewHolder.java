/*
 * Caches the views of one black-list row, along with the BlackListAdapter that created it.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CallBlockViewHolder {
	
	CallBlockViewHolder(BlackListAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView phoneView;
	public TextView timeView;
	public LinearLayout hideLayout;
	public Button deleteButton;
	public TextView reasonView;
	final BlackListAdapter adapter;
}
