/*
 * Lists three modes, Correct, Animate and Wrong, for showing a pattern.
 */
package unnamed;

public enum PatternDisplayMode {

	Correct,

	Animate,

	Wrong
}
