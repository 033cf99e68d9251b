package com.torrovik.mobileguard.tmsecure.module.permission;

import com.torrovik.mobileguard.tmsecure.common.BaseManager;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the vendor security SDK's PermissionManager. The real SDK enforces the table on
 * other apps (it needs root); this one keeps the permission control table (uid -> verdict per
 * slot) in memory and answers from it. init fills the table and reports its steps: 1 started,
 * 2 authorisation (the reboot tip; the observer's answer decides), 6 done. visit is where an app's
 * access to a slot is reported: a slot on "always ask" (2) goes to the app's callback.
 */
public class PermissionManager extends BaseManager {

	public interface IInitStepObserver {
		boolean onReached(int step, boolean allowed);
	}

	// The app's answer to an access of a slot on "always ask": 0 allow, 1 forbid.
	public interface IPermissionVisitCallback {
		int onVisit(int uid, int rid);
	}

	public static final int SLOT_COUNT = 15;
	public static final int UNSET = 65535;

	// android.permission.* name -> the slots it opens
	private static final HashMap<String, int[]> SLOTS = new HashMap<String, int[]>();
	static {
		SLOTS.put("android.permission.CALL_PHONE", new int[] { 0 });
		SLOTS.put("android.permission.SEND_SMS", new int[] { 1 });
		SLOTS.put("android.permission.READ_CONTACTS", new int[] { 2 });
		SLOTS.put("android.permission.READ_CALL_LOG", new int[] { 3 });
		SLOTS.put("android.permission.READ_SMS", new int[] { 4 });
		SLOTS.put("android.permission.READ_PHONE_STATE", new int[] { 5, 7, 8 });
		SLOTS.put("android.permission.INTERNET", new int[] { 9 });
		SLOTS.put("android.permission.ACCESS_COARSE_LOCATION", new int[] { 10, 11 });
		SLOTS.put("android.permission.ACCESS_FINE_LOCATION", new int[] { 12 });
		SLOTS.put("android.permission.RECORD_AUDIO", new int[] { 13 });
		SLOTS.put("android.permission.CAMERA", new int[] { 13 });
	}

	private final HashMap<Integer, PermissionTableItem> table = new HashMap<Integer, PermissionTableItem>();
	private boolean enable;
	private boolean finishInit;
	private IPermissionVisitCallback callback;

	public synchronized boolean isEnable() {
		return enable;
	}

	public synchronized void setEnable(boolean enable) {
		this.enable = enable;
	}

	public synchronized boolean isFinishInit() {
		return finishInit;
	}

	public void init(IInitStepObserver observer, PermissionControlConfig config) {
		if (observer != null) {
			observer.onReached(1, true);
			if (!isFinishInit() && !observer.onReached(2, false)) {
				return;
			}
		}
		synchronized (this) {
			if (config != null && config.items != null) {
				for (PermissionTableItem item : config.items) {
					table.put(item.mUid, item);
				}
			}
			finishInit = true;
		}
		if (observer != null) {
			observer.onReached(6, true);
		}
	}

	public synchronized void setCallback(IPermissionVisitCallback callback) {
		this.callback = callback;
	}

	// An app's access to a slot: the verdict the table holds, or, on "always ask" while enabled,
	// the callback's answer (called on the reporting thread, which it may block).
	public int visit(int uid, int rid) {
		IPermissionVisitCallback cb;
		int verdict;
		synchronized (this) {
			verdict = getVerdict(uid, rid);
			cb = enable ? callback : null;
		}
		return verdict == 2 && cb != null ? cb.onVisit(uid, rid) : verdict;
	}

	public synchronized void addPermissionTableItem(PermissionTableItem item) {
		table.put(item.mUid, item);
	}

	public synchronized void updatePermissionTable(int uid, int rid, int verdict) {
		PermissionTableItem item = table.get(uid);
		if (item != null && item.mRids != null && rid >= 0 && rid < item.mRids.length) {
			item.mRids[rid] = verdict;
		}
	}

	public synchronized void updatePermissionTable(PermissionTableItem item) {
		table.put(item.mUid, item);
	}

	// The verdict the table holds for an app's slot; 65535 when there is none.
	public synchronized int getVerdict(int uid, int rid) {
		PermissionTableItem item = table.get(uid);
		if (item == null || item.mRids == null || rid < 0 || rid >= item.mRids.length) {
			return UNSET;
		}
		return item.mRids[rid];
	}

	// One slot per controlled permission: 0 (allowed) where a requested permission opens it, else 65535.
	public int[] getRidByPermission(List<String> permissions) {
		int[] rids = new int[SLOT_COUNT];
		java.util.Arrays.fill(rids, UNSET);
		if (permissions != null) {
			for (String p : permissions) {
				int[] slots = SLOTS.get(p);
				if (slots != null) {
					for (int s : slots) {
						rids[s] = 0;
					}
				}
			}
		}
		return rids;
	}
}
