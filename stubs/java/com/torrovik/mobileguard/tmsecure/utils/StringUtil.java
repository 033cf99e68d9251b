package com.torrovik.mobileguard.tmsecure.utils;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the vendor security SDK's StringUtil: a string's bytes (UTF-8; null stays null).
 */
public final class StringUtil {

	private StringUtil() {
	}

	public static byte[] getBytes(String s) {
		return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
	}
}
