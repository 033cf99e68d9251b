/*
 * Returns a new SqlBuilder for each request, chosen by an integer operation code, through one
 * lazily created factory instance.
 */
package unnamed;

/**
 * sql构建工厂
 */
public final class SqlBuilderFactory {
	/**
	 * 保存单例模式
	 */
	private static SqlBuilderFactory instance;

	/**
	 * 取得当前sql构造器定义工厂单例对象<br>
	 * 
	 * @return 当前sql构造器定义工厂单例对象
	 */
	public static SqlBuilderFactory getInstance() {
		// 懒汉式单例
		if (instance == null) {
			// Created on the first call; later calls reuse it.
			instance = new SqlBuilderFactory();
		}
		return instance;
	}

	/**
	 * 通过类型来获得Builder对象<br>
	 * 
	 * @param type
	 *            0 添加操作<br>
	 *            1 更新操作<br>
	 *            2 删除操作<br>
	 *            3 查询操作<br>
	 * @return SqlBuilder对象
	 */
	public final synchronized SqlBuilder createSqlBuilder(int type) {
		// A code other than 0 to 3 falls through to default and returns null.
		SqlBuilder builder = null;
		switch (type) {
		case 0:
			builder = new InsertSqlBuilder();
			break;
		case 1:
			builder = new UpdateSqlBuilder();
			break;
		case 2:
			builder = new DeleteSqlBuilder();
			break;
		case 3:
			builder = new SelectSqlBuilder();
			break;
		default:
			break;
		}
		return builder;
	}

}
