/*
 * Keeps privacy contacts and their SMS and call records in a private database reached through
 * PrivacySmsDao, and moves records between it and the system stores through CallAndSmsDao.
 * importContact adds a contact and moves its existing messages and calls into the private tables;
 * deleteContact moves them back out. Each write to the SMS or call tables calls refresh on the
 * registered ChatRefreshCallback or PhoneRefreshListener, if one is set. The class also observes
 * the system SMS and call log providers, builds notifications for pending hidden messages and
 * calls, and tracks the number whose chat is open.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.CallLog;
import android.util.Log;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyManager {
	private static PrivacyManager instance;
	private PasswordStore preferences;
	private Context context;
	private PrivacySmsDao dataHelper;
	private SmsObserver smsObserver;
	private CallObserver callObserver;
	private ChatRefreshCallback smsListener;
	private Notification smsNotification;
	private Notification callNotification;

	private PhoneRefreshListener callListener;
	private CallAndSmsDao backupHelper;
	/**
	 * Changed only through setCurrentNumber, which leaves it empty unless the number is a privacy
	 * contact.
	 */
	private String currentNumber = "";
	/**
	 * Shared across the process; within this class, notifyCall only reads its size to pick the
	 * notification title.
	 */
	public static List<String> pendingCalls = new ArrayList<String>();
	/**
	 * notifySms replaces this list with querySmsList(number, false) before choosing the title from
	 * its size.
	 */
	public static List<SmsMessage2> pendingSms = new ArrayList<SmsMessage2>();
	public boolean callObserving = false;
	public boolean smsObserving = false;
	/**
	 * Set by notifySms to whether the unread private messages come from more than one number.
	 */
	public static boolean differs = false;

	/**
	 * The context from the first call is kept for the life of the process, and later arguments are
	 * ignored.
	 */
	public static PrivacyManager getInstance(Context context) {
		if (null == instance) {
			instance = new PrivacyManager(context);
		}
		return instance;
	}

	/**
	 * commit writes the flag synchronously, so isPrivacyEnabled sees it as soon as this returns.
	 */
	public static void enablePrivacy() {
		PreferencesHolder.getDefaultPreferences(TAApplication.getInstance()).edit().putBoolean("priva_open", true).commit();
	}

	public static boolean isPrivacyEnabled() {
		// Privacy is off until enablePrivacy has stored "priva_open" (in the default prefs, where
		// the home tile reads it).
		return PreferencesHolder.getDefaultPreferences(TAApplication.getInstance()).getBoolean("priva_open", false);
	}

	/**
	 * Build.VERSION.SDK holds the API level as a string; if it does not parse, 0 is returned.
	 */
	public static int getSdkVersion() {
		int sdk = 0;
		try {
			sdk = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {

		}
		return sdk;
	}

	/**
	 * Both DAO singletons are fetched up front; every database method below goes through
	 * dataHelper.dbHelper.
	 */
	private PrivacyManager(Context context) {
		this.context = context;
		this.preferences = PasswordStore.getInstance(context);
		this.dataHelper = PrivacySmsDao.getInstance(context);
		this.backupHelper = CallAndSmsDao.getInstance(this.context);
	}

	/**
	 * 短信存放在数据库
	 * 
	 * @param messages
	 */
	public final void addSmsRecords(final List<SmsMessage2> messages) {
		// Inserts one row per message, with every "+86" removed from the number. There is no
		// duplicate check here, unlike addSms, and the listener is refreshed once after the whole
		// batch.
		SQLiteDatabase db = dataHelper.dbHelper.getWritableDatabase();

		for (SmsMessage2 message : messages) {
			
			ContentValues values = new ContentValues();
			values.put(PrivacySmsTable.nameColumn, message.displayName);
			values.put(PrivacySmsTable.phoneColumn, message.phoneNumber.replace("+86", ""));
			values.put(PrivacySmsTable.dateColumn, message.date);
			values.put(PrivacySmsTable.readColumn, message.readFlag);
			values.put(PrivacySmsTable.statusColumn, message.status);
			values.put(PrivacySmsTable.bodyColumn, message.body);
			values.put(PrivacySmsTable.typeColumn, message.type);

			db.insert(PrivacySmsTable.tableName, null, values);
			
		}
		if(smsListener != null){
			smsListener.refresh();
		}
	}

	/**
	 * Stores one message unless a row with the same number and date already exists, and returns
	 * true only when a row was inserted. Before that check, every stored message for the number is
	 * marked read, whether or not the insert happens. Unlike addSmsRecords, the number is stored
	 * as given, including any "+86".
	 */
	public final boolean addSms(final SmsMessage2 message) {
		SQLiteDatabase db = dataHelper.dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(PrivacySmsTable.nameColumn, message.displayName);
		values.put(PrivacySmsTable.phoneColumn, message.phoneNumber);
		values.put(PrivacySmsTable.dateColumn, message.date);
		values.put(PrivacySmsTable.readColumn, message.readFlag);
		values.put(PrivacySmsTable.statusColumn, message.status);
		values.put(PrivacySmsTable.bodyColumn, message.body);
		values.put(PrivacySmsTable.typeColumn, message.type);
		
		// mark the stored messages of this number as read
		String phoneNumber = message.phoneNumber;
		SQLiteDatabase readDb = dataHelper.dbHelper.getWritableDatabase();
		ContentValues readValues = new ContentValues();
		readValues.put(PrivacySmsTable.readColumn, 1);
		readDb.update(PrivacySmsTable.tableName, readValues, PrivacySmsTable.phoneColumn + "=?", new String[] { phoneNumber });
		
		// A match on both phoneNumber and date counts as a duplicate. insert returns the new row
		// id or -1, so index stays 0 or becomes -1 when nothing is stored, and both give false.
		boolean notExists = true;
		List<SmsMessage2> list=dataHelper.querySmsList(message.phoneNumber, false);
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).phoneNumber.equals(message.phoneNumber) && list.get(i).date==message.date){
				notExists = false;
			}
		}
		long index = 0;
		if(notExists){
			index = db.insert(PrivacySmsTable.tableName, null, values);
		}
		if(smsListener != null){
			smsListener.refresh();
		}
		return index > 0 ? true : false;
	}

	public final boolean addPrivacyContact(PrivacyContact contact) {
		// The check uses the number with "+86" removed. The date column gets the current
		// time, not contact.date.
		if(containsNumber(contact.phone)){
			return false;
		}
		ContentValues values = new ContentValues();
		values.put(PrivacyContactTable.nameColumn, contact.name);
		// Only a leading "+86" is stripped here. The caller's object is changed in place, so
		// importContact then queries the system stores with the stripped number.
		if (contact.phone.startsWith("+86")) {
			contact.phone = contact.phone.replace("+86", "");
		}
		values.put(PrivacyContactTable.phoneColumn, contact.phone);
		values.put(PrivacyContactTable.callTypeColumn, contact.callType);
		values.put(PrivacyContactTable.dateColumn, System.currentTimeMillis());
		dataHelper.dbHelper.getWritableDatabase().insert(PrivacyContactTable.tableName, null, values);
		return true;
	}

	/**
	 * Reads every contact row in storage order; the projection order matches the five-argument
	 * constructor, with callType before date.
	 */
	public final List<PrivacyContact> getPrivacyContacts() {
		Cursor cursor = dataHelper.dbHelper.getReadableDatabase().query(PrivacyContactTable.tableName,
				new String[] { "_id", PrivacyContactTable.nameColumn, PrivacyContactTable.phoneColumn,
						PrivacyContactTable.callTypeColumn, PrivacyContactTable.dateColumn }, null, null, null, null, null);
		List<PrivacyContact> contacts = new ArrayList<PrivacyContact>();
		while (cursor.moveToNext()) {
			contacts.add(new PrivacyContact(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
					cursor.getLong(4)));
		}
		if (cursor != null) {
			cursor.close();
		}
		return contacts;
	}

	/**
	 * Each number is stored with "+86" removed. The duration column receives record.type and the
	 * type column receives record.duration, and queryCallRecords reads them back the same crossed
	 * way, so a round trip returns each value to its original field. Both sides must change
	 * together.
	 */
	public final void addCallRecords(final List<CallRecord> records) {
		SQLiteDatabase db = dataHelper.dbHelper.getWritableDatabase();

		for (CallRecord record : records) {
			ContentValues values = new ContentValues();
			values.put(PrivacyCallTable.nameColumn, record.name);
			values.put(PrivacyCallTable.phoneColumn, record.number.replace("+86", ""));
			values.put(PrivacyCallTable.dateColumn, record.date);
			values.put(PrivacyCallTable.durationColumn, record.type);
			values.put(PrivacyCallTable.typeColumn, record.duration);
			values.put(PrivacyCallTable.newsColumn, record.readFlag);
			db.insert(PrivacyCallTable.tableName, null, values);
		}
		if(callListener != null){
			callListener.refresh();
		}
	}
	
	/**
	 * Uses the same column mapping as addCallRecords, but the read column is always 0 whatever
	 * record.readFlag holds.
	 */
	public final void addCallRecord(final CallRecord record) {
		SQLiteDatabase db = dataHelper.dbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(PrivacyCallTable.nameColumn, record.name);
			values.put(PrivacyCallTable.phoneColumn, record.number.replace("+86", ""));
			values.put(PrivacyCallTable.dateColumn, record.date);
			values.put(PrivacyCallTable.durationColumn, record.type);
			values.put(PrivacyCallTable.typeColumn, record.duration);
			values.put(PrivacyCallTable.newsColumn, 0);
			db.insert(PrivacyCallTable.tableName, null, values);
		
		if(callListener != null){
			callListener.refresh();
		}
	}

	/**
	 * Returns only rows whose stored number equals the argument exactly; the insert methods store
	 * numbers without "+86".
	 */
	public final List<CallRecord> queryCallRecords(String number) {
		List<CallRecord> records = new ArrayList<CallRecord>();
		Cursor cursor = dataHelper.dbHelper.getReadableDatabase().query(PrivacyCallTable.tableName,
				new String[] { PrivacyCallTable.phoneColumn, PrivacyCallTable.nameColumn, PrivacyCallTable.typeColumn,
						PrivacyCallTable.durationColumn, PrivacyCallTable.newsColumn, PrivacyCallTable.dateColumn },
				PrivacyCallTable.phoneColumn + "=?", new String[] { number }, null, null, null);
		while (cursor.moveToNext()) {
			CallRecord record = new CallRecord();
			record.number = cursor.getString(0);
			record.name = cursor.getString(1);
			record.duration = cursor.getInt(2);
			record.type = cursor.getInt(3);
			record.readFlag = cursor.getInt(4);
			record.date = cursor.getLong(5);
			records.add(record);
		}
		if (cursor != null) {
			cursor.close();
		}
		return records;
	}

	public final void deleteCallRecords(String number) {
		dataHelper.dbHelper.getWritableDatabase().delete(PrivacyCallTable.tableName, PrivacyCallTable.phoneColumn + "=?",
				new String[] { number });
		if(callListener != null){
			callListener.refresh();
		}
	}

	/**
	 * Removes every "+86", not only a leading one, before asking the DAO; a null number throws
	 * NullPointerException.
	 */
	public final boolean containsNumber(String number) {
		String tmpNumber = number.replace("+86", "");
		return dataHelper.isPrivacyContact(tmpNumber);
	}

	/**
	 * Matches both the bare number and its "+86" form. When several rows match, the last one read
	 * wins, and no match gives an empty string.
	 */
	public final String getContactName(String number) {
		if (number.startsWith("+86")) {
			number = number.replace("+86", "");
		}
		Cursor cursor = dataHelper.dbHelper.getReadableDatabase().query(PrivacyContactTable.tableName,
				new String[] { "_id", PrivacyContactTable.nameColumn, PrivacyContactTable.phoneColumn,
						PrivacyContactTable.callTypeColumn, PrivacyContactTable.dateColumn },
				PrivacyCallTable.phoneColumn + " = ? or " + PrivacyCallTable.phoneColumn + " = ? ",
				new String[] { number, "+86" + number }, null, null, null);
		String name = "";
		while (cursor.moveToNext()) {
			name = cursor.getString(cursor.getColumnIndex(PrivacyContactTable.nameColumn));
		}
		if (cursor != null) {
			cursor.close();
		}
		return name;
	}

	public final List<SmsMessage2> queryAllSms(String phoneNumber) {
		return dataHelper.querySmsList(phoneNumber, true);
	}

	public final void deleteSms(String phoneNumber) {
		SQLiteDatabase db = dataHelper.dbHelper.getWritableDatabase();
		db.delete(PrivacySmsTable.tableName, PrivacySmsTable.phoneColumn + "=?", new String[] { phoneNumber });
		if(smsListener != null){
			smsListener.refresh();
		}
	}

	public final void registerSmsObserver() {
		if (smsObserver == null) {
			smsObserver = new SmsObserver(new Handler(), this.context);

			this.context.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
			smsObserving = true;
		}
	}

	/**
	 * Watches the call log URI and its descendants; like the SMS observer, its Handler needs a
	 * Looper on the calling thread.
	 */
	public final void registerCallObserver() {
		callObserver = new CallObserver(new Handler(), this.context);
		context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callObserver);
		callObserving = true;
	}

	public final void setSmsListener(ChatRefreshCallback listener) {
		this.smsListener = listener;
	}

	public final void setCallListener(PhoneRefreshListener listener) {
		callListener = listener;
	}

	/**
	 * Refreshes pendingSms and differs, then returns without notifying when the chat for this
	 * number is the top activity. When more than one message is pending, the title gets a "(n)"
	 * count; with none pending, no event info is set.
	 */
	public final void notifySms(Class<?> cls,String number) {
		smsNotification = new Notification(R.drawable.small_luncher, context.getString(R.string.privacy_sms_notifi),
				System.currentTimeMillis());
		smsNotification.icon = R.drawable.small_luncher;
		smsNotification.flags = Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(context, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("flag", "sms");
		pendingSms = querySms(number);
		PendingIntent pi = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		
		if(hasMultipleSenders()){
			differs = true;
		}else{
			differs = false;
		}
		Log.e("privacy_debug", "isDiffer: "+differs);
		
		String topActivity = null;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most the top task. ComponentName.toString gives
		// "ComponentInfo{package/class}", so the text after '/' without the final '}' is the
		// activity class name.
		List<ActivityManager.RunningTaskInfo> run = am.getRunningTasks(1);
		if (run != null && run.size() > 0) {
			ComponentName topActivity1 = run.get(0).topActivity;
			String componentText = topActivity1.toString();
			topActivity = "";
			if (componentText.contains("/")) {
				topActivity = componentText.substring(componentText.indexOf("/") + 1, componentText.length() - 1);
			}
		}
		
		// no notification while the chat with this number is in front
		if (topActivity != null ? topActivity.equals("com.torrovik.mobileguard.ui.privacy.contact.ChatActivity") : false) {
			// The open chat's number is read from PasswordStore under KEY, and only that number
			// suppresses the notification.
			if (PasswordStore.getString(PasswordStore.KEY, "").equals(number)) {
				return;
			}
		}
		
		if (pendingSms.size() == 1) {
			smsNotification.setLatestEventInfo(context, context.getString(R.string.privacy_sms_notifi), context.getString(R.string.privacy_sms_notifi), pi);

		} else if (pendingSms.size() > 1) {
			smsNotification.setLatestEventInfo(context, context.getString(R.string.privacy_sms_notifi) + "(" + pendingSms.size() + ")",
					context.getString(R.string.privacy_sms_notifi), pi);

		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 22 means each call replaces the previous SMS notification instead of adding
		// a new one.
		nm.notify(22, smsNotification);
	}

	/**
	 * Follows the same pattern as notifySms, using notification id 21, request code 1 and the size
	 * of pendingCalls for the count, but without the top-activity check.
	 */
	public final void notifyCall(Class<?> cls) {
		callNotification = new Notification(R.drawable.small_luncher, context.getString(R.string.privacy_call_notifi),
				System.currentTimeMillis());
		callNotification.icon = R.drawable.small_luncher;
		callNotification.flags = Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(context, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("flag", "call");

		PendingIntent pi = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if(pendingCalls.size() == 1){
			callNotification.setLatestEventInfo(context, context.getString(R.string.privacy_call_notifi), context.getString(R.string.privacy_call_notifi), pi);	
		}else if(pendingCalls.size() > 1){
			callNotification.setLatestEventInfo(context, context.getString(R.string.privacy_call_notifi) + "(" + pendingCalls.size() + ")", context.getString(R.string.privacy_call_notifi), pi);
		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(21, callNotification);
	}

	/**
	 * Cancels only if this instance has built an SMS notification since it was created.
	 */
	public final void cancelSmsNotification() {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (smsNotification != null) {
			nm.cancel(22);
		}
	}

	public final void cancelCallNotification() {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (callNotification != null) {
			nm.cancel(21);
		}
	}

	private List<SmsMessage2> querySms(String number) {
		return dataHelper.querySmsList(number, false);
	}

	/**
	 * An empty string clears the number; otherwise "+86" is stripped and the number is kept only
	 * if it is a privacy contact. Any exception, including one from a null argument, also clears
	 * it.
	 */
	public final void setCurrentNumber(String currentNumber) {
		try{
			if("".equals(currentNumber)){
				this.currentNumber = "";
			}else{
				String curr = currentNumber.replace("+86", "");
				if(containsNumber(curr)){
					this.currentNumber =curr;
				}else{
					this.currentNumber = "";
				}
			}
		}catch(Exception e){
			this.currentNumber = "";
		}
	}

	public final String getCurrentNumber() {
		return currentNumber;
	}
	
	// true when the unread messages come from more than one number
	private boolean hasMultipleSenders(){
		// Reads all unread rows oldest first and compares each number with the first, returning at
		// the first difference; with no unread rows the result is false.
		List<SmsMessage2> unread = new ArrayList<SmsMessage2>();
		Cursor cursor = dataHelper.dbHelper.getReadableDatabase().query(PrivacySmsTable.tableName,
				new String[] { PrivacySmsTable.phoneColumn, PrivacySmsTable.nameColumn, PrivacySmsTable.bodyColumn,
						PrivacySmsTable.dateColumn, PrivacySmsTable.readColumn, PrivacySmsTable.statusColumn,
						PrivacySmsTable.typeColumn },
				PrivacySmsTable.readColumn + "= 0", null, null, null, "date asc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				unread.add(new SmsMessage2(cursor.getString(0), cursor.getString(1), cursor.getLong(3), cursor.getString(2),
						cursor.getInt(4), cursor.getInt(5), cursor.getInt(6)));
			}
			cursor.close();
		}
		if(unread.size()>0){
			String num = unread.get(0).phoneNumber;
			Log.e("privacy_debug", "num:"+num);
			for (SmsMessage2 item : unread) {
				Log.e("privacy_debug", "item:"+item.phoneNumber);
				if(!num.equals(item.phoneNumber)){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Adds the contact, then copies its SMS and calls from the system stores into the privacy
	 * tables and deletes them there (the reverse of deleteContact). False when already present.
	 */
	public final boolean importContact(PrivacyContact contact) {
		if (!addPrivacyContact(contact)) {
			return false;
		}
		// The copies run before the system-side deletes, so an exception during copying stops the
		// method before anything is removed from the system stores.
		addSmsRecords(backupHelper.querySmsByPhone(contact.phone));
		addCallRecords(backupHelper.queryCallLogs(contact.phone));
		backupHelper.deleteSmsConversation(contact.phone);
		backupHelper.deleteCallLogs(contact.phone);
		return true;
	}

	/**
	 * Each contact goes through deleteContact, so each one's records are moved back in turn.
	 */
	public final void removeContacts(List<PrivacyContact> contacts) {
		for (PrivacyContact contact : contacts) {
			deleteContact(contact.phone);
		}
	}

	/**
	 * Removes the contact row, then copies its private calls and messages back to the system
	 * stores through backupHelper before deleting them from the private tables. Copying before
	 * deleting keeps records from being lost. Listeners are refreshed after the contact delete and
	 * again after each table delete.
	 */
	public final void deleteContact(String phoneNumber){
		dataHelper.dbHelper.getWritableDatabase().delete(PrivacyContactTable.tableName,
				PrivacyContactTable.phoneColumn + "=?", new String[] { String.valueOf(phoneNumber) });
		if(smsListener != null){
			smsListener.refresh();
		}
		if (callListener != null) {
			callListener.refresh();
		}

		//取出所有通话记录和短信
		List<CallRecord> records = queryCallRecords(phoneNumber);
		// Both reads use the number exactly as given, so it must match the stored form, which has
		// no "+86".
		List<SmsMessage2> messages = queryAllSms(phoneNumber);
		

		backupHelper.insertSmsList(messages);
		backupHelper.insertCallLogs(records);

		deleteCallRecords(phoneNumber);


		if (callListener != null) {
			callListener.refresh();
		}
		deleteSms(phoneNumber);


		if (smsListener != null) {
			smsListener.refresh();
		}
	
		
	}
}
