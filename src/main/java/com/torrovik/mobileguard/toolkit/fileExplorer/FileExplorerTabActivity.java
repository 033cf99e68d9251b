package com.torrovik.mobileguard.toolkit.fileExplorer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

import unnamed.CategoryEntry;
import unnamed.FavoriteChangeListener;
import unnamed.FavoriteDbHelper;
import unnamed.FavoriteListManager;
import unnamed.FileType;
import unnamed.FileUtils;
import unnamed.ItemStyle;

/**
 * 文件管理: storage by category (count and size), the files of a folder (long press to 收藏), and the
 * favourites (tap opens, long press 取消收藏).
 */
public class FileExplorerTabActivity extends Activity implements FavoriteChangeListener {
	private CategoryBar categoryBar;
	private TextView categoryText;
	private ListView browseList;
	private FavoriteListManager favorites;
	private List<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_file_explorer);
		categoryBar = (CategoryBar) findViewById(R.id.file_category_bar);
		categoryText = (TextView) findViewById(R.id.file_category_text);
		browseList = (ListView) findViewById(R.id.file_browse);
		favorites = new FavoriteListManager(this, (ListView) findViewById(R.id.file_favorites), this, ItemStyle.LIST);
		browseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = files.get(position);
				if (file.isDirectory()) {
					browse(file);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), FileUtils.getMimeType(file)));
					} catch (ActivityNotFoundException e) {
						Toast.makeText(FileExplorerTabActivity.this, "没有可以打开该文件的程序", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		browseList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				File file = files.get(position);
				if (FavoriteDbHelper.getInstance().addFavorite(file.getName(), file.getAbsolutePath()) >= 0)
					Toast.makeText(FileExplorerTabActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		final File root = Environment.getExternalStorageDirectory();
		// the walk of the whole storage runs off the main thread, so the screen answers meanwhile
		new Thread(new Runnable() {
			@Override
			public void run() {
				count(root);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showCategories();
					}
				});
			}
		}).start();
		browse(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		favorites.reload();
	}

	@Override
	public void onChanged() {
	}

	private void count(File dir) {
		File[] children = dir.listFiles();
		if (children == null)
			return;
		for (File f : children) {
			if (f.isDirectory()) {
				count(f);
			} else {
				CategoryEntry entry = categoryBar.getEntry(FileUtils.getFileType(f.getPath()));
				entry.fileCount++;
				entry.totalBytes += f.length();
			}
		}
	}

	private void showCategories() {
		StringBuilder sb = new StringBuilder();
		for (FileType type : FileType.values()) {
			CategoryEntry entry = categoryBar.getEntry(type);
			if (type == FileType.DIRECTORY)
				continue;
			sb.append(type.title).append(' ').append(entry.fileCount).append("个 ")
					.append(Formatter.formatFileSize(this, entry.totalBytes)).append('\n');
		}
		categoryText.setText(sb.toString().trim());
		categoryBar.invalidate();
	}

	public void browse(File dir) {
		File[] children = dir.listFiles();
		files = children == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(children));
		List<String> names = new ArrayList<String>();
		for (File f : files)
			names.add(f.getName());
		browseList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
