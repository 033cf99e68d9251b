package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DocumentItem;
import unnamed.MediaFileDeleter;
import unnamed.MediaListManager;
import unnamed.ShowPhotoCloseClickListener;
import unnamed.ShowPhotoAdapter;
import unnamed.ShowPhotoClearRunnable;
import unnamed.ShowPhotoLoadRunnable;
import unnamed.ShowPhotoRefreshRunnable;
import unnamed.ShowPhotoScanRunnable;

/**
 * 隐藏的照片：显示期间照片解密在隐藏目录里，离开时重新加密
 */
public class PrivacyShowPhotoActivity extends BaseShowActivity {
	public MediaListManager listManager;
	public boolean photosAdded = false;
	public List<DocumentItem> selectedItems = new ArrayList<DocumentItem>();
	private ShowPhotoAdapter adapter;
	private MediaFileDeleter mediaFileDeleter;
	private int loadGeneration = 0;
	private boolean stopped = false;

	protected int mediaType() {
		return 0;
	}

	protected int titleRes() {
		return R.string.privacy_show_photo;
	}

	protected BaseAdapter createAdapter() {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext()).build());
		}
		listManager = manager;
		mediaFileDeleter = new MediaFileDeleter(this);
		grid.setNumColumns(3);
		adapter = new ShowPhotoAdapter(items, this);
		return adapter;
	}

	protected String pickerClass() {
		return "com.torrovik.mobileguard.privacy.PrivacyCatchPhotoActivity";
	}

	@Override
	protected void onItemsLoaded() {
		new Thread(new ShowPhotoLoadRunnable(this)).start();
	}

	protected View.OnClickListener closeListener() {
		return new ShowPhotoCloseClickListener(this);
	}

	protected void onPicked(Intent data) {
		new Thread(new ShowPhotoScanRunnable(this, data)).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The reload that onRestart starts decrypts the photos again.
		synchronized (this) {
			stopped = false;
		}
	}

	@Override
	protected void onStop() {
		synchronized (this) {
			stopped = true;
			loadGeneration++;
			new ShowPhotoClearRunnable(this).run();
		}
		super.onStop();
	}

	/** 解密出每张照片供显示，记入 selectedItems 以便离开时重新加密 */
	public static void loadPhotos(PrivacyShowPhotoActivity a) {
		int generation;
		synchronized (a) {
			generation = a.loadGeneration;
		}
		for (DocumentItem item : new ArrayList<DocumentItem>(a.items)) {
			synchronized (a) {
				if (a.stopped || a.loadGeneration != generation) {
					return;
				}
				MediaListManager.resolveItem(item);
				if (!a.selectedItems.contains(item)) {
					a.selectedItems.add(item);
				}
			}
		}
		a.runOnUiThread(new ShowPhotoRefreshRunnable(a));
	}

	public static ShowPhotoAdapter getAdapter(PrivacyShowPhotoActivity a) {
		return a.adapter;
	}

	public static MediaFileDeleter getMediaFileDeleter(PrivacyShowPhotoActivity a) {
		return a.mediaFileDeleter;
	}
}
