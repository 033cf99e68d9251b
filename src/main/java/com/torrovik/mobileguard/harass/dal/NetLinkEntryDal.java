/*
 * Keeps network contacts in the NetLinkPhone table and mirrors them into the whitelist through
 * WhiteHistoryDal. insert adds the whitelist entry before the contact, delete removes it before
 * the contact, and update can refresh its name. Besides the shared DatabaseHelper, it holds a raw
 * SQLiteDatabase opened in the constructor, which getAllLinkMap reopens if closed and queries
 * directly. Number clauses are built with phoneValue.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.entity.net.NetLinkEntry;

import java.util.HashMap;
import java.util.List;

import unnamed.DbCallback;

/***
 * 网络联系人数据处理 添加号码的同时与白名单做关联插入
 */
public class NetLinkEntryDal {
	private static NetLinkEntryDal instance;
	private Context context;
	private DatabaseHelper dbHelpe; // 本地数据库
	private WhiteHistoryDal iHarassLogDao;
	private SQLiteDatabase db;

	private NetLinkEntryDal(Context com) {
		this.context = com;
		dbHelpe = DatabaseHelper.getInstance(context);
		// Opened once here and kept for the direct cursor query in getAllLinkMap.
		db = dbHelpe.getmDatabase().open((DbCallback) null);
		iHarassLogDao = WhiteHistoryDal.getInstance(context);
	}

	public static NetLinkEntryDal getInstance(Context com) {
		// Unlike the other access classes, a null context on the first call returns null instead
		// of throwing.
		if (instance == null && com != null) {
			instance = new NetLinkEntryDal(com);
		}
		return instance;
	}

	/**
	 * Digit-only numbers with an optional plus are spliced bare. Anything else is quoted by
	 * DatabaseUtils.sqlEscapeString, which doubles embedded single quotes, e.g. "010-1234" becomes
	 * '010-1234'.
	 */
	private static String phoneValue(String phoneNumber) {
		if (phoneNumber.matches("\\+?\\d+")) {
			return phoneNumber;
		}
		return DatabaseUtils.sqlEscapeString(phoneNumber);
	}

	/**
	 * 删除网络联系人，并删除对应白名单
	 */
	public void delete(String phoneNumber) {
		if (iHarassLogDao == null) {
			iHarassLogDao = WhiteHistoryDal.getInstance(context);
		}
		// The whitelist entry is removed only when WhiteHistoryDal reports one for the number; the
		// contact row is deleted either way.
		Boolean exits = iHarassLogDao.exits(phoneNumber);
		if (exits) {
			iHarassLogDao.delebyNumber(phoneNumber);
		}
		dbHelpe.delete(NetLinkEntry.class, "phone_num =" + phoneValue(phoneNumber));
	}

	/**
	 * 判断是否存在网络联系人
	 */
	public boolean exits(String phoneNumber) {
		List<NetLinkEntry> link = dbHelpe.query(NetLinkEntry.class,
				"phone_num =" + phoneValue(phoneNumber), null);
		// A null result counts as no match.
		return (link != null && link.size() > 0);
	}

	/**
	 * 查询所有电话本
	 */
	public List<NetLinkEntry> getAllLink() {
		return dbHelpe.query(NetLinkEntry.class, null, null);
	}

	/**
	 * 查询所有电话簿，号码到名称的映射
	 */
	public synchronized HashMap<String, String> getAllLinkMap() {
		HashMap<String, String> result = new HashMap<String, String>();
		Cursor cursor = null;
		try {
			// The kept handle may have been closed, so it is reopened before querying.
			if (!db.isOpen()) {
				db = dbHelpe.getmDatabase().open((DbCallback) null);
			}
			cursor = db.query("NetLinkPhone", null, null, null, null, null,
					null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				String name = cursor
						.getString(cursor
								.getColumnIndex("phone_name"));
				String phone = cursor
						.getString(cursor
								.getColumnIndex("phone_num"));
				// Keyed by number, so when two rows share a number the later row's name wins.
				result.put(phone, name);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * @return the dbHelpe
	 */
	public DatabaseHelper getDbHelpe() {
		return dbHelpe;
	}

	/**
	 * 添加网络联系人，同时加入白名单
	 */
	public void insert(NetLinkEntry mNetLinkEntry) {
		if (iHarassLogDao == null) {
			iHarassLogDao = WhiteHistoryDal.getInstance(context);
		}
		// The whitelist entry gets the contact's number, name and the current time and is written
		// before the contact row; neither insert's result is checked.
		WhiteListEntity mWhiteListEntity = new WhiteListEntity();
		mWhiteListEntity.setPhoneNumber(mNetLinkEntry.getPhoneNum());
		mWhiteListEntity.setDisplayName(mNetLinkEntry.getPhone_name());
		mWhiteListEntity.setDateTime(System.currentTimeMillis());
		iHarassLogDao.insert(mWhiteListEntity);
		dbHelpe.insert(mNetLinkEntry);
	}

	/**
	 * 更新网络联系人，isEditName 为 true 时同时更新已存在的白名单
	 */
	public void update(NetLinkEntry mNetLinkEntry, Boolean isEditName) {
		// With isEditName false only the contact row changes. When true, an existing whitelist
		// entry gets the new name and time via updateNoNet, but a missing one is not created.
		if (isEditName) {
			if (iHarassLogDao == null) {
				iHarassLogDao = WhiteHistoryDal.getInstance(context);
			}
			Boolean exits = iHarassLogDao.exits(mNetLinkEntry.getPhoneNum());
			if (exits) {
				WhiteListEntity mWhiteList = new WhiteListEntity();
				mWhiteList.setPhoneNumber(mNetLinkEntry.getPhoneNum());
				mWhiteList.setDisplayName(mNetLinkEntry.getPhone_name());
				mWhiteList.setDateTime(System.currentTimeMillis());
				iHarassLogDao.updateNoNet(mWhiteList);
			}
		}
		dbHelpe.update(mNetLinkEntry);
	}
}
