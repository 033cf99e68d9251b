/*
 * Holds one process-wide static AppState, which is null until assigned.
 */
package unnamed;

public final class SharedState {
	
	public static AppState state;
}
