package unnamed;

import java.lang.reflect.Field;

/**
 * 创建插入Sql语句。自增主键和值为 0 的整数主键不插入，由数据库分配
 */
public final class InsertSqlBuilder extends SqlBuilder {

	@Override
	public final String buildSql() throws IllegalAccessException, DbException {
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		Field primaryKey = ModelUtils.getPrimaryKeyField(clazz);
		for (Field field : ModelUtils.getFields(clazz)) {
			if (!isColumn(field) || ModelUtils.isAutoIncrement(field))
				continue;
			if (field.equals(primaryKey) && "0".equals(toValue(field, object)))
				continue;
			if (names.length() > 0) {
				names.append(",");
				marks.append(",");
			}
			names.append(ModelUtils.getColumnName(field));
			marks.append("?");
			bindArgs.add(toValue(field, object));
		}
		if (names.length() == 0)
			throw new DbException("没有可插入的字段");
		return "INSERT INTO " + tableName + " (" + names + ") VALUES (" + marks + ")";
	}
}
