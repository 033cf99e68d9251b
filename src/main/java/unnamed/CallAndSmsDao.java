package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads, copies and deletes system call-log and SMS entries for a number. It is one shared
 * instance that keeps the first context it is given.
 */
public final class CallAndSmsDao {
    private static CallAndSmsDao instance;
    public Context context;
    public ResetListener listener;
    
    private CallAndSmsDao(Context context) {
        this.context = context;
    }
    
    public static CallAndSmsDao getInstance(Context context) {
        if (instance == null) {
            instance = new CallAndSmsDao(context);
        }
        return instance;
    }
    
    /**
     * Returns the newest call-log entry matching the number with or without "+86", or null if none
     * matches. When isPrivacy is true, that entry is then deleted from the system log, so only the
     * returned record keeps it.
     */
    public final CallRecord queryLatestCall(String phoneNumber, boolean isPrivacy) {
        CallRecord callRecord = null;
        
        // Remove +86 if present
        String cleanNumber = phoneNumber.replace("+86", "");
        
        ContentResolver cr = context.getContentResolver();
        
        // Query call log, newest first
        Cursor cursor = cr.query(
            CallLog.Calls.CONTENT_URI,
            null,
            "number=? or number=? ",
            new String[]{cleanNumber, "+86" + cleanNumber},
            "date desc"
        );
        
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            
            // getColumnIndex returns -1 for a column the provider lacks, and the getter then
            // fails.
            String callId = cursor.getString(cursor.getColumnIndex(CallLog.Calls._ID));
            String callerName = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            long callDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
            int callDuration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
            String callNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            int isNew = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.NEW));
            int callType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
            
            // Create call record
            callRecord = new CallRecord();
            callRecord.name = callerName;
            callRecord.date = callDate;
            callRecord.duration = callDuration;
            callRecord.readFlag = isNew;
            callRecord.type = callType;
            callRecord.number = callNumber;
            
            // Delete the found call log entry if isPrivacy is true
            if (isPrivacy) {
                cr.delete(
                    CallLog.Calls.CONTENT_URI,
                    CallLog.Calls._ID + "=?",
                    new String[]{callId}
                );
            }
        }
        
        if (cursor != null) {
            cursor.close();
        }
        
        return callRecord;
    }
    
    /**
     * Returns every match in provider order. The list is empty, never null, when nothing matches
     * or the query returns null.
     */
    public final List<CallRecord> queryCallLogs(String phoneNumber) {
        // Remove +86 if present
        String cleanNumber = phoneNumber.replace("+86", "");
        
        // Get content resolver from context
        ContentResolver cr = context.getContentResolver();
        
        // Query call log for specific number
        Cursor cursor = cr.query(
            CallLog.Calls.CONTENT_URI,
            null,
            "number = ? or number = ? ",
            new String[]{cleanNumber, "+86" + cleanNumber},
            null
        );
        
        // Create list to hold results
        List<CallRecord> callRecords = new ArrayList<CallRecord>();
        
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Create new call record for each entry
                CallRecord callRecord = new CallRecord();
                
                // Extract data from cursor
                String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
                String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                int isNew = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.NEW));
                int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                
                // Set values in call record
                callRecord.name = name;
                callRecord.date = date;
                callRecord.duration = duration;
                callRecord.readFlag = isNew;
                callRecord.type = type;
                callRecord.number = number;
                
                // Add to list
                callRecords.add(callRecord);
            }
        }
        
        if (cursor != null) {
            cursor.close();
        }
        
        return callRecords;
    }
    
    /**
     * Each message is a separate insert. A failure partway leaves the earlier rows inserted.
     */
    public final void insertSmsList(List<SmsMessage2> smsMessages) {
        // Get content resolver from context
        ContentResolver cr = context.getContentResolver();
        Uri smsUri = Uri.parse("content://sms/");
        
        // Insert each SMS message
        for (SmsMessage2 smsMessage : smsMessages) {
            // Create content values for SMS
            ContentValues values = new ContentValues();
            values.put("address", smsMessage.phoneNumber);
            values.put("person", smsMessage.displayName);
            values.put("body", smsMessage.body);
            values.put("date", smsMessage.date);
            values.put("type", smsMessage.type);
            // Messages are written as read, so they do not appear as unread.
            values.put("read", "1");
            
            // Insert into SMS content provider
            cr.insert(smsUri, values);
        }
    }
    
    /**
     * Removes every call-log entry for the number, in both its plain and "+86" forms.
     */
    public final void deleteCallLogs(String phoneNumber) {
        // Remove +86 if present
        String cleanNumber = phoneNumber.replace("+86", "");
        
        // Get content resolver from context
        ContentResolver cr = context.getContentResolver();
        
        // Delete call logs for the specified number (both with and without +86)
        cr.delete(
            CallLog.Calls.CONTENT_URI,
            "number=? or number=?",
            new String[]{cleanNumber, "+86" + cleanNumber}
        );
    }
    
    public final void insertCallLogs(List<CallRecord> callRecords) {
        // Get content resolver from context
        ContentResolver cr = context.getContentResolver();
        
        // Insert each call record
        for (CallRecord callRecord : callRecords) {
            // Create content values for call log
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.CACHED_NAME, callRecord.name);
            values.put(CallLog.Calls.NUMBER, callRecord.number);
            values.put(CallLog.Calls.TYPE, callRecord.type);
            values.put(CallLog.Calls.DATE, callRecord.date);
            values.put(CallLog.Calls.DURATION, callRecord.duration);
            // Inserted calls are not flagged as new.
            values.put(CallLog.Calls.NEW, "0");
            
            // Insert into call log content provider
            cr.insert(CallLog.Calls.CONTENT_URI, values);
        }
    }
    
    /**
     * The number is matched exactly as given, with no "+86" handling. Any exception is printed,
     * and an empty or partial list is returned. A thread id is repeated once per message in it.
     */
    public final List<Long> querySmsThreadIds(String phoneNumber) {
        List<Long> threadIds = new ArrayList<Long>();
        
        try {
            // Build selection for SMS query
            String selection = "address" + " = ?";
            
            // Get content resolver from context
            ContentResolver cr = context.getContentResolver();
            Uri smsUri = Uri.parse("content://sms/");
            
            String[] projection = new String[] {
                "_id", "thread_id", "address", "person", "date", "body"
            };
            
            Cursor cursor = cr.query(smsUri, projection, selection, new String[]{phoneNumber}, null);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            // Index 1 is thread_id in the projection above.
                            long threadId = cursor.getLong(1);
                            threadIds.add(threadId);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return threadIds;
    }
    
    /**
     * Every returned message carries the cleaned number and an empty name, not the stored address.
     */
    public final List<SmsMessage2> querySmsByPhone(String phoneNumber) {
        // Remove +86 if present
        String cleanNumber = phoneNumber.replace("+86", "");
        
        // Build URI for SMS
        Uri smsUri = Uri.parse("content://sms/");
        
        // Get content resolver from context
        ContentResolver cr = context.getContentResolver();
        
        // Query SMS for specific phone number (both with and without +86)
        Cursor cursor = cr.query(
            smsUri,
            new String[]{"_id", "address", "body", "date", "read", "status", "type"},
            "address=? or address=? ",
            new String[]{cleanNumber, "+86" + cleanNumber},
            null
        );
        
        // Create list to hold results
        List<SmsMessage2> smsList = new ArrayList<SmsMessage2>();
        
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Extract data from cursor
                cursor.getString(0);
                String body = cursor.getString(2);
                long date = cursor.getLong(3);
                int read = cursor.getInt(4);
                int status = cursor.getInt(5);
                int type = cursor.getInt(6);
                
                // Create SmsMessage and add to list
                SmsMessage2 smsMessage = new SmsMessage2(
                    cleanNumber,
                    "",
                    date,
                    body,
                    read,
                    status,
                    type
                );
                smsList.add(smsMessage);
            }
        }
        
        if (cursor != null) {
            cursor.close();
        }
        
        return smsList;
    }
    
    public final void deleteSmsConversation(String phoneNumber) {
        // The listener is notified before the lookup and the delete.
        if (listener != null) {
            listener.onReset();
        }
        
        // Remove +86 if present
        String cleanNumber = phoneNumber.replace("+86", "");
        
        // Get content resolver from context
        ContentResolver cr = context.getContentResolver();
        Uri smsUri = Uri.parse("content://sms/");
        
        // Query to find thread_id for the phone number
        Cursor cursor = cr.query(
            smsUri,
            new String[]{"thread_id"},
            " address = ? OR address = ? ",
            new String[]{cleanNumber, "+86" + cleanNumber},
            null
        );
        
        // Delete conversation using thread_id
        if (cursor != null && cursor.moveToFirst()) {
            // Only the thread of the first matching message is deleted. A failed delete is printed
            // and ignored.
            String threadId = cursor.getString(cursor.getColumnIndex("thread_id"));
            Uri deleteUri = Uri.parse("content://sms/conversations/" + threadId);
            
            try {
                cr.delete(deleteUri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        if (cursor != null) {
            cursor.close();
        }
    }
}
