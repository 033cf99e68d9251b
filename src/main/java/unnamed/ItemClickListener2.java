package unnamed;

import android.view.View;

/**
 * Forwards a click with the clicked view and the row position held in its tag, or
 * adapter.position when it has none.
 */
final class ItemClickListener2 implements View.OnClickListener {

	final HarassSmsAdapter adapter;

	ItemClickListener2(HarassSmsAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view) {
		Object tag = view.getTag();
		adapter.callback.onItemChildViewClick(view, tag instanceof Integer ? (Integer) tag : adapter.position);
	}
}
