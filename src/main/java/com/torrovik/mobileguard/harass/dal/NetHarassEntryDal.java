/*
 * Stores downloaded network blacklist entries grouped by two integer keys, phone_type and up_type,
 * through the shared DatabaseHelper. getPhoneData gathers one group's numbers into a NetUpDate,
 * deleteDate clears one group, and getApkCount counts every row.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.NetUpDate;
import com.torrovik.mobileguard.harass.entity.net.NetHarassEntry;

import java.util.ArrayList;
import java.util.List;

/***
 * 网络黑名单数据处理
 */
public class NetHarassEntryDal {

	private static NetHarassEntryDal instance;
	private Context mContext;
	private DatabaseHelper dbHelper;

	private NetHarassEntryDal(Context context) {
		this.mContext = context;
		dbHelper = DatabaseHelper.getInstance(context);
	}

	public static NetHarassEntryDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new NetHarassEntryDal(context);
		}
		return instance;
	}

	/***
	 * 删除网络黑名单
	 */
	public void deleteDate(int typeName, int typeId) {
		// Both keys are ints, so they need no quoting; e.g. (2, 5) removes the rows with
		// phone_type =2 AND up_type =5.
		dbHelper.delete(NetHarassEntry.class, "phone_type =" + typeName
				+ " AND up_type =" + typeId);
	}

	/**
	 * 获取本地网络黑名单的个数
	 */
	public int getApkCount() {
		// Counts by loading every row and taking the size of the list.
		List<NetHarassEntry> list = new ArrayList<NetHarassEntry>();
		List<NetHarassEntry> mlist = dbHelper.query(NetHarassEntry.class, null,
				null);
		list.addAll(mlist);
		return list.size();
	}

	/***
	 * 获得对应的管理号码
	 */
	public NetUpDate getPhoneData(int typeName, int typeId) {
		NetUpDate netData = new NetUpDate();
		// mode and type echo the requested keys, and phoneList is an empty list rather than null
		// when no row matches.
		netData.mode = typeName;
		netData.type = typeId;
		List<String> phoneList = new ArrayList<String>();
		List<NetHarassEntry> resultList = new ArrayList<NetHarassEntry>();
		List<NetHarassEntry> mlist = dbHelper.query(NetHarassEntry.class,
				"phone_type=" + typeName + " AND up_type =" + typeId, null);
		if (mlist.size() > 0) {
			resultList.addAll(mlist);
			for (NetHarassEntry item : resultList) {
				phoneList.add(item.getPhoneNum());
			}
		}
		netData.phoneList = phoneList;
		return netData;
	}

	/**
	 * 插入到本地数据库
	 */
	public void insert(NetHarassEntry mNetDate) {
		// The helper's insert result is discarded.
		dbHelper.insert(mNetDate);
	}
}
