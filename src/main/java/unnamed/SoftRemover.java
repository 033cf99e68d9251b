package unnamed;

import android.app.Activity;
import android.provider.MediaStore;

/**
 * Drops a deleted APK file's record from the media store, so other screens stop listing it.
 */
public final class SoftRemover {
	private final Activity activity;

	public SoftRemover(Activity activity) {
		this.activity = activity;
	}

	public final void removeRecord(String path) {
		try {
			activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[] { path });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
