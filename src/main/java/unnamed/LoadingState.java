package unnamed;

/**
 * States of a pull-to-refresh loading layout.
 */
public enum LoadingState {
	RESET, REFRESHING, NO_MORE_DATA
}
