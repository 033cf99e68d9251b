/*
 * Callbacks for selecting a FileInfo item and for a load starting and finishing.
 */
package unnamed;

public interface OnItemActionListener {
	void onItemSelected(FileInfo fileInfo);
	void onLoadStart();
	void onFinish();
}
