package unnamed;

/**
 * isPrivacyContact looks up the phone column with "+86" removed, so numbers should be stored
 * without it.
 */
public final class PrivacyContactTable {
    // 表名
    public static String tableName = "privacy_contact";
    // 联系人姓名字段名
    public static String nameColumn = "name";
    // 电话号码字段名
    public static String phoneColumn = "phone";
    // 通话类型字段名
    public static String callTypeColumn = "call_type";
    // 日期字段名
    public static String dateColumn = "date";
    
    // 创建表SQL
    public static String createSql = "CREATE TABLE IF NOT EXISTS " + PrivacyContactTable.tableName + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            PrivacyContactTable.nameColumn + " VARCHAR(20)," + 
            PrivacyContactTable.phoneColumn + " VARCHAR(20)," + 
            PrivacyContactTable.dateColumn + " LONG," +
            PrivacyContactTable.callTypeColumn + "  INTEGER" + 
            ");";
}
