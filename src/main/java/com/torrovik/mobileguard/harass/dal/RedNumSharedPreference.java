/*
 * Caches red-list numbers as boolean keys in the private preferences file
 * red_num_sharedpreference, so getNum can check a number without a database query. RedHistoryDal
 * adds and removes keys as its rows change, and setLocalRed refills the keys from the table.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import unnamed.ObjectTracer;

/**
 * @description 用red_num_sharedpreference缓存红名单号码
 * 
 */
public class RedNumSharedPreference {
	private SharedPreferences sp;
	private String preferenceName = "red_num_sharedpreference";
	private Context mContext;
	private static RedNumSharedPreference instance;
	/**
	 * One editor is made in the constructor and reused; every write calls commit, which saves to
	 * disk synchronously.
	 */
	private SharedPreferences.Editor editor;

	private RedNumSharedPreference(Context context) {
		mContext = context;
		sp = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		editor = sp.edit();

	}

	public static RedNumSharedPreference getInstance(Context context) {
		if (instance == null) {
			instance = new RedNumSharedPreference(context);
		}
		return instance;
	}

	/**
	 * 新增红名单电话号码
	 */
	public void addRedNumToShared(String number) {
		editor.putBoolean(number, true).commit();
	}

	/**
	 * 清空缓存
	 */
	public void delAll() {
		editor.clear().commit();
	}

	/**
	 * 删除红名单电话号码
	 * 
	 * @param number
	 */
	public void delRedNumFromShared(String number) {
		editor.remove(number).commit();
	}

	/**
	 * 获取红名单数据
	 * 
	 * @param number
	 * @return
	 */
	public boolean getNum(String number) {
		// The input is reduced before the lookup: +86 138-0013-8000 becomes 13800138000. A null
		// number throws here, and an unknown number gives false.
		number = number.replaceAll("-", "");
		number = number.replaceAll(" ", "");
		number = number.replace("+86", "");
		return sp.getBoolean(number, false);
	}

	/**
	 * 向SharePreference中存放数据
	 */
	public void setLocalRed() {
		ObjectTracer.clearTraces();

		RedHistoryDal rd = RedHistoryDal.getInstance(mContext);
		// Keys are only added here; keys for numbers no longer in the table stay until delAll or
		// delRedNumFromShared removes them.
		List<String> dataMap = rd.getNumberMap();
		for (String data : dataMap) {
			String info = "setLocal Num:" + data;
			ObjectTracer.clearTraces();
			editor.putBoolean(data, true).commit();
		}
	}
}
