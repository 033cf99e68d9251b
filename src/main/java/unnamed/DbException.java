package unnamed;

/**
 * 数据库操作异常
 */
public class DbException extends BaseException {

	private static final long serialVersionUID = 1L;

	public DbException(String detailMessage) {
		super(detailMessage);
	}
}
