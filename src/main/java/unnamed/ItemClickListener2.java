package unnamed;

import android.view.View;

/**
 * Forwards a click with the clicked view and adapter.position, the position bound last.
 */
final class ItemClickListener2 implements View.OnClickListener {

	final HarassSmsAdapter adapter;

	ItemClickListener2(HarassSmsAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view) {
		adapter.callback.onItemChildViewClick(view, adapter.position);
	}
}
