package com.baidu.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LocationRequestTask;
import unnamed.LocationResult;
import unnamed.WifiMonitor;

/**
 * Stand-in for the Baidu location SDK's aq, the offline cell/Wi-Fi locator behind the geofence
 * (obfuscated names kept as LocationRequestTask and LocationMessageHandler use them). It keeps
 * known positions by key (a cell "mcc|mnc|lac|cid" or a BSSID), answers lookups from them and
 * sends each fix to the geofence client l (what 208). Fields: f_2 geofence on, a last lookup
 * found, e the geofence receiver, k/g cell keys now, h cell key of the last fix, b cached answer
 * for the area key, i/j Wi-Fi scan now/at last fix, m failed lookups.
 */
public class aq {

	private static aq instance;
	private static Handler handler;
	private static final HashMap<String, String> known = new HashMap<String, String>();

	public boolean f_2;
	public boolean a;
	public Messenger l;
	public BroadcastReceiver e;
	public String k;
	public String g;
	public String h;
	public String b;
	public int m;
	public WifiMonitor.ScanInfo i;
	public WifiMonitor.ScanInfo j;
	public LocationResult last;

	public static synchronized aq a() {
		if (instance == null) {
			instance = new aq();
		}
		return instance;
	}

	// Runs a lookup (LocationRequestTask) after delayMs.
	public static synchronized void a(Context context, int delayMs) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		handler.postDelayed(new LocationRequestTask(a(), (byte) 0), delayMs);
	}

	// The position known for a key, or null.
	public static synchronized String a(String key) {
		return known.get(key);
	}

	public static synchronized void put(String key, String position) {
		known.put(key, position);
	}

	// Tells the geofence client whether the last lookup found a position.
	public static void a(aq q) {
		if (q.l == null) {
			return;
		}
		try {
			q.l.send(Message.obtain(null, 208, q.a ? 1 : 0, q.m, q.last));
		} catch (RemoteException ex) {
			q.l = null;
		}
	}

	// One result per known key (null for an unknown one); null when no key is known.
	public List<LocationResult> a(List<String> keys) {
		List<LocationResult> results = new ArrayList<LocationResult>();
		boolean any = false;
		for (String key : keys) {
			String p = a(key);
			results.add(p == null ? null : new LocationResult(p));
			any |= p != null;
		}
		return any ? results : null;
	}

	public void a(LocationResult result) {
		last = result;
	}
}
