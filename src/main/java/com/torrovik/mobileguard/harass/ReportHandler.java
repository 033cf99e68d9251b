/*
 * Receives the loader's messages on the looper of the thread that built the fragment. Message 2
 * closes the progress dialog and attaches a new CallAdapter over the fragment's calls. Message 1
 * closes the dialog and shows a success toast, and any other code is ignored.
 */
package com.torrovik.mobileguard.harass;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

class ReportHandler extends Handler {
	final HarassFastReportCallFragment fragment;

	ReportHandler(HarassFastReportCallFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 2: // 数据加载完毕
			fragment.dismissprogressDialog();
			fragment.mAdapter = new CallAdapter(fragment.context,
					R.layout.call_report_list_item, fragment.calls, true);
			fragment.mListView.setAdapter(fragment.mAdapter);
			fragment.mAdapter.notifyDataSetChanged();
			break;

		case 1: // 举报信息成功
			fragment.dismissprogressDialog();
			Toast.makeText(fragment.context, R.string.market_call_success,
					Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
}
