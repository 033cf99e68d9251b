/*
 * Caches one reported SMS as public fields of the smsreport table: an id stored under the _id
 * column, the content, the send time and the sender number.
 */
package com.torrovik.mobileguard.harass.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.TableName;

/**
 * 短信举报缓存
 */
@TableName("smsreport")
public class SmsReportEntry implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
	//主键
	@Column(name="_id")
	public int id;
	//内容
	public String content;
	//发送时间
	public long date;
	//发送人号码
	public String address;

}
