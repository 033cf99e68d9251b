/*
 * Stores per-app traffic records through the shared DatabaseHelper, one row per package name.
 * insert looks the package up with hasData, then updates the existing row or adds a new one.
 * getByInterval reads rows whose date lies in a range, and deleteOneMonth removes rows older than
 * one month. A single lazily created instance is shared, so every caller works against the same
 * helper.
 */
package com.torrovik.mobileguard.traffic.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * APP流量使用记录数据访问层
 * */
public class SafereAppTrafficRecordDal {
	private static SafereAppTrafficRecordDal instance;
	private DatabaseHelper mDbHelper;
	private Context mContext;

	private SafereAppTrafficRecordDal(Context context) {//构造方法
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(mContext);
	}

	public static SafereAppTrafficRecordDal getInstance(Context context) {
		//判断上下文不存在时抛出运行时异常
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new SafereAppTrafficRecordDal(context);
		}

		return instance;
	}

	/**
	 * 删除一个月以前的记录
	 * */
	public void deleteOneMonth() {
		Calendar dateTimeStart = Calendar.getInstance();//日历
		dateTimeStart.setTimeInMillis(System.currentTimeMillis());//时间毫秒
		// The cutoff is the current time minus one calendar month, in milliseconds; rows whose
		// date is below it are removed.
		dateTimeStart.add(Calendar.MONTH, -1);//设置过去一个月
		mDbHelper.delete(SafereAppTrafficRecordEntity.class, " " + "date"//根据日期删除流量数据
				+ "<'" + String.valueOf(dateTimeStart.getTimeInMillis()) + "'");
	}

	/**
	 * 根据时间区间查询流量使用记录
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @return 满足条件的记录列表
	 * */
	public List<SafereAppTrafficRecordEntity> getByInterval(long startTime, long endTime) {
		List<SafereAppTrafficRecordEntity> list = new ArrayList<SafereAppTrafficRecordEntity>();
		// BETWEEN includes both ends, so a record stamped exactly at startTime or endTime is
		// returned.
		return mDbHelper.query(SafereAppTrafficRecordEntity.class, "date"
				+ " BETWEEN '" + startTime + "' AND '" + endTime + "'", null);
	}

	/**
	 * 根据包名判断指定APP是否有流量使用记录
	 * 
	 * @param entry
	 *            中包名不能为空
	 * @return 满足条件的记录列表
	 * */
	public List<SafereAppTrafficRecordEntity> hasData(
			SafereAppTrafficRecordEntity entry) {
		List<SafereAppTrafficRecordEntity> list = new ArrayList<SafereAppTrafficRecordEntity>();
		// Returns the matching rows rather than a boolean; insert tests the list size for
		// presence.
		return mDbHelper.query(SafereAppTrafficRecordEntity.class,
				"package_name" + "='" + entry.getPackageName() + "'", null);
	}

	/**
	 * 插入或更新用户APP流量数据
	 * 
	 * 
	 * @param entry
	 * */
	public void insert(SafereAppTrafficRecordEntity entry) {
		// An existing row for the package is overwritten with entry's values, otherwise a new row
		// is added. This keeps one row per package as long as all writes go through this method.
		if (hasData(entry).size() > 0) {
			mDbHelper.update(entry, "package_name" + "="
					+ "'" + entry.getPackageName() + "'");
		}else{
			mDbHelper.insert(entry);
		}
		

	}
}
