package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FileEntry2;
import unnamed.FileListAdapter;
import unnamed.NameComparator;

/**
 * 选择要隐藏的文档：浏览存储卡目录，勾选文件后以 "RESULT" 交回私密文档界面
 */
public class PrivacyCatchDocumentActivity extends BaseActivity {
	private File current;
	private List<FileEntry2> files = new ArrayList<FileEntry2>();
	private FileListAdapter adapter;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_import_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_import_titlebar);
		titleBar.setTitle(getString(R.string.privacy_show_document));
		titleBar.setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		list = (ListView) findViewById(R.id.privacy_import_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (files.get(position).isDirectory) {
					open(new File(files.get(position).path));
				}
			}
		});
		findViewById(R.id.privacy_import_commit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<String> picked = new ArrayList<String>();
				for (int i = 0; i < files.size(); i++) {
					if (adapter.checkedStates.get(i) && !files.get(i).isDirectory) {
						picked.add(files.get(i).path);
					}
				}
				setResult(RESULT_OK, new Intent().putStringArrayListExtra("RESULT", picked));
				finish();
			}
		});
		open(Environment.getExternalStorageDirectory());
	}

	/** 列出一个目录（目录与文件按名称排序） */
	private void open(File dir) {
		current = dir;
		files = new ArrayList<FileEntry2>();
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isHidden()) {
					continue;
				}
				FileEntry2 entry = new FileEntry2();
				entry.path = child.getAbsolutePath();
				entry.parentPath = dir.getAbsolutePath();
				entry.name = child.getName();
				entry.type = 2;
				entry.isDirectory = child.isDirectory();
				entry.modifiedTime = child.lastModified();
				String[] names = child.list();
				entry.childCount = names == null ? 0 : names.length;
				files.add(entry);
			}
		}
		Collections.sort(files, new NameComparator());
		adapter = new FileListAdapter(this, files);
		list.setAdapter(adapter);
	}

	/** 返回上一级目录，到顶后关闭 */
	@Override
	public void onBackPressed() {
		File parent = current.getParentFile();
		if (current.equals(Environment.getExternalStorageDirectory()) || parent == null) {
			super.onBackPressed();
		} else {
			open(parent);
		}
	}
}
