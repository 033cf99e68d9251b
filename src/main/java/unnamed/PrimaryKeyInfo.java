package unnamed;

/**
 * 主键字段信息
 */
public class PrimaryKeyInfo extends ColumnInfo {
	private boolean autoIncrement;

	public boolean isAutoIncrement() {
		return autoIncrement;
	}

	public void setAutoIncrement(boolean autoIncrement) {
		this.autoIncrement = autoIncrement;
	}
}
