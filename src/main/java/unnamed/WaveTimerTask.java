/*
 * Runs on the timer thread and posts to the view's handler: 1 while animating, otherwise 0 so the
 * view is only redrawn.
 */
package unnamed;

import java.util.TimerTask;

final class WaveTimerTask extends TimerTask {
	WaveTimerTask(WaveView waveview) {
		super();
		wave = waveview;
	}

	public final void run() {
		if(wave.running) {
			wave.handler.sendEmptyMessage(1);
		} else {
			wave.handler.sendEmptyMessage(0);
		}
	}

	final WaveView wave;
}
