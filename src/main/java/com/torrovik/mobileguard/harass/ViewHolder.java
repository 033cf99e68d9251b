/*
 * Caches one row's keyword text and delete button so recycled rows skip view lookups.
 */
package com.torrovik.mobileguard.harass;

import android.widget.Button;
import android.widget.TextView;

/**
 * 关键字列表项，重用view的类
 */
class ViewHolder {
	public Button btn_delete;
	public TextView keywords;
	final HarassKeyWordsActivity activity;

	ViewHolder(HarassKeyWordsActivity activity) {
		this.activity = activity;
	}
}
