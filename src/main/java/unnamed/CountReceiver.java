/*
 * Broadcast receiver tied to the home activity. registerAction registers it for one action on the
 * stored context. When the count broadcast arrives, it asks MainActivity to refresh its badge, and
 * it ignores any other action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrovik.mobileguard.home.MainActivity;

/**
 * 接收com.mobile.guard.countreceiver广播并通知主界面
 *
 */
public final class CountReceiver extends BroadcastReceiver {
	final MainActivity activity;
	Context context;
	
	public CountReceiver(MainActivity activity, Context context){
		this.activity = activity;
		this.context = context;
	}

	/**
	 * 
	 * <Pre>
	 * 注册广播
	 * </Pre>
	 * @param action
	 */
	public final void registerAction(String action) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		// The receiver stays registered on this context until it is unregistered there.
		this.context.registerReceiver(this, filter);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();	
		if (action.equals("com.mobile.guard.countreceiver")) {
			MainActivity.refreshBadge(activity);
		}
	}
}
