package com.torrovik.mobileguard.dal;

import android.content.Context;

/**
 * 云端(网络头)模式下的骚扰拦截数据库：另一个文件，同样的实体类和表名，用法与 DatabaseHelper 相同
 */
public class NetHarassDatabaseHelper extends DatabaseHelper {
	private static final String[] TABLES = {
			"com.torrovik.mobileguard.harass.entity.BlackListEntity",
			"com.torrovik.mobileguard.harass.entity.WhiteListEntity",
			"com.torrovik.mobileguard.harass.entity.RedListEntity",
			"com.torrovik.mobileguard.harass.entity.net.NetContectsEntry" };
	private static NetHarassDatabaseHelper instance;

	private NetHarassDatabaseHelper(Context context) {
		super(context, "net_harass.db", TABLES);
	}

	public static synchronized NetHarassDatabaseHelper getInstance(Context context) {
		if (instance == null)
			instance = new NetHarassDatabaseHelper(context);
		return instance;
	}
}
