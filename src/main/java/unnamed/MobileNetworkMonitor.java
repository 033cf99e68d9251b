/*
 * Plugs a MobileDataFactory with the given filter and dao into NetworkMonitorBase, tags it
 * "MobileMonitor" and logs the dao.
 */
package unnamed;

import android.util.Log;

import com.torrovik.mobileguard.tmsecure.module.network.INetworkInfoDao;

final class MobileNetworkMonitor extends NetworkMonitorBase {
	public MobileNetworkMonitor(INetworkInfoDao dao, InterfaceFilter filter) {
		super(new MobileDataFactory(filter), dao);
		this.tag = "MobileMonitor";
		Log.v("tms_sdk", "new DefaultMobileNetworkMonitor() dao =" + dao);
	}
}
