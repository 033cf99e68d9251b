/*
 * Click listener with the same two steps as FloatColorClickListener: it paints the color layout
 * #357ec9, the color PhoneNumberResponseHandler uses for scores under 50 and failed lookups, then
 * removes the float view.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

public final class FloatColorResetClickListener implements View.OnClickListener {
	final WindowFloatPhoneCallService service;

	public FloatColorResetClickListener(WindowFloatPhoneCallService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		WindowFloatPhoneCallService.getColorLayout(service).setBackgroundColor(Color.parseColor("#357ec9"));
		WindowFloatPhoneCallService.removeFloatView(WindowFloatPhoneCallService.windowManager, WindowFloatPhoneCallService.getFloatView(service));
	}
}
