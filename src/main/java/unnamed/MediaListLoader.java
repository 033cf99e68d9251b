/*
 * Rebuilds the activity's item list on a background thread from the table for its type, ordered by
 * descending _id. It keeps only records whose file exists in one of four candidate places and then
 * sends message 0 through the activity's handler.
 */
package unnamed;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class MediaListLoader implements Runnable {
	MediaListLoader(MediaListHandler handler)
	{
		this.handler = handler;
	}
	
	final MediaListHandler handler;
	@Override
	public final void run()
	{
		try {
			String table = null;
			// The shared list is emptied at once and refilled with a single addAll after the whole
			// cursor has been read.
			handler.activity.items.clear();
			List<DocumentItem> dlst = handler.activity.items;
			MediaListManager manager = handler.activity.manager;
			int type = handler.activity.type;
			PrivacyStorage.prepare(manager.context);
			PrivacyDao dao = manager.dao;
			List<DocumentItem> newList = new ArrayList<DocumentItem>();
			// each media type is kept in its own table
			switch (type) {
			case 0:
				table = "i";
				break;
			case 1:
				table = "v";
				break;
			case 2:
				table = "f";
				break;
			default:
				break;
			}
			Cursor cursor = dao.db.query(table, new String[]{"_id", "src", "des", "name", "ext"}, null, null, null, null,
					"_id desc");
			if (cursor != null) {
				cursor.moveToFirst();
			}
			while (!cursor.isAfterLast()) {
				// Each row becomes a DocumentItem holding the same dao, with selected set to
				// false.
				DocumentItem item = new DocumentItem(dao);
				item.id = cursor.getInt(0);
				item.srcPath = cursor.getString(1);
				item.desPath = cursor.getString(2);
				item.name = cursor.getString(3);
				File desFile = new File(item.desPath);
				// The path is the original name placed in desPath's folder. For example, desPath
				// "/a/b/x.dat" and name "photo.jpg" give "/a/b/photo.jpg".
				item.path = new StringBuilder(String.valueOf(desFile.getParent())).append(File.separator).append(item.name)
						.toString();
				File namedFile = new File(item.path);
				item.showPath = item.path;
				item.selected = false;
				item.parentDir = namedFile.getParent();
				item.extDir = cursor.getString(4);
				// The same two file names are also checked under the folder stored in the ext
				// column.
				File extDesFile = new File(new StringBuilder(String.valueOf(item.extDir)).append(File.separator)
						.append(desFile.getName()).toString());
				File extNamedFile = new File(new StringBuilder(String.valueOf(item.extDir)).append(File.separator).append(item.name)
						.toString());
				// only list records whose file still exists somewhere
				if (desFile.exists() || namedFile.exists() || extDesFile.exists() || extNamedFile.exists()) {
					newList.add(item);
				}
				cursor.moveToNext();
			}
			cursor.close();
			dlst.addAll(newList);
			handler.activity.handler.sendEmptyMessage(0);
		} 
		catch (Exception e) {
			// Failures are logged and message 0 is still sent, so the progress dialog does not stay
			// up.
			e.printStackTrace();
			handler.activity.handler.sendEmptyMessage(0);
		}
	}
}
