package com.torrovik.mobileguard.tmsecure.module.permission;

import java.util.ArrayList;

/**
 * Stand-in for the vendor security SDK's PermissionControlConfig: the rows PermissionManager.init
 * starts its table with (the second argument, always null in the app, is kept as given).
 */
public class PermissionControlConfig {

	public final ArrayList<PermissionTableItem> items;
	public final Object extra;

	public PermissionControlConfig(ArrayList<PermissionTableItem> items, Object extra) {
		this.items = items;
		this.extra = extra;
	}
}
