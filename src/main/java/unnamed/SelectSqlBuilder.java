package unnamed;

/**
 * 创建查询Sql语句
 */
public final class SelectSqlBuilder extends SqlBuilder {

	@Override
	public final String buildSql() throws IllegalAccessException, DbException {
		return (distinct ? "SELECT DISTINCT * FROM " : "SELECT * FROM ")
				+ tableName + getTableSuffix();
	}
}
