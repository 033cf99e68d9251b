/*
 * Redraws an analog clock view once per second: each run asks for a redraw from any thread via
 * postInvalidate, then posts the clock's tick runnable back onto the clock's own handler.
 */
package unnamed;

import com.torrovik.mobileguard.phonesteal.MyQAnalogClock;

public final class ClockTickTask implements Runnable {

    final MyQAnalogClock clock;

    public ClockTickTask(MyQAnalogClock clock) {
        this.clock = clock;
    }

    @Override
    public final void run() {
        clock.postInvalidate();
        // The 1000 ms re-post is what keeps the ticking going; the loop only continues while the
        // clock hands back a runnable here.
        clock.tickHandler.postDelayed(MyQAnalogClock.getTickRunnable(clock), 1000L);
    }
}
