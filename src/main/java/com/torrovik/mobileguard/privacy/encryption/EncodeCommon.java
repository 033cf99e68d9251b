/*
 * Loads a native library when the class initializes and declares the native bigfile call.
 */
package com.torrovik.mobileguard.privacy.encryption;

public class EncodeCommon {

	static {
		System.loadLibrary("jiamijiemi");
	}

	/** C 语言函数 */
	public native static int bigfile(String dst_file);
}
