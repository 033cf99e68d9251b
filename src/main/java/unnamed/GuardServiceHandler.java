/*
 * Turns messages posted by the guard service into user feedback. Codes 0 and 1 show short toasts
 * saying the net harassment data sync failed or completed. Code 2 shows a re-login dialog as a
 * system alert window and clears the net head setting phone flag. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;

public final class GuardServiceHandler extends Handler {

	public GuardServiceHandler(GuardService s) {
		super();
		service = s;
	}

	final GuardService service;

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			Toast.makeText(
					this.service,
					this.service.getResources().getString(
							R.string.harass_net_Syncdata_failed),
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(
					this.service,
					this.service.getResources().getString(
							R.string.harass_net_Syncdata_completed),
					Toast.LENGTH_SHORT).show();
			break;
		case 2:

			FactoryDialog authDialog = new FactoryDialog(this.service);
			authDialog.setReLoginLayout(false);
			// The dialog belongs to a service rather than an activity, so it needs the system
			// alert window type to be shown.
			authDialog.getWindow().setType(
					android.view.WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			authDialog.show();

			NetHarassEntryService.getInstance(this.service)
					.setNetHeadSettingPhone(false);
			break;
		default:
			break;
		}
	}
}
