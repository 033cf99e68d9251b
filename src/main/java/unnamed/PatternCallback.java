/*
 * Callback for a pattern's start, its detection with the points, and its reset.
 */
package unnamed;

import java.util.List;

public interface PatternCallback {
	void onPatternStarted();

	void onPatternDetected(List<GesturePoint> pattern);

	void onPatternReset();
}
