/*
 * Maps model classes to table metadata by reading their fields and annotations. It resolves the
 * table name, the column names, the primary key, the supported field types, the column list and
 * the CREATE TABLE text. getFields gathers declared fields from the class up through its
 * superclasses, and every field lookup here goes through it. A column name is taken from @Column
 * name or value, then from @PrimaryKey name or value, and otherwise from the field name.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 映射模型类<br/>
 */
public final class ModelUtils {

	/**
	 * 获取数据表名称
	 * 
	 * @param clazz
	 * @return
	 */
	public static String getTableName(Class<?> clazz) {
		String tableName = null;
		TableName table = clazz.getAnnotation(TableName.class);
		if (table != null && !TextUtils.isEmpty(table.name()))
			tableName = table.name();
		else if (table != null && !TextUtils.isEmpty(table.value()))
			tableName = table.value();
		else
			tableName = clazz.getName().toLowerCase().replace('.', '_');
		return tableName;
	}

	/**
	 * 判断是否忽略以该标注修饰的字段
	 * 
	 * @param field
	 *            :字段对象
	 */
	public static boolean isIgnored(Field field) {
		if (field.getAnnotation(IgnoreColumn.class) != null)
			return true;
		return false;
	}

	/**
	 * 获取主键字段
	 * 
	 * @param clazz
	 * @return
	 */
	public static Field getPrimaryKeyField(Class<?> clazz) {
		Field id = null;
		Field[] fields = getFields(clazz);
		if (fields == null)
			throw new RuntimeException("this model[" + clazz + "] has no field");
		// An @PrimaryKey field wins; only when none exists is a field named "_id" tried, then one
		// named "id"; null is returned if all three fail.
		for (Field field : fields)
			if (field.getAnnotation(PrimaryKey.class) != null) {
				id = field;
				break;
			}
		if (id == null) {
			for (Field field : fields)
				if ("_id".equals(field.getName())) {
					id = field;
					break;
				}
		}
		if (id == null)
			for (Field field : fields)
				if ("id".equals(field.getName())) {
					id = field;
					break;
				}
		return id;
	}

	/**
	 * 判断该字段是否是处理主键并且设置了主键自增长
	 * 
	 * @param primaryKeyField
	 * @return
	 */
	public static boolean isAutoIncrement(Field primaryKeyField) {
		// Fields without @PrimaryKey always report false.
		PrimaryKey primaryKey = primaryKeyField.getAnnotation(PrimaryKey.class);
		if (primaryKey != null)
			return primaryKey.autoIncrement();
		return false;
	}

	/**
	 * 获取数据表字段集合
	 * 
	 * @return
	 */
	@SuppressWarnings("static-access")
	public static List<ColumnInfo> getColumns(Class<?> clazz) {
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		try {
			Field[] fields = getFields(clazz);
			// Resolves to "id" when the class has no primary key field, so a plain field named id
			// is then left out of the columns.
			String primaryKeyColumn = getPrimaryKeyName(clazz);
			for (Field field : fields) {
				if (isIgnored(field))
					continue;
				if (!isSupportedType(field))
					continue;
				// 处理主键字段
				if (field.getName().equals(primaryKeyColumn))
					continue;
				// A PrimaryKeyInfo is stored in a List<ColumnInfo>, so it is a ColumnInfo subtype
				// and carries each regular column's metadata here.
				PrimaryKeyInfo primaryKey = new PrimaryKeyInfo();
				primaryKey.setName(getColumnName(field));// 字段名称
				primaryKey.setFieldName(field.getName());
				primaryKey.setType(field.getType());// 字段类型
				// 设置默认值
				Column column = field.getAnnotation(Column.class);
				// A blank or whitespace-only defaultValue is stored as null.
				if (column != null && column.defaultValue().trim().length() != 0)
					primaryKey.setDefaultValue(column.defaultValue());
				else
					primaryKey.setDefaultValue(null);
				Column col = field.getAnnotation(Column.class);
				// Fields without @Column get length 1.
				if (col != null)
					primaryKey.setLength(col.length());
				else
					primaryKey.setLength(1);
				columns.add(primaryKey);
			}
		} catch (Exception e) {
			// Any reflection failure is rethrown unchecked with its original message and cause.
			throw new RuntimeException(e.getMessage(), e);
		}
		return columns;
	}

