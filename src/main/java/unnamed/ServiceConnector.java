/*
 * Base for service connections that keeps the target service's info and a client field that
 * subclasses fill in from their connection callbacks.
 */
package unnamed;

import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;

import com.torrovik.mobileguard.tmsecure.common.ISDKClient;

/**
 * Service connector.
 */
abstract class ServiceConnector implements ServiceConnection {
    
    protected ServiceInfo serviceInfo;
    protected ISDKClient client;
    
    public ServiceConnector(ServiceInfo info) {
        this.serviceInfo = info;
    }
    
}
