/*
 * Watches the SMS provider and reads the newest message on each change. If its number, without
 * +86, is known to PrivacyManager and the message is not already stored there, it copies it into
 * that store. It then deletes matching copies from the system conversations, sends two broadcasts
 * and notifies for received messages. The enabled flag gates the copy. Below API 19, a reset
 * listener placed on the DAO can clear that flag.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;

import java.util.Iterator;
import java.util.List;

public final class SmsObserver extends ContentObserver{
	private Context context;
	private PrivacyManager blockManager;
	private CallAndSmsDao smsProvider;
	/**
	 * 是否接受控制
	 */
	boolean enabled = true;
	private boolean observing = true;
	public SmsObserver(Handler handler,Context context){
		super(handler);
		this.context = context;
		blockManager = PrivacyManager.getInstance(this.context);
		smsProvider = CallAndSmsDao.getInstance(this.context);
	}
	
	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);			
		try {
			// If either manager reference is null, it is fetched again, so a change notice can
			// still be handled.
			if(blockManager == null){
				blockManager = PrivacyManager.getInstance(context);
			}
			
			if(smsProvider == null){
				smsProvider = CallAndSmsDao.getInstance(context);
			}
			// 读取最新的一条短信
			CallAndSmsDao dao = smsProvider;
			Uri uri = Uri.parse("content://sms/");
			// Sorting by _id descending with "limit 0,1" returns only the newest row.
			Cursor cursor = dao.context.getContentResolver().query(uri,
					new String[]{"_id", "address", "body", "date", "read", "status", "type"}, null, null,
					"_id DESC limit 0,1");
			SmsMessage2 sms;
			if(cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst();
				cursor.getString(0);
				String address = cursor.getString(1);
				String body = cursor.getString(2);
				long date = cursor.getLong(3);
				int read = cursor.getInt(4);
				int status = cursor.getInt(5);
				int type = cursor.getInt(6);
				sms = new SmsMessage2(address, "", date, body, read, status, type);
			}else{
				sms = null;
			}
			if(cursor != null){
				cursor.close();
			}
			if(sms != null){
				String phoneNum = sms.phoneNumber;
				phoneNum.replace("+86", "");
				if(PrivacyManager.getSdkVersion() < 19){// API 19 以下由短信数据层回调关闭处理
		            ResetListener listener = new SmsResetListener(this);
					
		            smsProvider.listener = listener;
				}
				
				sms.phoneNumber = sms.phoneNumber.replace("+86", "");

				// A stored message with the same number and the same date marks this one as a
				// duplicate, and it is dropped. This keeps repeated change notices for one message
				// from copying it twice.
				List<SmsMessage2> smss = blockManager.queryAllSms(sms.phoneNumber);
				if(smss != null && smss.size() > 0){
					for(int i=0;i<smss.size();i++){
						if(smss.get(i) != null){
							if(smss.get(i).phoneNumber.equals(sms.phoneNumber) 
									&& smss.get(i).date == sms.date){
								sms = null;
							}
						}
					}
				}
				
				if(sms != null && blockManager.containsNumber(sms.phoneNumber)){
					if(enabled){
						sms.displayName = blockManager.getContactName(sms.phoneNumber);
						// A missing or empty contact name falls back to the number.
						if("".equals(sms.displayName) || sms.displayName == null){
							sms.displayName = sms.phoneNumber;
						}
						// Deletion, broadcasts and notification only run when the store accepts
						// the message.
						if(blockManager.addSms(sms)){
							try {
								// Blocks the calling thread for one second before deleting. An
								// interrupt skips the deletion, the broadcasts and the
								// notification.
								Thread.sleep(1000L);
								CallAndSmsDao smsDao = smsProvider;
								String smsBody = sms.body;
								ContentResolver resolver = smsDao.context.getContentResolver();
								List<Long> threadIds = smsDao.querySmsThreadIds(phoneNum);
								if(threadIds != null && threadIds.size() > 0){
									Iterator iterator = threadIds.iterator();
									while(iterator.hasNext()){
										// Within each of the number's threads, every message with
										// the same address and body is deleted, so identical texts
										// in that conversation go too.
										resolver.delete(Uri.parse("content://sms/conversations/" + (Long) iterator.next()),
												"address=? and body=?", new String[]{phoneNum, smsBody});
									}
								}
								Intent intent = new Intent("com.torrovik.privacy.msg.person");
								context.sendBroadcast(intent);
								
								Intent intentContact = new Intent("com.torrovik.privacy.contact");
								context.sendBroadcast(intentContact);
							
								// In the SMS provider, type 1 is the inbox, so only received
								// messages raise a notification.
								if(sms.type == 1){
									blockManager.notifySms(UnlockGesturePasswordActivity.class , sms.phoneNumber);
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							
						}
						
						// Sets the flag back to true after the attempt, whether or not the store
						// accepted the message.
						enabled = true;
					}
				}
				
			}
		}catch(Exception e){
			// Any error along the way is printed, and this change is otherwise ignored.
			e.printStackTrace();
		}
	}
	
}
