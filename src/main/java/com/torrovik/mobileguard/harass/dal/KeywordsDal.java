/*
 * Thin wrapper over the shared DatabaseHelper for keyword rows, using a single lazily created
 * instance; whole entities are listed, inserted, updated and deleted.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.KeyWordEntity;

import java.util.List;

/**
 * 关键字数据访问
 */
public class KeywordsDal {
	private static KeywordsDal instance;
	DatabaseHelper mDbHelper;
	private Context mContext;

	private KeywordsDal(Context context) {
		this.mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	/**
	 * Only a first call with a null context throws; once the instance exists, the context argument
	 * is ignored.
	 */
	public static KeywordsDal getInstance(Context context) {
		if (context == null && instance == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new KeywordsDal(context);
		}
		return instance;
	}

	/**
	 * 删除对象
	 */
	public boolean delete(KeyWordEntity obj) {
		// Every method re-fetches the helper from the stored context if the field is null, then
		// returns the helper's own result.
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete(obj);
	}

	/**
	 * 获取全部数据
	 */
	public List<KeyWordEntity> getAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(KeyWordEntity.class, null, null);
	}

	/**
	 * 插入数据
	 */
	public boolean insert(KeyWordEntity obj) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(obj);
	}

	/**
	 * 更新数据
	 */
	public boolean update(KeyWordEntity obj) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.update(obj);
	}
}
