/*
 * Builds the call-log interception pipeline. Each getter returns a new call-log filter,
 * DataHandler or monitor. The filter and the monitor both get the application context read in the
 * constructor. Calling getDataMonitor twice makes two monitors, and each one registers its own
 * receiver and observer.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.aresengine.CallLogEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataFilter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataHandler;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataIntercepterBuilder;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataMonitor;

public final class CallLogInterceptorBuilder extends
		DataIntercepterBuilder<CallLogEntity> {
	
	private Context context;
	public CallLogInterceptorBuilder() {
		context = TMSApplication.getApplicaionContext();
	}

	@Override
	protected String getName() {
		return "system_call";
	}

	@Override
	public DataFilter<CallLogEntity> getDataFilter() {
		return new CallLogDataFilter(context);
	}

	@Override
	public DataHandler getDataHandler() {
		return new DataHandler();
	}

	@Override
	public DataMonitor<CallLogEntity> getDataMonitor() {
		return new CallLogMonitor(context);
	}
}
