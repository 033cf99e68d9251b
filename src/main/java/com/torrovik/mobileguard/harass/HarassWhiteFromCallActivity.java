/*
 * Shows the phone's call log as a checkable list and turns the checked calls either into new
 * contacts or into whitelist entries. The "startActivity" extra picks the mode. When the caller is
 * HarassContactListActivity, the button is relabelled and the picks go back to the caller as a
 * number-keyed map with RESULT_OK. Otherwise each pick becomes a WhiteListEntity with its region
 * and a timestamp. It is either returned with result code 20 or inserted straight into
 * WhiteHistoryDal, depending on getNetHeadSettingPhone. The call log loads on a worker thread
 * behind a progress dialog. getIntents must run before initUI, because it finds the button and
 * sets callfrom, which the loader reads.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.CallsEntry;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CallHistoryBackup;
import unnamed.CallRecordAdapter;
import unnamed.NetContactsManager;
import unnamed.PhoneRegionLookup;

//从通话记录中添加白名单和新建联系人
public class HarassWhiteFromCallActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleBar tb;
	NetHarassEntryService mNetHarassEntryService;
	private WhiteHistoryDal mWhiteHistoryDal;
	private NetContactsManager mNetContactDal;
	private PhoneRegionLookup mRegionUtils;
	ListView mCallList;
	private Button btn;
	List<CallsEntry> calls = new ArrayList<CallsEntry>();
	ArrayList<WhiteListEntity> calladdwhitehlist = new ArrayList<WhiteListEntity>();
	ProgressDialog mPd;
	CallRecordAdapter mAdapter;
	/**
	 * Passed unchanged to CallHistoryBackup.loadFilteredCalls; it stays 2 unless getIntents
	 * switches to contact mode, where it becomes 4.
	 */
	int callfrom = 2;
	/**
	 * Only created in contact mode and null otherwise; keyed by phone number, so two checked calls
	 * from one number leave a single entry.
	 */
	private HashMap<String, NetContectsEntry> insert_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_white);
		mNetHarassEntryService = NetHarassEntryService
				.getInstance(getApplicationContext());
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
		mNetContactDal = NetContactsManager.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		getIntents();
		initUI();
	}

	private void getIntents() {
		Intent intent = getIntent();
		// The button is looked up here rather than in initUI, so that its label can be changed for
		// contact mode before the UI is wired.
		btn = (Button) findViewById(R.id.btn_call_white_commit);
		String start = intent.getStringExtra("startActivity");
		if ("HarassContactListActivity".equals(start)) {
			btn.setText("添加联系人");
			insert_list = new HashMap<String, NetContectsEntry>();
			callfrom = 4;
		}
	}

	private void initUI() {
		mCallList = (ListView) findViewById(R.id.call_list);
		tb = (TitleBar) findViewById(R.id.tb);
		tb.setOnBackClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		tb.showBackButton();
		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		// Not cancellable, so the empty placeholder list cannot be used until the loaded list
		// replaces it.
		mPd.setCancelable(false);
		if (mPd != null) {
			if (!mPd.isShowing()) {
				mPd.show();
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {

				// The filtered load also takes the caller's "listnumber" extra; the else branch
				// loads every call and ignores both callfrom and that extra.
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					calls = CallHistoryBackup
							.loadFilteredCalls(HarassWhiteFromCallActivity.this,
									callfrom,
									getIntent().getStringArrayListExtra(
											"listnumber"));
				} else {
					calls = CallHistoryBackup
							.loadAllCalls(HarassWhiteFromCallActivity.this);
				}
				// Views may only be touched on the UI thread, so the adapter swap and the dialog
				// dismissal are posted there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdapter = new CallRecordAdapter(
								HarassWhiteFromCallActivity.this, calls);
						mCallList.setAdapter(mAdapter);
						if (mPd != null) {
							if (mPd.isShowing()) {
								mPd.dismiss();
							}
						}
					}
				});
			}
		}).start();
		// A placeholder adapter over the still-empty list, so mAdapter is never null when onClick
		// reads checkedEntries.
		mAdapter = new CallRecordAdapter(HarassWhiteFromCallActivity.this,
				calls);
		mCallList.setAdapter(mAdapter);
		btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_white_commit:
			List<CallsEntry> checkedCalls = mAdapter.checkedEntries;
			if (checkedCalls.size() == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, 0).show();
			} else {
				// Contact mode is recognised by the label that getIntents set.
				if (btn.getText().equals("添加联系人")) {
					NetContectsEntry contact;
					for (CallsEntry call : checkedCalls) {
						contact = new NetContectsEntry();
						contact.setPhoneNum(call.getAddress());
						contact.setPhoneName(call.getSender());
						// A later call with the same number overwrites the earlier one, so its
						// sender name wins.
						insert_list.put(call.getAddress(), contact);
					}
					Intent starts = new Intent();
					starts.putExtra("insert", insert_list);
					setResult(RESULT_OK, starts);
					Toast.makeText(getApplicationContext(),
							R.string.add_2_contact_success, 0).show();
				} else {
					// True means the entries are handed back to the caller; false means they are
					// written locally here.
					if (mNetHarassEntryService.getNetHeadSettingPhone()) {
						for (CallsEntry call : checkedCalls) {
							WhiteListEntity white = new WhiteListEntity();
							white.setPhoneNumber(call.getAddress());
							white.setDisplayName(call.getSender());
							String location = mRegionUtils.getRegion(call
									.getAddress());
							white.setAttribution(location);
							white.setDateTime(System.currentTimeMillis());
							calladdwhitehlist.add(white);
						}
						Intent starts = new Intent();
						starts.putExtra("addwhitelist", calladdwhitehlist);
						// Uses result code 20 instead of RESULT_OK, so a caller must test for 20
						// to read "addwhitelist".
						setResult(20, starts);
					} else {
						for (CallsEntry call : checkedCalls) {
							WhiteListEntity white = new WhiteListEntity();
							white.setPhoneNumber(call.getAddress());
							white.setDisplayName(call.getSender());
							String location = mRegionUtils.getRegion(call
									.getAddress());
							white.setAttribution(location);
							white.setDateTime(System.currentTimeMillis());
							mWhiteHistoryDal.insert(white);
						}
					}
					Toast.makeText(getApplicationContext(),
							R.string.add_2_white_success, 0).show();
				}
			}
			// Runs on every path, including an empty selection, after that path's toast.
			finish();
			break;
		default:
			break;
		}
	}
}
