package unnamed;

import java.io.File;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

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
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), FileUtils.getMimeType(file));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			manager.context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(manager.context, "没有可以打开该文件的程序", Toast.LENGTH_SHORT).show();
		}
	}
}