	/**
	 * 该字段类型是否受支持
	 * 
	 * @param field
	 * @return
	 */
	public static boolean isSupportedType(Field field) {
		Class<?> type = field.getType();
		// Every primitive type is accepted, including boolean and char.
		if (type.equals(String.class) || type.equals(Integer.class)
				|| type.equals(Byte.class) || type.equals(Long.class)
				|| type.equals(Double.class) || type.equals(Float.class)
				|| type.equals(Character.class) || type.equals(Short.class)
				|| type.equals(Boolean.class) || type.equals(Date.class)
				|| type.equals(java.util.Date.class)
				|| type.equals(java.sql.Date.class) || type.isPrimitive())
			return true;
		return false;
	}

	public static String getCreateTableSql(Class<?> clazz) throws DbException {
		TableInfoParser.init();
		TableInfo table = TableInfoParser.parse(clazz);
		PrimaryKeyInfo primary = table.getPrimaryKey();
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(table.getTableName());
		sb.append(" ( ");
		// Only an int or Integer key becomes INTEGER, with AUTOINCREMENT when flagged; any other
		// key type becomes TEXT. With no key, an auto-increment "id" column is added.
		if (primary != null) {// 如果有主键
			Class<?> primaryClazz = primary.getType();
			if (primaryClazz == int.class || primaryClazz == Integer.class) {
				if (primary.isAutoIncrement())
					sb.append("\"").append(primary.getName())
							.append("\"    INTEGER PRIMARY KEY AUTOINCREMENT,");
				else
					sb.append("\"").append(primary.getName())
							.append("\"    INTEGER PRIMARY KEY,");
			} else
				sb.append("\"").append(primary.getName())
						.append("\"    TEXT PRIMARY KEY,");
		} else
			// 没有主键
			sb.append("\"id\"    INTEGER PRIMARY KEY AUTOINCREMENT,");
		for (ColumnInfo column : table.getColumns()) {
			sb.append(column.getName() + " ");
			// 判断类型
			if (column.getType() == String.class)
				sb.append(" VARCHAR ");
			else if (column.getType() == Boolean.class)
				sb.append(" BOOLEAN ");
			else if (column.getType() == Date.class)
				sb.append(" DATE ");
			else
				sb.append(" " + column.getType().getSimpleName() + " ");
			sb.append(",");
		}
		// Removes the trailing comma. With no regular columns, this is the comma after the primary
		// key clause.
		sb.deleteCharAt(sb.length() - 1);
		sb.append(" )");
		String sqlMessage = "创建表语句:" + sb.toString();
		ObjectTracer.pauseTraces();
		return sb.toString();
	}

	/**
	 * 获取字段名称
	 * 
	 * @param field
	 * @return
	 */
	public static String getColumnName(Field field) {
		String columnName = null;
		Column column = field.getAnnotation(Column.class);
		// The order of checks sets precedence: @Column name, @Column value, @PrimaryKey name,
		// @PrimaryKey value, then the field name.
		if (column != null && column.name().trim().length() != 0)
			columnName = column.name();
		else if (column != null && column.value().trim().length() != 0)
			columnName = column.value();
		else {// 尝试看看是不是主键字段
			PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
			if (primaryKey != null && primaryKey.name().trim().length() != 0) {
				columnName = primaryKey.name();
			} else if (primaryKey != null && primaryKey.value().trim().length() != 0) {
				columnName = primaryKey.value();
			} else
				// 都不是，则使用原有名称
				columnName = field.getName();
		}
		return columnName;
	}

	/**
	 * 获取类及其父类声明的全部字段（子类实体带上父类的字段）
	 */
	public static Field[] getFields(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		// Fields of the subclass come first, then each superclass in turn; the walk stops before
		// Object.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass())
			for (Field field : c.getDeclaredFields())
				fields.add(field);
		return fields.toArray(new Field[fields.size()]);
	}

	/**
	 * 获取主键字段名称
	 * 
	 * @param clazz
	 * @return
	 */
	private static String getPrimaryKeyName(Class<?> clazz) {
		// Falls back to "id" when getPrimaryKeyField returns null.
		String name = "id";
		Field field = getPrimaryKeyField(clazz);
		if (field != null)
			name = field.getName();
		return name;
	}
}
