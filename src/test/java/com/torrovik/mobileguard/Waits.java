package com.torrovik.mobileguard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Waits for work that the app hands to other threads, running the main looper meanwhile (as the system would). Up to
 * 60 s: each test class runs in a fresh JVM, so the first request or task pays the loading of the whole app.
 */
public final class Waits {
	private Waits() {
	}

	public static void waitFor(String what, Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 60000; !done.call(); Thread.sleep(10)) {
			assertTrue(what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void waitFor(Callable<Boolean> done) throws Exception {
		waitFor("timed out", done);
	}
}
