/*
 * Checked exception for service errors, with or without a message.
 */
package unnamed;

/**
 * 
 * 服务异常
 * 
 */
public final class ServiceException extends Exception {

	public ServiceException() {
		super();
	}

	public ServiceException(String message) {
		super(message);
	}
	
}
