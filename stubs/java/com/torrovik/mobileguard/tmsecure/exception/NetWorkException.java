package com.torrovik.mobileguard.tmsecure.exception;

/**
 * Stand-in for the vendor security SDK's NetWorkException: a network failure with its error code.
 */
public class NetWorkException extends Exception {

	private final int errCode;
	private final String errMsg;

	public NetWorkException(int errCode, String errMsg) {
		super(errCode + ": " + errMsg);
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public int getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
