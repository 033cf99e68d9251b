/*
 * Clears the black, white, red and network-contact lists held by their managers. It then sets the
 * network contact, black, white and red list versions in NetHarassEntryService to 0. It runs on
 * whatever thread executes it, and run never reads the SimStateReceive it stores.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.receiver.SimStateReceive;

public final class ResetHarassDataRunnable implements Runnable {
	final SimStateReceive receiver;
	private final Context context;

	public ResetHarassDataRunnable(final SimStateReceive receiver, final Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run() {
		BlackListManager blacklistManager = BlackListManager.getInstance(context);
		WhiteListManager whitelistManager = WhiteListManager.getInstance(context);
		RedListManager redListManager = RedListManager.getInstance(context);
		NetContactsManager netContactsManager = NetContactsManager.getInstance(context);
		// 清空黑名单列表
		blacklistManager.clearBlacklist();
		// 清空白名单列表
		whitelistManager.clearAll();
		// 清空红名单列表
		redListManager.clearAll();
		// 清空网络联系人列表
		netContactsManager.clearAll();
		// The versions are zeroed only after all four lists are emptied; an exception from a clear
		// call ends run before this point.
		NetHarassEntryService aidlService = NetHarassEntryService.getInstance(context);
		// 重置网络联系人版本号
		aidlService.setNetContactListVersion(0);
		// 重置网络黑名单版本号
		aidlService.setNetBlackListVersion(0);
		// 重置网络白名单版本号
		aidlService.setNetWhiteListVersion(0);
		// 重置网络红名单版本号
		aidlService.setNetRedListVersion(0);
	}
}
