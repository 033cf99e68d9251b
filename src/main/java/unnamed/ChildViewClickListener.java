package unnamed;

import android.view.View;

/**
 * Forwards clicks on a row's delete, recovery or more view to the list listener.
 */
final class ChildViewClickListener implements View.OnClickListener {
    final CallBlockAdapter adapter;

	ChildViewClickListener(CallBlockAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		// Passes the row position held in the tag of v, or adapter.position when v has none.
		Object tag = v.getTag();
		adapter.listener.onItemChildViewClick(v, tag instanceof Integer ? (Integer) tag : adapter.position);
	}
}
