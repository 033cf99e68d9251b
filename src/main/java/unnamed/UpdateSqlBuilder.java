package unnamed;

import java.lang.reflect.Field;

/**
 * 创建更新Sql语句：给了条件按条件更新，否则按主键更新；主键本身不更新
 */
public final class UpdateSqlBuilder extends SqlBuilder {

	@Override
	public final String buildSql() throws IllegalAccessException, DbException {
		Field primaryKey = ModelUtils.getPrimaryKeyField(clazz);
		StringBuilder sb = new StringBuilder("UPDATE ").append(tableName).append(" SET ");
		boolean first = true;
		for (Field field : ModelUtils.getFields(clazz)) {
			if (!isColumn(field) || field.equals(primaryKey))
				continue;
			if (!first)
				sb.append(",");
			first = false;
			sb.append(ModelUtils.getColumnName(field)).append(" = ?");
			bindArgs.add(toValue(field, object));
		}
		if (first)
			throw new DbException("没有可更新的字段");
		if (where != null && where.trim().length() > 0) {
			sb.append(" WHERE ").append(where);
		} else {
			if (primaryKey == null)
				throw new DbException("没有主键，不能按主键更新");
			WhereClause whereClause = new WhereClause();
			whereClause.add(ModelUtils.getColumnName(primaryKey), toValue(primaryKey, object));
			sb.append(toWhereSql(whereClause));
		}
		return sb.toString();
	}
}
