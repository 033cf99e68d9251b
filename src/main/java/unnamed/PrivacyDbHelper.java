package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One helper for the privacy database, at schema version 1.
 */
public final class PrivacyDbHelper extends SQLiteOpenHelper {
    private static PrivacyDbHelper instance;
    
    private PrivacyDbHelper(Context context) {
        this(context, "pricay.db");
    }
    
    private PrivacyDbHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
    }
    
    /**
     * The first non-null context wins. A null context throws only while no instance exists. Not
     * synchronized.
     */
    public static PrivacyDbHelper getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("The argument context can't be null!!!");
            }
            instance = new PrivacyDbHelper(context);
        }
        return instance;
    }
    
    /**
     * Runs only when the database file is first created, and creates all three tables together.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // 创建隐私联系人表
        db.execSQL(PrivacyContactTable.createSql);
        // 创建隐私短信表
        db.execSQL(PrivacySmsTable.createSql);
        // 创建隐私通话表
        db.execSQL(PrivacyCallTable.createSql);
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
