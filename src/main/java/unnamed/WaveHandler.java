/*
 * Moves a WaveView's level on each message with what 1, and redraws the view on every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;

final class WaveHandler extends Handler {
	WaveHandler(WaveView waveview) {	super();
		wave = waveview;
	}

	public final void handleMessage(Message message) {
		if(message.what == 1) {
			// Drains the level below zero by step, then fills it up to target and stops;
			// resetLevel drops a draining level to zero first.
			if(wave.level <= 0.0D || !wave.rising) {
				if(wave.level >= wave.target) {
					wave.rising = true;
					wave.running = false;
				} else {
					wave.rising = false;
					wave.level = wave.level + wave.step;
				}
			} else {
				if(DeskFloatingActivity.resetLevel) {
					wave.level = 0.0F;
				}
				wave.level = wave.level - wave.step;
			}
		}
		wave.invalidate();
	}

	final WaveView wave;
}
