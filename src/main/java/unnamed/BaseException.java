package unnamed;

/**
 * 异常基类
 */
public class BaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public BaseException() {
		super();
	}

	public BaseException(String detailMessage) {
		super(detailMessage);
	}
}
