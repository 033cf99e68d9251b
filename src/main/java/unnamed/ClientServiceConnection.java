/*
 * Service connection that turns the bound binder into a remote client proxy, records it in the
 * manager's client map under the service's package name, and wakes a thread waiting on the shared
 * lock; on disconnect it drops the map entry and clears the stored client.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.torrovik.mobileguard.tmsecure.common.ISDKClient$Proxy;

final class ClientServiceConnection extends ServiceConnector {
    
    final SmsServiceManager manager;
    final Object lock;
    
    /**
     * Constructor
     * 
     * @param manager
     * @param info
     * @param lock
     */
    ClientServiceConnection(final SmsServiceManager manager, ServiceInfo info, final Object lock) {
        super(info);
        this.manager = manager;
        this.lock = lock;
    }
    
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        client = ISDKClient$Proxy.asInterface(service);
        manager.clients.put(serviceInfo.packageName, client);
        // The client is stored before notify, so the woken thread can read it.
        synchronized (lock) {
            // wake the thread waiting for the binding
            lock.notify();
        }
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        manager.clients.remove(serviceInfo.packageName);
        client = null;
    }
    
}
