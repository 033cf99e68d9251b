/*
 * The two attribution display styles, persisted by AppSettings as 0 and 1.
 */
package unnamed;

public enum AttributionStyle {
   Simple,
   Comprehensive;
}
