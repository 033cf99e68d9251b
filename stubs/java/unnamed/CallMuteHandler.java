/*
 * Stand-in for the security SDK's call-mute handler, which only the SDK internals RingerRestoreTask and
 * MissCallCancelTask use: it mutes the ringer for a blocked call and restores it afterwards.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

final class CallMuteHandler {
	final AudioManager audioManager;
	private boolean muted;

	CallMuteHandler(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	/** Mutes the ringer now and restores the current modes after delaySeconds on a worker thread. */
	void mute(int delaySeconds) {
		int ringerMode = audioManager.getRingerMode();
		int vibrateMode = audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
		audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		muted = true;
		new Thread(new RingerRestoreTask(this, ringerMode, vibrateMode, delaySeconds)).start();
	}

	static void onRingerRestored(CallMuteHandler handler) {
		handler.muted = false;
	}

	void cancelMissCall() {
		muted = false;
	}
}
