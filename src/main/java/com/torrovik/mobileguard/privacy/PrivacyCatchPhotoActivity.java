package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CatchPhotoAdapter;
import unnamed.FileEntry2;
import unnamed.NameComparator;
import unnamed.PhotoGridAdapter;

/**
 * 选择要隐藏的照片：先列出存储卡上有照片的目录（listMode 1），点目录列出照片（listMode 2），勾选后以 "PhotoRESULT" 交回
 */
public class PrivacyCatchPhotoActivity extends BaseActivity {
	/** 1 目录列表，2 文件列表（由列表适配器设置） */
	public static int listMode = 1;
	protected List<FileEntry2> folders = new ArrayList<FileEntry2>();
	protected List<FileEntry2> files = new ArrayList<FileEntry2>();
	protected BaseAdapter adapter;
	protected ListView list;
	private Map<String, List<File>> found;

	protected String[] extensions() {
		return new String[] { ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp" };
	}

	protected int titleRes() {
		return R.string.privacy_show_photo;
	}

	protected String resultKey() {
		return "PhotoRESULT";
	}

	protected int mode() {
		return listMode;
	}

	protected BaseAdapter folderAdapter() {
		return new CatchPhotoAdapter(folders, this);
	}

	protected BaseAdapter fileAdapter() {
		return new PhotoGridAdapter(files, this);
	}

	protected List<Boolean> checkedStates() {
		return ((PhotoGridAdapter) adapter).checkedStates;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_import_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_import_titlebar);
		titleBar.setTitle(getString(titleRes()));
		titleBar.setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		list = (ListView) findViewById(R.id.privacy_import_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mode() == 1) {
					openFolder(folders.get(position));
				}
			}
		});
		findViewById(R.id.privacy_import_commit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<String> picked = new ArrayList<String>();
				if (mode() == 2) {
					for (int i = 0; i < files.size(); i++) {
						if (checkedStates().get(i)) {
							picked.add(files.get(i).path);
						}
					}
				}
				setResult(RESULT_OK, new Intent().putStringArrayListExtra(resultKey(), picked));
				finish();
			}
		});
		found = new LinkedHashMap<String, List<File>>();
		// the scan runs off the main thread; until it is done the screen shows an empty folder list, in folder mode
		showFolders();
		new Thread(new Runnable() {
			public void run() {
				scan(Environment.getExternalStorageDirectory(), 0);
				runOnUiThread(new Runnable() {
					public void run() {
						showFolders();
					}
				});
			}
		}).start();
	}

	/** 找出存储卡上各目录里的该类文件（跳过隐藏目录） */
	private void scan(File dir, int depth) {
		File[] children = dir.listFiles();
		if (children == null || depth > 8) {
			return;
		}
		for (File child : children) {
			if (child.isHidden()) {
				continue;
			}
			if (child.isDirectory()) {
				scan(child, depth + 1);
				continue;
			}
			String name = child.getName().toLowerCase(Locale.US);
			for (String ext : extensions()) {
				if (name.endsWith(ext)) {
					List<File> inDir = found.get(dir.getAbsolutePath());
					if (inDir == null) {
						inDir = new ArrayList<File>();
						found.put(dir.getAbsolutePath(), inDir);
					}
					inDir.add(child);
					break;
				}
			}
		}
	}

	/** 目录列表：名称、路径、封面（第一个文件）、数量 */
	private void showFolders() {
		folders = new ArrayList<FileEntry2>();
		for (Map.Entry<String, List<File>> e : found.entrySet()) {
			File dir = new File(e.getKey());
			FileEntry2 entry = new FileEntry2();
			entry.path = dir.getAbsolutePath();
			entry.name = dir.getName();
			entry.title = dir.getName();
			entry.summary = dir.getAbsolutePath();
			entry.coverPath = e.getValue().get(0).getAbsolutePath();
			entry.count = e.getValue().size();
			entry.isDirectory = true;
			folders.add(entry);
		}
		Collections.sort(folders, new NameComparator());
		adapter = folderAdapter();
		list.setAdapter(adapter);
	}

	private void openFolder(FileEntry2 folder) {
		files = new ArrayList<FileEntry2>();
		for (File f : found.get(folder.path)) {
			FileEntry2 entry = new FileEntry2();
			entry.path = f.getAbsolutePath();
			entry.parentPath = folder.path;
			entry.name = f.getName();
			entry.title = f.getName();
			entry.summary = f.getAbsolutePath();
			entry.modifiedTime = f.lastModified();
			files.add(entry);
		}
		Collections.sort(files, new NameComparator());
		adapter = fileAdapter();
		list.setAdapter(adapter);
	}

	/** 文件列表时返回目录列表，否则关闭 */
	@Override
	public void onBackPressed() {
		if (mode() == 2) {
			showFolders();
		} else {
			super.onBackPressed();
		}
	}
}
