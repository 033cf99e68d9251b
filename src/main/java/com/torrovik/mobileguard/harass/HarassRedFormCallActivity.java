/*
 * Lets the user pick entries from the call history and add them to the red list. initUI shows a
 * blocking progress dialog, loads the calls on a worker thread, and installs a new adapter on the
 * UI thread once loading ends. onClick turns the adapter's checked entries into RedListEntity
 * records. With the net-head setting on, those records go back to the calling activity as a
 * result; with it off, they are written through RedHistoryDal.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.entity.CallsEntry;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallHistoryBackup;
import unnamed.CallRecordAdapter;
import unnamed.PhoneRegionLookup;

public class HarassRedFormCallActivity extends BaseActivity implements
		View.OnClickListener {
	List<CallsEntry> calls = new ArrayList<CallsEntry>();
	CallRecordAdapter mAdapter;
	ListView mCallList;
	private Button mAdd;
	private TitleBar tb;
	ProgressDialog mPd;
	NetHarassEntryService mNetHarassEntryService;
	private RedHistoryDal mRedHistoryDal;
	private PhoneRegionLookup mRegionUtils;

	private void initUI() {
		mCallList = (ListView) findViewById(R.id.call_list);
		mAdd = (Button) findViewById(R.id.btn_call_red_commit);
		tb = (TitleBar) findViewById(R.id.tb);
		// Not cancelable, so Back cannot close it; only the load callback or onDestroy dismisses
		// it.
		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);

		if (mPd != null && !mPd.isShowing()) {
			mPd.show();
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The setting picks the source: loadFilteredCalls gets the caller's "listnumber"
				// string list and the constant 3, otherwise loadAllCalls supplies the list.
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					calls = CallHistoryBackup
							.loadFilteredCalls(
									HarassRedFormCallActivity.this,
									3,
									getIntent()
											.getStringArrayListExtra("listnumber"));
				} else {
					calls = CallHistoryBackup
							.loadAllCalls(HarassRedFormCallActivity.this);
				}
				// Adapters and views must be touched on the UI thread, so the loaded list is
				// handed back here to replace the empty adapter and close the dialog.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mAdapter = new CallRecordAdapter(
								HarassRedFormCallActivity.this, calls);
						mCallList.setAdapter(mAdapter);

						if (mPd != null && mPd.isShowing()) {
							mPd.dismiss();
						}
					}
				});
			}
		}).start();
		// The worker's callback is posted to the main queue, so it runs after this line, and the
		// list shows the initial empty calls until then.
		mAdapter = new CallRecordAdapter(this, calls);
		mCallList.setAdapter(mAdapter);
		mAdd.setOnClickListener(this);
		tb.setBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tb.showBackButton();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_red_commit:
			// Read from the adapter installed by the load callback, at the moment of the click.
			List<CallsEntry> selectedCalls = mAdapter.checkedEntries;
			boolean isNetHead = mNetHarassEntryService.getNetHeadSettingPhone();
			List<RedListEntity> redListTemp = null;
			Intent resultIntent = null;
			// In net-head mode nothing is stored here; records are collected to be returned to the
			// starting activity.
			if (isNetHead) {
				redListTemp = new ArrayList<RedListEntity>();
				resultIntent = new Intent();
			}
			if (selectedCalls.size() != 0) {
				for (CallsEntry calllRecord : selectedCalls) {
					RedListEntity redInfo = new RedListEntity();
					redInfo.setDisplayName(calllRecord.getSender());
					redInfo.setPhoneNumber(calllRecord.getAddress());
					redInfo.setAttribution(mRegionUtils
							.getRegion(calllRecord.getAddress()));
					// Each record is stamped with the time it was added, not the time of the call.
					redInfo.setDateTime(System.currentTimeMillis());
					if (isNetHead) {
						redListTemp.add(redInfo);
					} else {
						mRedHistoryDal.insert(redInfo);
					}
				}
				Toast.makeText(getApplicationContext(),
						R.string.add_2_red_success, Toast.LENGTH_SHORT).show();
				if (isNetHead) {
					resultIntent.putExtra("redListTemp",
							(Serializable) redListTemp);
					// The caller receives result code 321 with the serializable list under
					// "redListTemp"; outside net-head mode no result is set because the rows are
					// already inserted.
					setResult(321, resultIntent);
				}
			} else {
				// With nothing checked, only the failure message is shown and the activity closes
				// without a result.
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
			}
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_red);
		mNetHarassEntryService = NetHarassEntryService.getInstance(this);
		mRedHistoryDal = RedHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		initUI();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving the activity when it is closed while the
		// load is still running.
		if (mPd != null && mPd.isShowing()) {
			mPd.dismiss();
		}
		super.onDestroy();
	}
}
