package unnamed;

import java.util.List;

/**
 * 数据表信息：表名、主键与字段
 */
public class TableInfo {
	private String tableName;
	private PrimaryKeyInfo primaryKey;
	private List<ColumnInfo> columns;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public PrimaryKeyInfo getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(PrimaryKeyInfo primaryKey) {
		this.primaryKey = primaryKey;
	}

	public List<ColumnInfo> getColumns() {
		return columns;
	}

	public void setColumns(List<ColumnInfo> columns) {
		this.columns = columns;
	}
}
