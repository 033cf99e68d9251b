package com.torrovik.taf.jce;

/**
 * Stand-in for the vendor JCE (TAF) runtime's JceUtil: field comparison for the structs' equals.
 */
public final class JceUtil {

	private JceUtil() {
	}

	public static boolean equals(int a, int b) {
		return a == b;
	}

	public static boolean equals(long a, long b) {
		return a == b;
	}

	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
