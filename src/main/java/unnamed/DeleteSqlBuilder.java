/*
 * Builds a DELETE statement for the tableName and object held by the SqlBuilder base. With no
 * object, the statement ends with getTableSuffix(). Otherwise buildWhere collects each usable
 * non-empty field of the model as a column name and value pair in a WhereClause, and toWhereSql
 * renders it.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * 创建删除Sql语句<br/>
 */
public final class DeleteSqlBuilder extends SqlBuilder {

	/**
	 * 构建约束条件<br>
	 * 
	 * @return
	 */
	private static WhereClause buildWhere(Object model)
			throws IllegalAccessException, DbException {
		Class<?> clazz = model.getClass();
		WhereClause whereClause = new WhereClause();
		// 遍历所有字段，以获取非空值
		Field[] fields = ModelUtils.getFields(clazz);
		for (Field field : fields) {
			field.setAccessible(true);
			// 判断字段是否忽略和符合要求
			if (ModelUtils.isIgnored(field)
					|| !ModelUtils.isSupportedType(field))
				continue;
			// An auto-increment primary key is left out of the conditions.
			if (ModelUtils.isAutoIncrement(field))// 忽略主键并且是自增长的情况
				continue;
			String name = ModelUtils.getColumnName(field);
			// Null values and values whose toString is empty are skipped; an int field holding 0
			// gives "0" and is still included.
			if (field.get(model) != null
					&& field.get(model).toString().length() > 0) {
				if (name == null || name.equals(""))
					name = field.getName();
				whereClause.add(name, field.get(model).toString());
			}
		}
		// Throws DbException when no field qualified, so a model whose fields are all null or
		// empty yields no statement.
		if (whereClause != null && !whereClause.isEmpty())
			return whereClause;
		else
			throw new DbException("不能创建Where条件，语句");
	}

	@Override
	public final String buildSql() throws IllegalAccessException,
			DbException {
		StringBuilder sqlStr = new StringBuilder(256);
		sqlStr.append("DELETE FROM ").append(tableName);
		if (object == null)
			sqlStr.append(getTableSuffix());
		else {
			WhereClause whereSql = buildWhere(object);
			sqlStr.append(toWhereSql(whereSql));
		}
		return sqlStr.toString();
	}

}
