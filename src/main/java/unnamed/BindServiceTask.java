/*
 * Runnable that asks the manager's context to bind the given intent to the given connection with
 * BIND_AUTO_CREATE, so the bind call happens on whichever thread runs it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Binds a remote service.
 */
final class BindServiceTask implements Runnable {
    
    final SmsServiceManager manager;
    final Intent intent;
    final ServiceConnector connection;
    
    /**
     * Constructor
     * 
     * @param manager
     * @param intent
     * @param connection
     */
    BindServiceTask(final SmsServiceManager manager, final Intent intent, final ServiceConnector connection) {
        this.manager = manager;
        this.intent = intent;
        this.connection = connection;
    }
    
    @Override
    public final void run() {
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later through the
        // connection's callbacks, not through this call.
        manager.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
    
}
