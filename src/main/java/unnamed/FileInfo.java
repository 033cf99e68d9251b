/*
 * Serializable holder of an item's icon, name, path, summary and count; icon starts null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class FileInfo implements Serializable {
	public Drawable icon = null;
	public String name;
	public String path;
	public String summary;
	public int count;
}
