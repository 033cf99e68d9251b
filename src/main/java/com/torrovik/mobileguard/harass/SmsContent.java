/*
 * Reads the newest message from a given SMS content URI and returns it, with sender, address, body
 * and time, in a list of SmsHistoryEntity.
 */
package com.torrovik.mobileguard.harass;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class SmsContent {
	
	private Context context = null;
	private Uri uri = null;

	/**
	 * The list is kept per instance, so repeated getSmsInfo calls on one object append to the same
	 * list.
	 */
	List<SmsHistoryEntity> infos = new ArrayList<SmsHistoryEntity>();
	
	public SmsContent(Context context, Uri uri) {
		this.context = context;
		this.uri = uri;
	}
	
	/**
	 * 得到手机SMS短信息信息
	 * */
	public List<SmsHistoryEntity> getSmsInfo() {

		// 取得short信息
		String[] projection = new String[] { "_id", "address", "person",
				"body", "date", "type" };
		Cursor cursor = context.getContentResolver().query(uri,
				projection, null, null, "date desc");
		// With a null cursor the list comes back unchanged, which is empty for a fresh instance.
		if (cursor != null) {
			int nameColumn = cursor.getColumnIndex("person"); // 联系人姓名列序号
			int phoneNumberColumn = cursor.getColumnIndex("address");// 手机号列序号
			int smsbodyColumn = cursor.getColumnIndex("body"); // 短信内容列序号
			int dateColumn = cursor.getColumnIndex("date"); // 日期列序号
			cursor.getColumnIndex("type");
			// This is a single if rather than a loop, so only the first row is copied, and under
			// the date desc order that row is the newest message.
			if(cursor.moveToNext()){
				SmsHistoryEntity entity = new SmsHistoryEntity();
				// name
				entity.setDisplayName(cursor.getString(nameColumn));
				
				// 获取时间
				entity.setDateTime(cursor.getLong(dateColumn));

				// 手机号码
				entity.setPhoneNumber(cursor.getString(phoneNumberColumn));

				// 短信内容
				entity.setBody(cursor.getString(smsbodyColumn));
				infos.add(entity);
			}
			
			cursor.close();
		}
		return infos;
	}
}
