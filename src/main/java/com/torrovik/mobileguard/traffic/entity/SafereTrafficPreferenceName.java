package com.torrovik.mobileguard.traffic.entity;

/**
 * Stored preferences are looked up by these string values, so changing a value loses access to
 * data saved under the old key. The values use the prefix safre_ while the constants use SAFERE_,
 * so use the constants rather than retyping the strings.
 */
public class SafereTrafficPreferenceName {

	/** 流量配置文件名称 TRAFFIC_PREFERENCE_NAME. */
	public static final String TRAFFIC_PREFERENCE_NAME = "traffic_preference";

	/** SAFERE_DAY_VALUE 日流量包. */
	public static final String SAFERE_DAY_VALUE = "safre_day_value";
	/** SAFERE_MONTH_VALUE 月流量包. */
	public static final String SAFERE_MONTH_VALUE = "safre_month_value";
	/** SAFERE_RANK_VALUE 流量排行数量. */
	public static final String SAFERE_RANK_VALUE = "safre_rank_value";

	/** SAFERE_DAY_USED 日用记录流量包. */
	public static final String SAFERE_DAY_USED = "safre_day_used";
	/** SAFERE_MONTH_USED 月用记录流量包. */
	public static final String SAFERE_MONTH_USED = "safre_month_used";
	/** SAFERE_INSERT_TIME 插入时间. */
	public static final String SAFERE_INSERT_TIME = "safre_insert_time";
	/** SAFERE_DAY_DATE 记录日期. */
	public static final String SAFERE_DAY_DATE = "safre_day_date";
	/** SAFERE_MONTH_DATE 记录月份. */
	public static final String SAFERE_MONTH_DATE = "safre_month_date";
	/** SAFERE_RANK_DATE 上次流量排行,应用流量时间. */
	public static final String SAFERE_RANK_DATE = "safre_rank_date";
	/**
	 * SAFERE_USED_DATE 流量记录时间.
	 */
	public static final String SAFERE_USED_DATE = "safre_used_date";
	/**
	 * SAFERE_MONTH_YESTERDAY 月流量包表的昨天数据.
	 */
	public static final String SAFERE_MONTH_YESTERDAY = "safre_month_yesterday";

	/** TRAFFIC_RANK_NAME 流量排行配置文件 TRAFFIC_RANK_NAME. */
	public static final String TRAFFIC_RANK_NAME = "traffic_rank_preference";
	
	/** TRAFFIC_OUT_MONTH 月流量包配置文件 . */
	public static final String TRAFFIC_OUT_MONTH = "traffic_out_month";
}
