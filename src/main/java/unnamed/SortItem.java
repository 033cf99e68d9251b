/*
 * Plain data for one sort option: an id, a title and a checked flag that starts true.
 */
package unnamed;

public final class SortItem {
	public int id;
	public String title;
	boolean checked = true;
}
