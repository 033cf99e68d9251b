/*
 * A Runnable that repeats a monitor check through its owner's Handler. While the owner is both
 * connected and enabled, each run calls MonitorManager's check and posts itself again after
 * Constants.CHECK_INTERVAL. If either flag is off, it stops rescheduling, and checkScheduled
 * records whether another run is pending.
 */
package unnamed;

import android.os.Handler;

final class PeriodicTask
        implements Runnable
{
    final NetworkMonitor owner;

    private PeriodicTask(NetworkMonitor paramNetworkMonitor)
    {
        owner = paramNetworkMonitor;
    }

    /**
     * The unused byte only separates this constructor from the private one.
     */
    PeriodicTask(NetworkMonitor paramNetworkMonitor, byte unused)
    {
        this(paramNetworkMonitor);
    }

    @Override
    public final void run()
    {
        boolean connected = owner.connected;
        if (!connected)
        {
            owner.checkScheduled = false;
        }

        else
        {
            boolean isEnable = owner.enabled;
            if (!isEnable)
            {
                owner.checkScheduled = false;
            }

            else
            {
                MonitorManager.getInstance().check();
                Handler handler = owner.handler;
                PeriodicTask task = this;
                long delay = Constants.CHECK_INTERVAL;
                handler.postDelayed(task, delay);
                // Set after posting, so the owner can tell that a next run is already queued and
                // avoid scheduling a second copy.
                owner.checkScheduled = true;

            }
        }
    }
}
