package unnamed;

import com.torrovik.mobileguard.js.SecurityApplication;

/**
 * Blocks on startupLock until the start-up is released (a release before the wait is kept), then posts message 0 to the startup
 * handler.
 */
public final class StartupWaiter
    implements Runnable
{
    final SecurityApplication app;

    @Override
    public final void run()
    {
        synchronized(SecurityApplication.startupLock)
        {
            try
            {
                while(!SecurityApplication.startupReleased)
                {
                    SecurityApplication.startupLock.wait();
                }
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupt is logged and startup is still posted.
                interruptedexception.printStackTrace();
            }
            app.startupHandler.sendEmptyMessage(0);
        }
    }

    public StartupWaiter(SecurityApplication securityapplication)
    {
        super();
        app = securityapplication;
    }
}
