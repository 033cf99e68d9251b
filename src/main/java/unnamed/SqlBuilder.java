package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Sql语句构建器基类。实体的值不拼进语句，而是收集在 getBindArgs() 里作为参数绑定
 */
public abstract class SqlBuilder {
	protected Class<?> clazz;
	protected String tableName;
	protected Object object;
	protected boolean distinct;
	protected String where;
	protected String groupBy;
	protected String having;
	protected String orderBy;
	protected String limit;
	protected final List<Object> bindArgs = new ArrayList<Object>();

	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
		this.tableName = ModelUtils.getTableName(clazz);
	}

	public void setObject(Object object) {
		this.object = object;
		setClazz(object.getClass());
	}

	public void setCondition(boolean distinct, String where, String groupBy,
			String having, String orderBy, String limit) {
		this.distinct = distinct;
		this.where = where;
		this.groupBy = groupBy;
		this.having = having;
		this.orderBy = orderBy;
		this.limit = limit;
	}

	/**
	 * 构建语句，同时收集绑定参数
	 */
	public abstract String buildSql() throws IllegalAccessException,
			DbException;

	public String getSqlStatement() throws DbException {
		bindArgs.clear();
		try {
			return buildSql();
		} catch (IllegalAccessException e) {
			throw new DbException(e.getMessage());
		}
	}

	public Object[] getBindArgs() {
		return bindArgs.toArray();
	}

	/**
	 * 表名之后的条件部分：WHERE、GROUP BY、HAVING、ORDER BY、LIMIT
	 */
	protected String getTableSuffix() {
		StringBuilder sb = new StringBuilder();
		appendClause(sb, " WHERE ", where);
		appendClause(sb, " GROUP BY ", groupBy);
		appendClause(sb, " HAVING ", having);
		appendClause(sb, " ORDER BY ", orderBy);
		appendClause(sb, " LIMIT ", limit);
		return sb.toString();
	}

	private static void appendClause(StringBuilder sb, String name, String clause) {
		if (clause != null && clause.trim().length() > 0)
			sb.append(name).append(clause);
	}

	protected String toWhereSql(WhereClause whereClause) {
		StringBuilder sb = new StringBuilder(" WHERE ");
		List<String> names = whereClause.getNames();
		for (int i = 0; i < names.size(); i++) {
			if (i > 0)
				sb.append(" AND ");
			sb.append(names.get(i)).append(" = ?");
			bindArgs.add(whereClause.getValues().get(i));
		}
		return sb.toString();
	}

	/**
	 * 字段是否存入数据表
	 */
	protected static boolean isColumn(Field field) {
		return !ModelUtils.isIgnored(field) && ModelUtils.isSupportedType(field);
	}

	/**
	 * 字段值按文本绑定，与 CursorMapper 的读取方式一致
	 */
	protected static String toValue(Field field, Object model)
			throws IllegalAccessException {
		field.setAccessible(true);
		Object value = field.get(model);
		return value == null ? null : value.toString();
	}
}
