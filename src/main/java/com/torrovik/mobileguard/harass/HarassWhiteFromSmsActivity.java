/*
 * Lets the user pick numbers from SMS messages and then either hands them back to the calling
 * screen or saves them to a local whitelist store. onCreate chooses the store from the sync
 * setting, getIntents reads which screen started this one and switches to contact mode, and initUI
 * loads messages off the main thread behind a blocking progress dialog. getIntents must run before
 * initUI, because initUI relies on the button and the callfrom value that getIntents sets. On
 * commit, onClick reads the adapter's selection and takes one of three paths: return contacts,
 * return whitelist entries, or insert rows directly.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsEntry;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.NetContactsManager;
import unnamed.PhoneRegionLookup;
import unnamed.SmsListAdapter2;
import unnamed.SmsProvider;
import unnamed.WhiteListManager;

public class HarassWhiteFromSmsActivity extends BaseActivity implements
		OnClickListener {
	ListView mSmsList;
	private TitleBar tb;
	ProgressDialog mPd;
	List<SmsEntry> smses = new ArrayList<SmsEntry>();
	SmsListAdapter2 mAdapter;
	/**
	 * Set only when sync is off; the last branch of onClick relies on this.
	 */
	private WhiteHistoryDal mWhiteHistoryDal;// 存数据库
	/**
	 * Set only when sync is on.
	 */
	WhiteListManager mWhiteHistoryNet;// 存网络
	private PhoneRegionLookup mRegionUtils;
	private NetContactsManager mNetContactDal;
	/**
	 * Passed to loadFilteredSms; stays 2 unless the contact list screen started this activity,
	 * which sets it to 4.
	 */
	int callfrom = 2;
	NetHarassEntryService mNetHarassEntryService;
	private Button btn;
	/**
	 * Filled on commit and sent back in the result intent under "addwhitelist".
	 */
	ArrayList<WhiteListEntity> crashlist = new ArrayList<WhiteListEntity>();
	/**
	 * Created only in contact mode, so it is null on the other paths.
	 */
	private HashMap<String, NetContectsEntry> insert_list;
	private String start;

	private void getIntents() {
		Intent intent = getIntent();
		start = intent.getStringExtra("startActivity");

		btn = (Button) findViewById(R.id.btn_sms_white_commit);
		// The caller marks its origin with the "startActivity" extra; only this exact value turns
		// on contact mode.
		if ("HarassContactListActivity".equals(start)) {// 由联系人点进来
			btn.setText("添加联系人");
			callfrom = 4;// 联系人
			insert_list = new HashMap<String, NetContectsEntry>();
		}

	}

	private void initUI() {
		mSmsList = (ListView) findViewById(R.id.sms_list);
		tb = (TitleBar) findViewById(R.id.tb);
		tb.setOnBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tb.refresh();
		mPd = new ProgressDialog(HarassWhiteFromSmsActivity.this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);
		// The dialog cannot be cancelled, so it blocks input until the background load dismisses
		// it.
		if (mPd != null && !mPd.isShowing()) {
			mPd.show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// With sync on, messages are filtered by callfrom and by the "listnumber" numbers
				// the caller passed; otherwise only unlisted numbers are loaded.
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					// 如果开启了同步
					smses = SmsProvider.loadFilteredSms(
							HarassWhiteFromSmsActivity.this, callfrom,
							getIntent().getStringArrayListExtra("listnumber"));
				} else {// 选择未录入号码

					smses = SmsProvider
							.loadUnlistedSms(HarassWhiteFromSmsActivity.this);
				}
				// The adapter must be built and attached on the UI thread, and the dialog is
				// dismissed only once the list is ready.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mAdapter = new SmsListAdapter2(
								HarassWhiteFromSmsActivity.this, smses);
						mSmsList.setAdapter(mAdapter);
						if (mPd != null && mPd.isShowing()) {
							mPd.dismiss();
						}
					}
				});
			}
		}).start();

		// Attaches an adapter over the still-empty list right away, so mAdapter is not null before
		// the background load replaces it.
		mAdapter = new SmsListAdapter2(this, smses);

		mSmsList.setAdapter(mAdapter);

		btn.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_white);
		mNetHarassEntryService = NetHarassEntryService
				.getInstance(getApplicationContext());
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			// 如果开启了同步
			mWhiteHistoryNet = WhiteListManager.getInstance(this);

		} else {
			mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
		}
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mNetContactDal = NetContactsManager.getInstance(this);
		getIntents();
		initUI();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sms_white_commit:
			List<SmsEntry> llist = mAdapter.selected;
			// With nothing selected, a failure toast is shown and the screen closes without
			// setting a result.
			if (llist.size() == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				finish();
			} else if ("HarassContactListActivity".equals(start)) {
				for (SmsEntry val : llist) {
					NetContectsEntry entity2 = new NetContectsEntry();
					entity2.setPhoneNum(val.getAddress());
					entity2.setPhoneName(val.getName());
					Log.i("sampledev",
							entity2.getPhoneNum() + "name"
									+ entity2.getPhoneName());
					// Keyed by address, so several messages from one number collapse into one
					// entry, and the last one wins.
					insert_list.put(val.getAddress(), entity2);
				}
				Intent i = new Intent();
				i.putExtra("insert", insert_list);
				setResult(RESULT_OK, i);
				Toast.makeText(getApplicationContext(),
						R.string.add_2_contact_success, Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			else if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				for (SmsEntry val : llist) {
					WhiteListEntity entity2 = new WhiteListEntity();
					entity2.setPhoneNumber(val.getAddress());
					entity2.setDisplayName(val.getName());
					entity2.setAttribution(mRegionUtils.getRegion(val
							.getAddress()));
					entity2.setDateTime(System.currentTimeMillis());

					crashlist.add(entity2);
				}

				Intent i = new Intent();
				i.putExtra("addwhitelist", crashlist);
				// Uses result code 20 instead of RESULT_OK, so the caller must check for 20 to
				// read the list.
				setResult(20, i);

				Toast.makeText(getApplicationContext(),
						R.string.add_2_white_success, Toast.LENGTH_SHORT)
						.show();
				finish();
			} else {
				for (SmsEntry val : llist) {
					WhiteListEntity entity2 = new WhiteListEntity();
					entity2.setPhoneNumber(val.getAddress());
					entity2.setDisplayName(val.getName());
					entity2.setAttribution(mRegionUtils.getRegion(val
							.getAddress()));
					entity2.setDateTime(System.currentTimeMillis());
					// Writes each entry straight to the local store; no result is returned to the
					// caller on this path.
					mWhiteHistoryDal.insert(entity2);
				}

				Toast.makeText(getApplicationContext(),
						R.string.add_2_white_success, Toast.LENGTH_SHORT)
						.show();
				finish();
			}

			break;
		default:
			break;
		}
	}
}
