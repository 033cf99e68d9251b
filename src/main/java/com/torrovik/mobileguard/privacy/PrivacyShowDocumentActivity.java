package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.torrovik.mobileguard.js.R;

import unnamed.DocumentAdapter;
import unnamed.MediaListManager;
import unnamed.ShowDocumentCloseClickListener;
import unnamed.ShowDocumentScanRunnable;

/**
 * 隐藏的文档
 */
public class PrivacyShowDocumentActivity extends BaseShowActivity {
	public MediaListManager listManager;

	protected int mediaType() {
		return 2;
	}

	protected int titleRes() {
		return R.string.privacy_show_document;
	}

	protected BaseAdapter createAdapter() {
		listManager = manager;
		return new DocumentAdapter(items, this);
	}

	protected String pickerClass() {
		return "com.torrovik.mobileguard.privacy.PrivacyCatchDocumentActivity";
	}

	protected View.OnClickListener closeListener() {
		return new ShowDocumentCloseClickListener(this);
	}

	protected void onPicked(Intent data) {
		new Thread(new ShowDocumentScanRunnable(this, data)).start();
	}
}
