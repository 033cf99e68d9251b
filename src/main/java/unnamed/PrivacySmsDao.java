package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the private SMS and contact tables of the local privacy database through one shared,
 * lazily created instance.
 */
public final class PrivacySmsDao {
    private static PrivacySmsDao instance;
    public PrivacyDbHelper dbHelper;
    
    private PrivacySmsDao(Context context) {
        if (dbHelper == null) {
            dbHelper = PrivacyDbHelper.getInstance(context);
        }
    }
    
    /**
     * Not synchronized. Only the context from the first call is ever used.
     */
    public static PrivacySmsDao getInstance(Context context) {
        if (instance == null) {
            instance = new PrivacySmsDao(context);
        }
        return instance;
    }
    
    /**
     * Returns one number's messages, oldest first. When showAll is false, only rows whose read
     * column is 0 are returned. The number must match the stored phone exactly.
     */
    public final List<SmsMessage2> querySmsList(String phoneNumber, boolean showAll) {
        // 新建list,存放短信信息
        List<SmsMessage2> smsList = new ArrayList<SmsMessage2>();
        
        // 得到数据库
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        // query
        Cursor cursor;
        if (showAll) {
            cursor = db.query(
                PrivacySmsTable.tableName,
                new String[] {
                    PrivacySmsTable.phoneColumn, 
                    PrivacySmsTable.nameColumn, 
                    PrivacySmsTable.bodyColumn, 
                    PrivacySmsTable.dateColumn, 
                    PrivacySmsTable.readColumn, 
                    PrivacySmsTable.statusColumn, 
                    PrivacySmsTable.typeColumn
                }, 
                PrivacySmsTable.phoneColumn + "=?", 
                new String[] { phoneNumber }, 
                null, 
                null, 
                "date asc"
            );
        } else {
            cursor = db.query(
                PrivacySmsTable.tableName,
                new String[] {
                    PrivacySmsTable.phoneColumn, 
                    PrivacySmsTable.nameColumn, 
                    PrivacySmsTable.bodyColumn, 
                    PrivacySmsTable.dateColumn, 
                    PrivacySmsTable.readColumn, 
                    PrivacySmsTable.statusColumn, 
                    PrivacySmsTable.typeColumn
                }, 
                PrivacySmsTable.phoneColumn + "=? and " + PrivacySmsTable.readColumn + "=0", 
                new String[] { phoneNumber }, 
                null, 
                null, 
                "date asc"
            );
        }
        
        // 遍历游标
        while (cursor.moveToNext()) {
            // These indices follow the projection order above, so the two must change together.
            String phone = cursor.getString(0);
            String name = cursor.getString(1);
            String body = cursor.getString(2);
            Long date = cursor.getLong(3);
            int read = cursor.getInt(4);
            int status = cursor.getInt(5);
            int type = cursor.getInt(6);
            
            // 生成短信类
            SmsMessage2 smsMessage = new SmsMessage2(
                phone,
                name,
                date,
                body,
                read,
                status,
                type
            );
            
            // 添加到list
            smsList.add(smsMessage);
        }
        
        // 关闭游标
        if (cursor != null) {
            cursor.close();
        }
        
        return smsList;
    }
    
    /**
     * Special codes are never treated as privacy contacts. A null number throws before any lookup.
     */
    public final boolean isPrivacyContact(String phoneNumber) {
        boolean isPrivacy = false;
        
        // 首先判断号码是不是特殊号码
        if (!PhoneNumbers.isSpecialCode(phoneNumber)) {
            // 去掉+86
            String cleanedNumber = phoneNumber;
            if (phoneNumber.startsWith("+86")) {
                // replace removes every "+86" in the string, not only the leading one. For example
                // "+86123" becomes "123".
                cleanedNumber = phoneNumber.replace("+86", "");
            }
            
            // 查询隐私联系人表
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query(
                PrivacyContactTable.tableName,
                new String[] { PrivacyContactTable.nameColumn, PrivacyContactTable.phoneColumn },
                PrivacyContactTable.phoneColumn + "=?",
                new String[] { cleanedNumber },
                null, null, null
            );
            
            // 如果能够查到记录就是隐私联系人
            isPrivacy = (cursor != null && cursor.getCount() > 0);
            
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return isPrivacy;
    }
}
