/*
 * Registers an SmsChangeObserver on the SMS content URI when constructed and removes it in
 * finalize. The observer reports outbox messages back through this monitor's notifyDataReached.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.torrovik.mobileguard.tmsecure.module.aresengine.DataMonitor;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

final class SmsMonitor extends DataMonitor<SmsEntity>{
	Context context;
	private ContentObserver observer;
	public SmsMonitor(Context context) {
		this.context = context;
		observer = new SmsChangeObserver(this, new Handler());
		this.context.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, observer);
	}
	
	
	@Override
	protected void finalize() throws Throwable {
		if (observer != null) {
			context.getContentResolver().unregisterContentObserver(observer);
		}
		super.finalize();
	}

}
