/*
 * Implements the system data-access operations over Android content providers: call log, SMS and
 * MMS, phone and SIM contacts. A single instance is created lazily from the first context given.
 * It shares its content resolver with the number matcher and with a contact provider chosen by SDK
 * version. Row readers rely on fixed column orders in the projection arrays; hasRows positions a
 * cursor on its first row and closeQuietly releases it. Time windows compare message dates in
 * milliseconds against the current clock.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog.Calls;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.torrovik.mobileguard.tmsecure.module.aresengine.AbsSysDao;
import com.torrovik.mobileguard.tmsecure.module.aresengine.CallLogEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.ContactEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.SmsEntity;
import com.torrovik.mobileguard.tmsecure.utils.SDKUtil;
import com.torrovik.mobileguard.tmsecure.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * System data access for call logs, SMS/MMS messages and contacts.
 */
public final class SysDaoImpl extends AbsSysDao {
    
    /**
     * SMS uri
     */
    private static final Uri smsUri = Uri.parse("content://sms");
    
    /**
     * SMS inbox uri
     */
    private static final Uri smsInboxUri = Uri.parse("content://sms/inbox");
    
    /**
     * MMS uri
     */
    private static final Uri mmsUri = Uri.parse("content://mms");
    
    /**
     * MMS inbox uri
     */
    private static final Uri mmsInboxUri = Uri.parse("content://mms/inbox");
    
    /**
     * MMS outbox uri
     */
    private static final Uri mmsOutboxUri = Uri.parse("content://mms/outbox");
    
    /**
     * Sim contact uri
     */
    private static final Uri simUri = Uri.parse("content://icc/adn");
    
    /**
     * Call log columns
     */
    private final String[] callLogColumns = {
            Calls._ID, // 0
            Calls.NUMBER, // 1
            Calls.CACHED_NAME, // 2
            Calls.TYPE, // 3
            Calls.DURATION, // 4
            Calls.DATE // 5
    };
    
    /**
     * SMS columns
     */
    private final String[] smsColumns = {
            "_id", // 0
            "address", // 1
            "type", // 2
            "body", // 3
            "date", // 4
            "person", // 5
            "thread_id" // 6
    };
    
    /**
     * MMS columns
     */
    private final String[] mmsColumns = {
            "_id", // 0
            "sub", //1
            "date", // 2
            "msg_box" // 3
    };
    
    /**
     * MMS address columns
     */
    private final String[] mmsAddrColumns = {
            "address", // 0
            "charset", // 1
            "type", // 2
            "contact_id", // 3
    };
    
    /**
     * singleton instance
     */
    private volatile static SysDaoImpl instance;
    
    /**
     * application context
     */
    Context context;
    
    /**
     * Content resolver
     */
    ContentResolver resolver;
    
    /**
     * contact provider, acted as selector.
     */
    ContactProvider contactProvider;
    
    /**
     * match the incoming number
     */
    private NumberMatcher numberMatcher;
    
    /**
     * Constructor
     * 
     * @param context
     */
    private SysDaoImpl(Context context) {
        this.context = context;
        resolver = context.getContentResolver();
        // API levels below 5 use the legacy People/Phones provider and newer ones the modern
        // provider; both get this object and query through its resolver.
        contactProvider = SDKUtil.getSDKVersion() < 5 ? new LegacyContactProvider(this)
                : new ModernContactProvider(this);
        numberMatcher = new NumberMatcher(this);
    }
    
    /**
     * @param context
     * @return Singleton instance
     */
    public static SysDaoImpl getInstance(Context context) {
        // Double-checked locking on the volatile field; once an instance exists, the context
        // passed by later calls is ignored.
        if (instance == null) {
            synchronized (SysDaoImpl.class) {
                if (instance == null)
                    instance = new SysDaoImpl(context);
            }
        }
        return instance;
    }
    
    /**
     * @param cursor
     * @return SMS entity
     */
    private static SmsEntity toSmsEntity(Cursor cursor) {
        SmsEntity sms = new SmsEntity();
        // Indexes follow smsColumns: id, address, type, body, date; person and thread_id are
        // fetched but not read here.
        sms.id = cursor.getInt(0);
        sms.phonenum = cursor.getString(1);
        sms.type = cursor.getInt(2);
        sms.body = cursor.getString(3);
        sms.date = cursor.getLong(4);
        return sms;
    }
    
    /**
     * @param cursor
     * @return call log entity
     */
    private static CallLogEntity toCallLogEntity(Cursor cursor) {
        CallLogEntity entity = new CallLogEntity();
        entity.id = cursor.getInt(0);
        // Index 2, the cached name, is skipped; spaces and dashes are removed, so "+1 555-0100"
        // becomes "+15550100".
        entity.phonenum = cursor.getString(1).replaceAll("[ -]+", "");
        entity.type = cursor.getInt(3);
        entity.duration = cursor.getLong(4);
        entity.date = cursor.getLong(5);
        return entity;
    }
    
