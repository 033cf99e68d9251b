package unnamed;

import java.io.File;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.toolkit.fileExplorer.FileExplorerTabActivity;

/**
 * Opens a favourite: a folder in the explorer, a file in the app that views it.
 */
public final class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	final FavoriteListManager manager;

	public FavoriteItemClickListener(FavoriteListManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FavoriteItem item = manager.items.get(position);
		File file = new File(item.location);
		if (file.isDirectory() && manager.context instanceof FileExplorerTabActivity) {
			((FileExplorerTabActivity) manager.context).browse(file);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(file));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		manager.context.startActivity(intent);
	}
}
