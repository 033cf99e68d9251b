package com.torrovik.mobileguard.tmsecure.module.netsetting;

import com.torrovik.mobileguard.tmsecure.common.BaseManager;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the vendor security SDK's FirewallManager. The real one drives iptables as root;
 * this one records the rules per uid and per host and answers whether traffic is let through.
 */
public class FirewallManager extends BaseManager {

	private final HashMap<Integer, String> wifi = new HashMap<Integer, String>();
	private final HashMap<Integer, String> mobile = new HashMap<Integer, String>();
	private final HashMap<String, String> hosts = new HashMap<String, String>();

	// 1: per-app rules are supported.
	public int getFeature() {
		return 1;
	}

	public synchronized boolean init(List<Rule> rules) {
		wifi.clear();
		mobile.clear();
		hosts.clear();
		if (rules != null) {
			setRules(rules);
		}
		return true;
	}

	public synchronized void setRules(List<Rule> rules) {
		for (Rule r : rules) {
			if (r.uidWifiVerdict != null) {
				wifi.put(r.uid, r.uidWifiVerdict);
			}
			if (r.uidMobileVerdict != null) {
				mobile.put(r.uid, r.uidMobileVerdict);
			}
			if (r.host != null && r.hostVerdict != null) {
				hosts.put(r.host, r.hostVerdict);
			}
		}
	}

	public synchronized boolean isAccepted(int uid, boolean onWifi) {
		return !"DROP".equals((onWifi ? wifi : mobile).get(uid));
	}

	public synchronized boolean isHostAccepted(String host) {
		return !"DROP".equals(hosts.get(host));
	}
}
