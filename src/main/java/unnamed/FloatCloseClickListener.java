/*
 * Click listener that closes the caller float window by passing the service's float view to
 * removeFloatView with the shared static window manager; the clicked view itself is unused.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

public final class FloatCloseClickListener implements View.OnClickListener {
	final WindowFloatPhoneCallService service;

	public FloatCloseClickListener(WindowFloatPhoneCallService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		WindowFloatPhoneCallService.removeFloatView(WindowFloatPhoneCallService.windowManager, WindowFloatPhoneCallService.getFloatView(service));
	}
}
