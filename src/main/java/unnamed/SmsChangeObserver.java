package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.lang.ref.WeakReference;

import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.aresengine.AresEngineManager;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;

final class SmsChangeObserver extends ContentObserver{
	// Held weakly, so that the registration does not keep the monitor from the collection whose
	// finalize unregisters this observer.
	final WeakReference<SmsMonitor> owner;
	SmsChangeObserver(SmsMonitor owner, Handler handler) {
		super(handler);
		this.owner = new WeakReference<SmsMonitor>(owner);
	}

	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// Reports the last outbox message the system DAO returns for argument 10. A null result
		// reports nothing and leaves the observer registered.
		final SmsMonitor owner = this.owner.get();
		if (owner == null) {
			return;
		}
		SmsEntity smsEntity = ManagerCreator.getManager(AresEngineManager.class).getAresEngineFactor().getSysDao().getLastOutBoxSms(10);
		if (smsEntity != null) {
			// unregister while notifying so that changes made by listeners do not re-trigger this observer
			final ContentResolver resolver = owner.context.getContentResolver();
			resolver.unregisterContentObserver(this);
			owner.notifyDataReached(smsEntity);
			// Re-registers with the same URI and descendant flag that SmsMonitor uses.
			resolver.registerContentObserver(Uri.parse("content://sms"), true, this);
		}
	}
}
