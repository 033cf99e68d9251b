package com.baidu.location;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Baidu location SDK's native Jni: a(s) and b(s) encode a request string for
 * sending (here Base64 of its UTF-8 bytes, URL-safe, one line).
 */
public final class Jni {

	private Jni() {
	}

	public static String a(String s) {
		return encode(s);
	}

	public static String b(String s) {
		return encode(s);
	}

	private static String encode(String s) {
		return s == null ? null : Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
