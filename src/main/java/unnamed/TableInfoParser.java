package unnamed;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 解析实体类得到数据表信息，结果按类缓存
 */
public final class TableInfoParser {
	private static HashMap<String, TableInfo> tables;

	public static synchronized void init() {
		if (tables == null)
			tables = new HashMap<String, TableInfo>();
	}

	public static synchronized TableInfo parse(Class<?> clazz) throws DbException {
		if (clazz == null)
			throw new DbException("实体类不能为空");
		init();
		TableInfo table = tables.get(clazz.getName());
		if (table != null)
			return table;
		table = new TableInfo();
		table.setTableName(ModelUtils.getTableName(clazz));
		Field field = ModelUtils.getPrimaryKeyField(clazz);
		if (field != null) {
			PrimaryKeyInfo primaryKey = new PrimaryKeyInfo();
			primaryKey.setName(ModelUtils.getColumnName(field));
			primaryKey.setFieldName(field.getName());
			primaryKey.setType(field.getType());
			primaryKey.setAutoIncrement(ModelUtils.isAutoIncrement(field));
			table.setPrimaryKey(primaryKey);
		}
		table.setColumns(ModelUtils.getColumns(clazz));
		tables.put(clazz.getName(), table);
		return table;
	}
}
