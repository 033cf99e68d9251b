package unnamed;

/**
 * Told which row of a SwipeListView the user chose to delete.
 */
public interface RemoveListener {
	void remove(int index);
}
