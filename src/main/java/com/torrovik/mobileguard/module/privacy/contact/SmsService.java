package com.torrovik.mobileguard.module.privacy.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.SmsRecord;

/**
 * 读取系统短信库中的发件人（每个号码一条，按最近时间排序）
 */
public final class SmsService {
	private static SmsService instance;
	private final Context context;

	private SmsService(Context context) {
		this.context = context.getApplicationContext();
	}

	public static SmsService getInstance(Context context) {
		if (instance == null) {
			instance = new SmsService(context);
		}
		return instance;
	}

	public final List<SmsRecord> getAllMessages() {
		List<SmsRecord> records = new ArrayList<SmsRecord>();
		Set<String> seen = new HashSet<String>();
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms"), new String[] { "address", "date" }, null, null,
				"date DESC");
		if (cursor == null) {
			return records;
		}
		while (cursor.moveToNext()) {
			String number = cursor.getString(0);
			if (number == null || !seen.add(number)) {
				continue;
			}
			SmsRecord record = new SmsRecord();
			record.number = number;
			record.name = number;
			record.date = cursor.getLong(1);
			records.add(record);
		}
		cursor.close();
		return records;
	}
}
