package com.torrovik.mobileguard.tmsecure.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for the vendor security SDK's ScriptHelper. Root is a device property this host does
 * not have: canRunAtRoot answers "no root" (-1). runScript runs the commands with sh as the
 * current user and returns their output (null when they can not run).
 */
public final class ScriptHelper {

	public static final int NO_ROOT = -1;

	private ScriptHelper() {
	}

	public static int canRunAtRoot() {
		return NO_ROOT;
	}

	public static String runScript(String... commands) {
		StringBuilder out = new StringBuilder();
		try {
			for (String c : commands) {
				Process p = new ProcessBuilder("sh", "-c", c).redirectErrorStream(true).start();
				BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
				for (String line; (line = r.readLine()) != null;) {
					out.append(line).append('\n');
				}
				p.waitFor();
			}
		} catch (Exception e) {
			return null;
		}
		return out.toString();
	}
}