    /**
     * @param cursor
     * @return false if the input cursor contains no data.
     */
    static boolean hasRows(Cursor cursor) {
        // Returns false for a null cursor or one with no rows; on true the cursor sits on row 0,
        // which callers read before calling moveToNext.
        return null != cursor && cursor.moveToFirst();
    }
    
    /**
     * Closing cursor safely.
     * 
     * @param cursor
     */
    static void closeQuietly(Cursor cursor) {
        // Null and already-closed cursors are skipped, so this can follow any query result.
        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }
    }
    
    @Override
    public boolean contains(String testWord) {
        new DaoHelper((byte) 0);
        NumberMatcher matcher = numberMatcher;
        // Short-circuits, so an invalid number is never hashed; a match result of -1 means no hit,
        // and any other value counts as contained.
        return PhoneNumberUtil.isValidNumber(testWord)
                && (matcher.match(PhoneNumberUtil.computeNumberHash(testWord)) != -1);
    }
    
    @Override
    public List<CallLogEntity> getAllCallLog() {
        List<CallLogEntity> callLogList = new ArrayList<CallLogEntity>();
        // Uses the provider's default call-log order; rows whose number fails validation are
        // skipped rather than ending the loop.
        Cursor cursor = resolver.query(Calls.CONTENT_URI, callLogColumns, null, null, Calls.DEFAULT_SORT_ORDER);
        if (hasRows(cursor)) {
            while (!cursor.isAfterLast()) {
                String number = cursor.getString(1);
                if (PhoneNumberUtil.isValidNumber(number)) {
                    callLogList.add(toCallLogEntity(cursor));
                }
                cursor.moveToNext();
            }
        }
        // close cursor to release resource
        closeQuietly(cursor);
        return callLogList;
    }
    
    @Override
    public List<ContactEntity> getAllContact() {
        List<ContactEntity> contactList = null;
        try {
            // A failure in the provider is reported as an empty list.
            contactList = contactProvider.getContacts();
        } catch (Exception e) {
            contactList = new ArrayList<ContactEntity>();
        }
        return contactList;
    }
    
    @Override
    public CallLogEntity getLastCallLog() {
        CallLogEntity entity = null;
        Cursor cursor = null;
        try {
            // Sorting by _id descending puts the most recently inserted entry first; only that row
            // is converted.
            cursor = resolver.query(Calls.CONTENT_URI, callLogColumns, null, null, Calls._ID + " DESC");
            if (hasRows(cursor)) {
                entity = toCallLogEntity(cursor);
            }
        } catch (Exception e) {
        } finally {
            // Any query or read failure leaves entity null, and the cursor is still closed here.
            if (cursor != null) {
                closeQuietly(cursor);
            }
        }
        if (entity != null) {
            String number = entity.phonenum;
            // A one-character number is reported as the literal string "null": a stored "5"
            // becomes "null", while "5551234" is kept.
            entity.phonenum = number.length() == 1 ? "null" : number;
        }
        return entity;
    }
    
    @Override
    public SmsEntity getLastInBoxSms(int milis, int read) {
        SmsEntity sms = null;
        // type=1 selects received messages; read is inserted as given, so 0 asks for unread
        // messages and 1 for read ones.
        String selArg0 = "type=1 AND read=" + read;
        // find last received message
        Cursor cursor = resolver.query(smsUri, smsColumns, selArg0, null, "_id DESC");
        if (hasRows(cursor)) {
            sms = toSmsEntity(cursor);
            long smsLag = System.currentTimeMillis() - sms.date;
            // milis counts seconds: with milis=60, a message dated 90000 ms ago is dropped, as is
            // one dated in the future; a negative milis disables the check.
            if (milis >= 0 && (smsLag > milis * 1000 || smsLag < 0)) {
                // discard the message when it is outside the time window.
                sms = null;
            }
        }
        closeQuietly(cursor);
        return sms;
    }
    
    @Override
    public SmsEntity getLastOutBoxMms(int milis) {
        // msg_box=4 selects the MMS outbox.
        String selArg = "msg_box=4";
        Cursor cursor = resolver.query(mmsUri, mmsColumns, selArg, null, "_id DESC");
        SmsEntity entity = null;
        if (hasRows(cursor)) {
            entity = new SmsEntity();
            
            int id = cursor.getInt(0);
            String subject = cursor.getString(1);
            // MMS dates are stored in seconds, so they are scaled to milliseconds to match SMS
            // entities.
            long date = cursor.getLong(2) * 1000;
            int box = cursor.getInt(3);
            
            entity.id = id;
            
            Uri qUri = Uri.withAppendedPath(mmsUri, id + "/" + "addr");
            SmsAddressInfo ainfo = new SmsAddressInfo((byte) 0);
            Cursor qcursor = resolver.query(qUri, mmsAddrColumns, null, null, null);
            if (hasRows(qcursor)) {
                String address = qcursor.getString(0);
                int charset = qcursor.getInt(1);
                qcursor.getInt(2);
                int contact_id = qcursor.getInt(3);
                
                ainfo.contactId = contact_id;
                // The stored address is decoded through its charset into a string.
                ainfo.address = new EncodedStringValue(charset, StringUtil.getBytes(address)).getString();
            }
            
            closeQuietly(qcursor);
            
            entity.phonenum = ainfo.address;
            // box is always 4 under the selection above, so type becomes 2, the value the SMS
            // queries use for sent messages.
            entity.type = box == 4 ? 2 : 1;
            entity.body = "sub:" + subject;
            entity.date = date;
            
            // Dropped when older than milis seconds: with milis=30 and a date 40 s ago, date+30000
            // is less than now. Unlike the inbox check, there is no negative-milis bypass and no
            // future-date test.
            if (entity.date + milis * 1000 < System.currentTimeMillis()) {
                entity = null;
            }
        }
        closeQuietly(cursor);
        return entity;
    }
    
    @Override
    public SmsEntity getLastOutBoxSms(int milis) {
        SmsEntity sms = null;
        // type=2 selects sent messages.
        String selArg0 = "type=2";
        // find last sent message
        Cursor cursor = resolver.query(smsUri, smsColumns, selArg0, null, "_id DESC");
        if (hasRows(cursor)) {
            sms = toSmsEntity(cursor);
            // Uses the same seconds window as the MMS outbox, so an entry older than milis seconds
            // becomes null.
            if (sms.date + milis * 1000 < System.currentTimeMillis()) {
                sms = null;
            }
        }
        closeQuietly(cursor);
        return sms;
    }
    
    @Override
    public List<ContactEntity> getSimContact() {
        String[] columns = {
                "_id", // 0
                "name", // 1
                "number" // 2
        };
        
        List<ContactEntity> list = new ArrayList<ContactEntity>();
        ContactEntity contactEntity;
        Cursor cursor = null;
        try {
            // query the content resolver to get SIM data
            cursor = resolver.query(simUri, columns, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            // If the SIM provider query throws, an empty list is returned before any cursor is
            // touched.
            return list;
        }
        if (cursor != null && hasRows(cursor)) {
            while (!cursor.isAfterLast()) {
                contactEntity = new ContactEntity();
                // Columns are looked up by name here, unlike the fixed indexes used elsewhere.
                contactEntity.id = cursor.getInt(cursor.getColumnIndex("_id"));
                contactEntity.name = cursor.getString(cursor.getColumnIndex("name"));
                contactEntity.phonenum = cursor.getString(cursor.getColumnIndex("number"));
                contactEntity.isSimContact = true;
                // Entries without a number are skipped.
                if (contactEntity.phonenum != null) {
                    list.add(contactEntity);
                }
                cursor.moveToNext();
            }
        }
        closeQuietly(cursor);
        return list;
    }
    
    @Override
    public boolean insert(SmsEntity sms) {
        boolean result = false;
        // protocolType 0 writes an SMS row; 1 parses raw MMS PDU bytes and persists them to the
        // MMS inbox; any other value returns false.
        if (sms.protocolType == 0) {
            // insert sms
            ContentValues values = new ContentValues();
            values.put("address", sms.phonenum);
            values.put("body", sms.body);
            values.put("date", sms.date);
            values.put("read", sms.read);
            values.put("type", sms.type);
            
            // Success means the provider returned a row URI; a null URI gives false.
            Uri uri = resolver.insert(smsUri, values);
            result = uri != null;
        } else if (sms.protocolType == 1) {
            // insert mms data
            if (sms.raw != null) {
                // The PDU bytes come from the "data" byte-array extra of raw.
                byte[] data = sms.raw.getByteArrayExtra("data");
                // persist message
                GenericPdu pdu = new PduParser(data, false).parse();
                if (pdu != null) {
                    Uri uri = null;
                    PduPersister persister = PduPersister.getPduPersister(context);
                    if (persister != null) {
                        try {
                            // A failure to persist is caught and leaves uri null, so the method
                            // returns false.
                            uri = persister.persist(pdu, mmsInboxUri, true, false, null);
                        } catch (MmsException e) {
                            e.printStackTrace();
                        }
                    }
                    result = uri != null;
                }
            }
        }
        return result;
    }
    
    @Override
    public boolean remove(CallLogEntity callLog) {
        // Deletes by id alone; returns true only when at least one row was removed.
        String callLogUpdArg0 = "_id=" + callLog.id;
        int resultCode = resolver.delete(Calls.CONTENT_URI, callLogUpdArg0, null);
        return resultCode > 0;
    }
    
    @Override
    public boolean remove(SmsEntity sms) {
        // Deletes from the whole SMS table by id, so inbox and sent messages alike can match.
        String smsIdArg0 = "_id=" + sms.id;
        int resultCode = resolver.delete(smsUri, smsIdArg0, null);
        return resultCode > 0;
    }
    
    @Override
    public boolean supportThisPhone() {
        return false;
    }
    
}
