/*
 * Static tracing entry points that do no lasting work. The lifecycle methods are empty, and each
 * trace method only splits the object's class name on dots into a local array that is discarded.
 * CrashHandler calls clearTraces and flushTraces.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectTracer {
	private static HashMap<String, Tracer> trackers = new HashMap<String, Tracer>();
	private static final Tracer noopTracer = new NoopTracer();

	private static void recordClassName(Object paramObject) {
		// A null argument throws NullPointerException here.
		String[] arrayOfString = paramObject.getClass().getName().split("\\.");
	}

	public static void clearTraces() {
	}

	public static void flushTraces() {
	}

	public static void pauseTraces() {
	}

	public static void resumeTraces() {
	}

	public static void stopTraces() {
	}

	public static void trace(Object object) {
		recordClassName(object);
	}

	public static void traceError(Object object) {
		recordClassName(object);
	}

	public static void traceEvent(Object object) {
		recordClassName(object);
	}

	public static void traceWarning(Object object) {
		recordClassName(object);
	}
}
