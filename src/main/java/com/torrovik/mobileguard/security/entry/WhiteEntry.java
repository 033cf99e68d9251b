/*
 * Pairs a signature string with a package name as two public fields, with no logic.
 */
package com.torrovik.mobileguard.security.entry;

public class WhiteEntry {
	
	public String Sign;
	public String packagename;
}
