/*
 * Holds three distinct int flags that tell apart day, month and whole-package data running out.
 */
package com.torrovik.mobileguard.traffic.entity;

public class ExceedPackage {

	/**
	 * 当天日用完标识.
	 */
	public final static int FLAG_DAY_PACKAGE = 1;

	/**
	 * 当月用完标识.
	 */
	public final static int FLAG_MONTH_PACKAGE = 2;

	/**
	 * 用完整个套餐标识.
	 */
	public final static int FLAG_USED_PACKAGE = 3;
}
