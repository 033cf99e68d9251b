/*
 * Plugs a WifiDataFactory with the given filter and dao into NetworkMonitorBase, tags it
 * "wifiMonitor" and logs the dao.
 */
package unnamed;

import android.util.Log;

import com.torrovik.mobileguard.tmsecure.module.network.INetworkInfoDao;

final class WifiNetworkMonitor extends NetworkMonitorBase {
	public WifiNetworkMonitor(INetworkInfoDao dao, InterfaceFilter filter) {
		super(new WifiDataFactory(filter), dao);
		this.tag = "wifiMonitor";
		Log.v("tms_sdk", "new DefaultWifiNetworkMonitor() dao =" + dao);
	}
}
