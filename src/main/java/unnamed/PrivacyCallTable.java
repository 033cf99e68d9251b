package unnamed;

/**
 * createSql is built from the name fields when the class loads. Reassigning a field later does not
 * change the statement.
 */
public final class PrivacyCallTable {
    // 表名
    public static String tableName = "privacy_call";
    // 电话号码字段名
    public static String phoneColumn = "phone";
    // 联系人姓名字段名
    public static String nameColumn = "name";
    // 通话时间字段名
    public static String dateColumn = "date";
    // 通话类型字段名
    public static String typeColumn = "type";
    // 通话时长字段名
    public static String durationColumn = "duration";
    // 新电话标识字段名
    public static String newsColumn = "news";
    
    // 创建表SQL
    public static String createSql = "CREATE TABLE IF NOT EXISTS " + PrivacyCallTable.tableName + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            PrivacyCallTable.nameColumn + " VARCHAR(20)," + 
            PrivacyCallTable.phoneColumn + " VARCHAR(20)," + 
            PrivacyCallTable.dateColumn + " LONG," +
            PrivacyCallTable.durationColumn + " INTEGER," +
            PrivacyCallTable.newsColumn + " INTEGER," +
            PrivacyCallTable.typeColumn +" INTEGER" + 
            ");";
}
