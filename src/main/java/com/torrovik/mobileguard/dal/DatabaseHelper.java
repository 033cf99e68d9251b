package com.torrovik.mobileguard.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CursorMapper;
import unnamed.DbCallback;
import unnamed.DbException;
import unnamed.DbHandle;
import unnamed.ModelUtils;
import unnamed.SqlBuilder;
import unnamed.SqlBuilderFactory;

/**
 * 本地数据库 mobileguard2.db 的操作类，单例。所有读写都走 DbHandle 的同一个连接，
 * 所以调用者在 getmDatabase().openDatabase(null) 上开启的事务也包含这里的写入。
 * 数据表由实体类生成：TABLES 里的在建库时创建，其余在第一次用到该类时创建。
 */
public class DatabaseHelper {
	private static final String TAG = "DatabaseHelper";
	private static final int DATABASE_VERSION = 1;
	/** 本库的实体类（按类名列出，建库时建表） */
	private static final String[] TABLES = {
			"com.torrovik.mobileguard.harass.entity.BlackListEntity",
			"com.torrovik.mobileguard.harass.entity.WhiteListEntity",
			"com.torrovik.mobileguard.harass.entity.RedListEntity",
			"com.torrovik.mobileguard.harass.entity.PrivacyListEntity",
			"com.torrovik.mobileguard.harass.entity.SmsHistoryEntity",
			"com.torrovik.mobileguard.harass.entity.CallHistoryEntity",
			"com.torrovik.mobileguard.harass.entity.KeyWordEntity",
			"com.torrovik.mobileguard.harass.entity.NumberRemarkEntity",
			"com.torrovik.mobileguard.harass.entity.SmsReportEntry",
			"com.torrovik.mobileguard.harass.entity.net.NetHarassEntry",
			"com.torrovik.mobileguard.harass.entity.net.NetLinkEntry",
			"com.torrovik.mobileguard.harass.entity.net.NetContectsEntry",
			"com.torrovik.mobileguard.harass.station.entity.LogInfo",
			"com.torrovik.mobileguard.home.entry.AppLockEntry",
			"com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry",
			"com.torrovik.mobileguard.protect.entity.InstallRecordEntry",
			"com.torrovik.mobileguard.protect.entity.RunningRecordEntry",
			"com.torrovik.mobileguard.protect.entity.VirusRecordEntry",
			"com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry",
			"com.torrovik.mobileguard.security.entry.InstallAppEntry",
			"com.torrovik.mobileguard.security.entry.ScanLogEntry",
			"com.torrovik.mobileguard.traffic.entity.AppTrafficLockEntity",
			"com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy",
			"com.torrovik.mobileguard.traffic.entity.NetworkEntity",
			"com.torrovik.mobileguard.traffic.entity.NightTrafficEntity",
			"com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity",
			"com.torrovik.mobileguard.traffic.entity.SafereExceedPackageRecordEntity" };
	private static DatabaseHelper instance;

	private final DbHandle mDatabase;
	private final String[] tables;
	private final Set<Class<?>> createdTables = Collections.synchronizedSet(new HashSet<Class<?>>());

	protected DatabaseHelper(Context context, String name, String[] tables) {
		this.tables = tables;
		mDatabase = new DbHandle(context.getApplicationContext(), name, DATABASE_VERSION);
		mDatabase.openDatabase(new DbCallback() {
			@Override
			public void onCreate(SQLiteDatabase db) {
				createTables(db);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				createTables(db);
			}
		});
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null)
			instance = new DatabaseHelper(context, "mobileguard2.db", TABLES);
		return instance;
	}

	public DbHandle getmDatabase() {
		return mDatabase;
	}

	private void createTables(SQLiteDatabase db) {
		for (Class<?> clazz : tableClasses())
			createTable(db, clazz);
	}

	private List<Class<?>> tableClasses() {
		List<Class<?>> list = new ArrayList<Class<?>>();
		for (String name : tables) {
			try {
				list.add(Class.forName(name));
			} catch (ClassNotFoundException e) {
				Log.w(TAG, "实体类不存在: " + name);
			}
		}
		return list;
	}

	private void createTable(SQLiteDatabase db, Class<?> clazz) {
		try {
			db.execSQL(ModelUtils.getCreateTableSql(clazz));
			createdTables.add(clazz);
		} catch (DbException e) {
			Log.e(TAG, "建表失败: " + clazz.getName(), e);
		}
	}

	/**
	 * 取得共享连接，并确保该实体类的数据表已建立
	 */
	private SQLiteDatabase open(Class<?> clazz) {
		SQLiteDatabase db = mDatabase.openDatabase(null);
		if (clazz != null && !createdTables.contains(clazz))
			createTable(db, clazz);
		return db;
	}

	private Boolean write(int type, Class<?> clazz, Object entity, String where) {
		SqlBuilder builder = SqlBuilderFactory.getInstance().createSqlBuilder(type);
		if (entity != null)
			builder.setObject(entity);
		else
			builder.setClazz(clazz);
		builder.setCondition(false, where, null, null, null, null);
		try {
			String sql = builder.getSqlStatement();
			open(clazz).execSQL(sql, builder.getBindArgs());
			return Boolean.TRUE;
		} catch (DbException e) {
			Log.e(TAG, e.getMessage(), e);
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return Boolean.FALSE;
	}

	public Boolean insert(Object entity) {
		return write(0, entity.getClass(), entity, null);
	}

	/**
	 * 按主键更新
	 */
	public Boolean update(Object entity) {
		return write(1, entity.getClass(), entity, null);
	}

	/**
	 * 按条件更新（主键列不变）
	 */
	public Boolean update(Object entity, String where) {
		return write(1, entity.getClass(), entity, where);
	}

	public Boolean update(String table, ContentValues values, String where, String[] whereArgs) {
		try {
			open(null).update(table, values, where, whereArgs);
			return Boolean.TRUE;
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
			return Boolean.FALSE;
		}
	}

	/**
	 * 删除与实体各非空字段（自增主键除外）都相同的行
	 */
	public Boolean delete(Object entity) {
		return write(2, entity.getClass(), entity, null);
	}

	public Boolean delete(Class<?> clazz, String where) {
		return write(2, clazz, null, where);
	}

	public Boolean delete(String table, String where, String[] whereArgs) {
		try {
			open(null).delete(table, where, whereArgs);
			return Boolean.TRUE;
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
			return Boolean.FALSE;
		}
	}

	public void execSQL(String sql, Object[] bindArgs) {
		try {
			if (bindArgs == null)
				open(null).execSQL(sql);
			else
				open(null).execSQL(sql, bindArgs);
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public <T> List<T> query(Class<T> clazz, String where, String orderBy) {
		return query(clazz, false, where, null, null, orderBy, null);
	}

	public <T> List<T> query(Class<T> clazz, boolean distinct, String where,
			String groupBy, String having, String orderBy, String limit) {
		SqlBuilder builder = SqlBuilderFactory.getInstance().createSqlBuilder(3);
		builder.setClazz(clazz);
		builder.setCondition(distinct, where, groupBy, having, orderBy, limit);
		try {
			String sql = builder.getSqlStatement();
			return CursorMapper.cursorToList(clazz, open(clazz).rawQuery(sql, null));
		} catch (DbException e) {
			Log.e(TAG, e.getMessage(), e);
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return new ArrayList<T>();
	}

	/**
	 * 清空本库各数据表（从旧版备份恢复前调用，恢复会重新导入各表）
	 */
	public void deleteBackupTable() {
		for (Class<?> clazz : tableClasses())
			delete(clazz, null);
	}
}
