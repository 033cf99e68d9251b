/*
 * Bundles a monitor, a filter and a handler for one telephony entity type into a DataIntercepter.
 * The three are set only in the constructor and handed back unchanged by the accessors, with no
 * null checks, so a null argument is returned as null.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.DataFilter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataHandler;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataIntercepter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataMonitor;
import com.torrovik.mobileguard.tmsecure.module.aresengine.TelephonyEntity;

public final class SimpleDataIntercepter<T extends TelephonyEntity> implements DataIntercepter<T> {
    
    private DataMonitor<T> monitor;
    private DataFilter<T> filter;
    /**
     * Unlike the monitor and filter, the handler is not parameterized by T.
     */
    private DataHandler handler;
    
    public SimpleDataIntercepter(DataMonitor<T> monitor, DataFilter<T> filter, DataHandler handler) {
        this.monitor = monitor;
        this.filter = filter;
        this.handler = handler;
    }
    
    @Override
    public final DataFilter<T> dataFilter() {
        return this.filter;
    }
    
    @Override
    public final DataHandler dataHandler() {
        return this.handler;
    }
    
    @Override
    public final DataMonitor<T> dataMonitor() {
        return this.monitor;
    }
    
}
