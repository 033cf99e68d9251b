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
		// Passes adapter.position, the row last bound in getView, not the tag of v.
		adapter.listener.onItemChildViewClick(v, adapter.position);
	}
}
