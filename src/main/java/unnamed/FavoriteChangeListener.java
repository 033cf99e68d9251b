package unnamed;

/**
 * Told when the favourites table changed.
 */
public interface FavoriteChangeListener {
	void onChanged();
}
