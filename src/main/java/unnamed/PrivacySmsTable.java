package unnamed;

/**
 * querySmsList treats read = 0 as unread. Because of IF NOT EXISTS, an existing table keeps its
 * old columns.
 */
public final class PrivacySmsTable {
    // 表名
    public static String tableName = "privacy_sms";
    // 电话号码字段名
    public static String phoneColumn = "phone";
    // 联系人姓名字段名
    public static String nameColumn = "name";
    // 短信时间字段名
    public static String dateColumn = "date";
    // 短信内容字段名
    public static String bodyColumn = "body";
    // 已读标识字段名
    public static String readColumn = "read";
    // 状态字段名
    public static String statusColumn = "status";
    // 短信类型字段名
    public static String typeColumn = "type";
    
    // 创建表SQL
    public static String createSql = "CREATE TABLE IF NOT EXISTS " + PrivacySmsTable.tableName + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            PrivacySmsTable.nameColumn + " VARCHAR(20)," + 
            PrivacySmsTable.phoneColumn + " VARCHAR(20)," + 
            PrivacySmsTable.dateColumn + " LONG," +
            PrivacySmsTable.bodyColumn + " TEXT," +
            PrivacySmsTable.readColumn + " INTEGER," +
            PrivacySmsTable.typeColumn + " INTEGER," + 
            PrivacySmsTable.statusColumn + " INTEGER" + 
            ");";
}
