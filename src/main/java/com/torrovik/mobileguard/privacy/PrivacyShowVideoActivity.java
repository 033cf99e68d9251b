package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.torrovik.mobileguard.js.R;

import unnamed.MediaListManager;
import unnamed.ShowVideoCloseClickListener;
import unnamed.ShowVideoScanRunnable;
import unnamed.VideoAdapter;

/**
 * 隐藏的视频
 */
public class PrivacyShowVideoActivity extends BaseShowActivity {
	public MediaListManager listManager;

	protected int mediaType() {
		return 1;
	}

	protected int titleRes() {
		return R.string.privacy_show_video;
	}

	protected BaseAdapter createAdapter() {
		listManager = manager;
		return new VideoAdapter(items, this);
	}

	protected String pickerClass() {
		return "com.torrovik.mobileguard.privacy.PrivacyCatchVideoActivity";
	}

	protected View.OnClickListener closeListener() {
		return new ShowVideoCloseClickListener(this);
	}

	protected void onPicked(Intent data) {
		new Thread(new ShowVideoScanRunnable(this, data)).start();
	}
}
