/*
 * Cancels a delete started from the contact operation menu by closing its confirmation dialog; no
 * data changes.
 */
package unnamed;

import android.view.View;

final class MenuCancelDeleteListener implements View.OnClickListener {
	
    private final FactoryDialog dialog;
    
    MenuCancelDeleteListener(MenuDeleteListener listener, FactoryDialog dialog) {
    	this.listener = listener;
		this.dialog = dialog;
	}
    
    final MenuDeleteListener listener;

	@Override
	public final void onClick(View v) {
		if (dialog != null && dialog.isShowing())
            dialog.dismiss();
	}
}
