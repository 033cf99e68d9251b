/*
 * Signals a parameter error, passing its message up to BaseException.
 */
package unnamed;

/**
 * 
 * 参数异常
 * 
 */
public final class ParamException extends BaseException {

	public ParamException(String detailMessage) {
		super(detailMessage);
	}

}
