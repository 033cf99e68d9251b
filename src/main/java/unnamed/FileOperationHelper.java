/*
 * Stores a Context and an OnItemActionListener at construction, but the class has no method that
 * reads them.
 */
package unnamed;

import android.content.Context;

public final class FileOperationHelper {
	private OnItemActionListener listener;
	private Context context;
	
	public FileOperationHelper(final Context context, final OnItemActionListener listener) {
		this.context = context;
		this.listener = listener;
	}
}
