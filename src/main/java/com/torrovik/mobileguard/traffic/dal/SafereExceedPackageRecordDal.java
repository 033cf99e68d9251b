/*
 * Stores app over-limit traffic records through the shared DatabaseHelper, keyed by the pair of
 * flag and timestamp. insert queries that pair through hasData, then updates the matching rows or
 * inserts a new one. Two range queries read rows by timestamp, one of them also filtering by flag,
 * and deleteOneMonth removes rows older than one month. A single lazily created instance is shared
 * by all callers.
 */
package com.torrovik.mobileguard.traffic.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.traffic.entity.SafereExceedPackageRecordEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * APP日超出流量使用数据记录
 * */
public class SafereExceedPackageRecordDal {
	private static SafereExceedPackageRecordDal instance;
	private DatabaseHelper mDbHelper;

	private SafereExceedPackageRecordDal(Context context) {
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	public static SafereExceedPackageRecordDal getInstance(Context context) {
		// The context is only needed, and only checked, on the first call; later calls return the
		// existing instance even when passed null.
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException(
						"The argument context can't be null!!!");
			}
			instance = new SafereExceedPackageRecordDal(context);
		}

		return instance;
	}

	/**
	 * 删除一个月之前的超出流量数据
	 * */
	public void deleteOneMonth() {
		Calendar dateTimeStart = Calendar.getInstance();
		dateTimeStart.setTimeInMillis(System.currentTimeMillis());
		// Calendar.add clamps the day of month when the earlier month is shorter, so the cutoff
		// can be fewer than 31 days back; rows with a timestamp below it are deleted.
		dateTimeStart.add(Calendar.MONTH, -1);
		mDbHelper.delete(SafereExceedPackageRecordEntity.class, " "
				+ "timestamp" + "<'" + String.valueOf(dateTimeStart.getTimeInMillis()) + "'");
	}

	/**
	 * 根据时间区间，获取APP超出流量使用数据
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @return 超出流量使用记录
	 * */
	public List<SafereExceedPackageRecordEntity> getByInterval(long startTime,
			long endTime) {
		List<SafereExceedPackageRecordEntity> list = new ArrayList<SafereExceedPackageRecordEntity>();
		// Both bounds are inclusive, the same as the BETWEEN used for app records.
		return mDbHelper.query(SafereExceedPackageRecordEntity.class,
				"timestamp" + ">='" + startTime + "' and " + "timestamp"
						+ "<='" + endTime + "'", null);
	}

	/**
	 * 根据时间区间和flag，获取APP超出流量使用数据
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param flagValue
	 *            超出流量类型值
	 * @return 满足条件的超出流量使用数据列表
	 * */
	public List<SafereExceedPackageRecordEntity> getByIntervalOfFlag(
			long startTime, long endTime, int flagValue) {
		List<SafereExceedPackageRecordEntity> list = new ArrayList<SafereExceedPackageRecordEntity>();
		// The same inclusive range with an extra equality test on flag; the flag value is quoted
		// like the timestamps.
		return mDbHelper.query(SafereExceedPackageRecordEntity.class, "timestamp"
				+ ">='" + startTime + "' and " + "timestamp" + "<='" + endTime
				+ "' and flag='" + flagValue + "'", null);
	}

	/**
	 * 根据flag和日期查询记录
	 * 
	 * @param entry
	 * @return 满足条件的记录列表
	 * */
	public List<SafereExceedPackageRecordEntity> hasData(
			SafereExceedPackageRecordEntity entry) {
		List<SafereExceedPackageRecordEntity> list = new ArrayList<SafereExceedPackageRecordEntity>();
		// A record is identified by both flag and exact timestamp, so two entries with the same
		// flag but different timestamps stay as separate rows.
		return mDbHelper.query(SafereExceedPackageRecordEntity.class, "flag"
				+ "='" + entry.getFlag() + "' and " + "timestamp" + "='"
				+ entry.getTimestamp() + "'", null);

	}

	/**
	 * 插入或更新app超出流量数据
	 * 
	 * @param entry
	 * */
	public void insert(SafereExceedPackageRecordEntity entry) {
		if (hasData(entry).size() > 0) {
			// The update condition repeats hasData's condition, so every row with this flag and
			// timestamp receives entry's values.
			mDbHelper.update(entry, "flag" + "='"
					+ entry.getFlag() + "' and " + "timestamp" + "='"
					+ entry.getTimestamp() + "'");
		} else {
			mDbHelper.insert(entry);
		}

	}
}
