/*
 * Turns call-state messages from the owning IncomingCallMonitor into actions. Code 0 carries a
 * state in arg1 and a number in obj; it feeds both to the harassment detector, and the detector's
 * trust level picks the path. An intercepted call stops the flash, publishes unread counts and a
 * pending text to GuardService's static fields, and schedules code 1. Any other level starts or
 * stops FlashIntentService according to the call state. Code 1 deletes the call-log entry for the
 * monitor's cached number.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.toolkit.flashRing.service.FlashIntentService;

final class CallStateHandler extends Handler {
	final IncomingCallMonitor outer;

	CallStateHandler(IncomingCallMonitor outerInstance) {
		super();
		this.outer = outerInstance;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			int state = msg.arg1;

			// 魅族专用
			if (android.os.Build.DISPLAY.toLowerCase().contains("flyme")) {
				// This check runs only on builds whose Build.DISPLAY contains the checked
				// substring: a change from idle straight to off-hook stops the flash.
				// lastCallState starts at -1 and is updated only on these builds.
				if (outer.lastCallState == TelephonyManager.CALL_STATE_IDLE && state == TelephonyManager.CALL_STATE_OFFHOOK)
				{
					FlashIntentService.stopFlash();
				}

				outer.lastCallState = state;
			}

			String incomingNumber = (String) msg.obj;
			// The number must be set before onPhoneState, so that getTrustLevel below reflects
			// this call.
			outer.callState = CallHarassDetector.getInstance(outer.context, HarassSettings.getInstance(outer.context), outer);
			outer.callState.setNumber(incomingNumber);
			CallHarassDetector.setListener(outer);
			outer.callState.onPhoneState(state);

			outer.incomingNumber = incomingNumber;

			switch (outer.callState.getTrustLevel()) {
			case Intercepted:
				String interceptTrace = "mCall.getStatus():Intercepted------state:" + state;
				ObjectTracer.flushTraces();

				FlashIntentService.stopFlash();

				int unreadCallCount = outer.callHistory.getUnreadAll().size();
				int unreadSmsCount = outer.smsHistory.getUnreadAll().size();

				GuardService.unreadCallCount = unreadCallCount;
				GuardService.unreadSmsCount = unreadSmsCount;
				GuardService.pendingText = outer.incomingNumber;

				// Code 1 arrives one second later and deletes the row for outer.incomingNumber.
				// That field keeps the raw number even when the local copy is renamed below.
				outer.handler.sendEmptyMessageDelayed(1, 1000);

				// Skip repeated intercept events within 1.5 seconds
				long time = System.currentTimeMillis() - IncomingCallMonitor.lastInterceptTime;
				// Example: after a pass at 10000 ms, a repeat at 11000 ms gives 1000 and is
				// skipped, while one at 11600 ms gives 1600 and runs. The timestamp moves whenever
				// this branch runs, even with no unread calls.
				if (Math.abs(time) > 1500)
				{
					Log.e("devtag","电话号码1:" + outer.incomingNumber);
					if (PhoneNumbers2.isValidPhoneNumber(outer.incomingNumber)|| "".equals(outer.incomingNumber))
						{
						String privateTrace = "mIncomingNumber:"
								+ outer.incomingNumber + " is 私人号码";
						ObjectTracer.clearTraces();
						incomingNumber = "私人号码";
					}
					if (unreadCallCount > 0) {
						NotificationControl.sendNotificationControl(
								outer.context,
								"update_notification",
								"",
								outer.context
										.getString(R.string.notification_hold_call)
										+ incomingNumber);

					}
					IncomingCallMonitor.lastInterceptTime = System.currentTimeMillis();
				}
				break;
			default:
				String otherTrace = "mCall.getStatus():other---"+ outer.callState.getTrustLevel() + "------state:" + state;
				ObjectTracer.flushTraces();

				// Ringing starts the flash only when isCommingFlash is set, passing flashFrequency
				// with a default of 200.
				switch (state) {
				case TelephonyManager.CALL_STATE_IDLE: // 挂断
					Intent Stopintent = new Intent(outer.context,
							FlashIntentService.class).setAction("flash_stop");
					outer.context.startService(Stopintent);
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK: // 接听
					Intent Longintent = new Intent(outer.context,
							FlashIntentService.class).setAction("flash_offhook_stop");
					outer.context.startService(Longintent);
					break;
				case TelephonyManager.CALL_STATE_RINGING: // 来电
					if (outer.flashPrefs.getBoolean("isCommingFlash", false)) {
						Intent startintent = new Intent(outer.context,
								FlashIntentService.class).setAction("flash_start");
						startintent.putExtra("flash_frequency", outer.flashPrefs.getInt("flashFrequency", 200));
						outer.context.startService(startintent);
					}
					break;
				}

				break;
			}
			break;
		case 1:
			outer.deleteCallLog(outer.incomingNumber);
			break;
		}
		
	}
}
