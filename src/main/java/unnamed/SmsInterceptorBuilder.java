/*
 * Builds the outgoing-SMS pipeline. Each getter returns a new SmsDataFilter, DataHandler or
 * SmsMonitor, and the monitor is bound to the application context read in the constructor. Each
 * getDataMonitor call registers one more content observer on the SMS provider.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataFilter;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataHandler;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataIntercepterBuilder;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataMonitor;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

public final class SmsInterceptorBuilder extends
		DataIntercepterBuilder<SmsEntity> {

	private Context context;

	public SmsInterceptorBuilder() {
		context = TMSApplication.getApplicaionContext();
	}

	@Override
	protected String getName() {
		return "outing_sms";
	}

	@Override
	public DataFilter<SmsEntity> getDataFilter() {
		// Unlike the monitor, the filter is built without the context.
		return new SmsDataFilter();
	}

	@Override
	public DataHandler getDataHandler() {
		return new DataHandler();
	}

	@Override
	public DataMonitor<SmsEntity> getDataMonitor() {
		return new SmsMonitor(context);
	}
}
