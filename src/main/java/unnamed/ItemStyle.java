package unnamed;

/**
 * How a favourites row is laid out.
 */
public enum ItemStyle {
	LIST
}
