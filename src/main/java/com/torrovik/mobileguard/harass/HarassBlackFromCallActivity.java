/*
 * Lets the user pick entries from the phone's call log and turn them into black-list entries.
 * initUI loads the calls on a worker thread: when the service's getNetHeadSettingPhone flag is
 * true it loads only the numbers passed in the "listnumber" extra, otherwise all calls. onClick
 * then narrows calls to the checked entries. Numbers already on the white list go through dialog
 * 0, which can remove them, before dialog 1 offers the two ways to add. With the flag set, the new
 * entities are gathered in crashlist and handed back as the "addblacklist" result extra; otherwise
 * they are inserted through BlackHistoryDal.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.CallsEntry;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallHistoryBackup;
import unnamed.CallRecordAdapter;
import unnamed.FactoryDialog;
import unnamed.PhoneRegionLookup;
import unnamed.SmsProvider;

public class HarassBlackFromCallActivity extends BaseActivity implements
		OnClickListener {
	private TitleBar titleBar;

	CallHistoryDal mCallHistoryDal;

	BlackHistoryDal mBlackHistoryDal;

	SmsHistoryDal mSmsHistoryDal;

	CallRecordAdapter mAdapter;

	/**
	 * Starts empty, is replaced by the loaded calls, then by the checked subset on commit, so
	 * every add method iterates only what the user checked.
	 */
	List<CallsEntry> calls = new ArrayList<CallsEntry>();

	private Button mAdd;

	ListView mCallList;

	PhoneRegionLookup mRegionUtils;

	private WhiteHistoryDal mWhiteHistoryDal;

	/**
	 * Checked entries whose number getByNumber finds on the white list; filled in onClick and
	 * consumed by deleteFromWhite.
	 */
	private List<CallsEntry> alreadyExsit;


	NetHarassEntryService mNetHarassEntryService;
	/**
	 * Collects entities instead of inserting them when the flag is set, and is returned to the
	 * caller as the "addblacklist" extra.
	 */
	List<BlackListEntity> crashlist;
	/**
	 * Read once in onCreate; the dialog paths use this snapshot, while initUI and onClick query
	 * the service again.
	 */
	Boolean NetFlag = false;
	/**
	 * Holds the most recently built dialog, which both listeners dismiss through.
	 */
	FactoryDialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_black);

		mSmsHistoryDal = SmsHistoryDal.getInstance(this);
		mCallHistoryDal = CallHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
		mBlackHistoryDal = BlackHistoryDal.getInstance(this);
		mNetHarassEntryService = NetHarassEntryService.getInstance(this
				.getApplicationContext());

		crashlist = new ArrayList<BlackListEntity>();
		NetFlag = mNetHarassEntryService.getNetHeadSettingPhone();
		if (NetFlag) {
		}
		initUI();
	}

	@Override
	protected FactoryDialog onCreateDialog(int id) {

		switch (id) {
		case 0:
			dialog = new FactoryDialog(this,
					getString(R.string.cmcc_warm), getString(R.string.add_besides_white));
			dialog.setButtonOnClickListener(R.id.btn_left,
					onDialogClicklistenerdelete);
			dialog.setButtonOnClickListener(R.id.btn_middle,
					onDialogClicklistenerdelete);
			break;
		case 1:
			dialog = new FactoryDialog(this,
					getString(R.string.cmcc_warm), getString(R.string.auto_import_all_record_old));
			dialog.setButtonOnClickListener(R.id.btn_left,
					onDialogClicklisteneradd);
			dialog.setButtonOnClickListener(R.id.btn_middle,
					onDialogClicklisteneradd);
			break;
		}
		return dialog;
	}
	
	/**
	 * Left button clears the white-list entries and moves on to dialog 1; the middle button only
	 * closes, so nothing is added.
	 */
	public OnClickListener onDialogClicklistenerdelete = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_left:
				// After clearing the matching white-list numbers, this dialog closes and the
				// add dialog is shown next.
				deleteFromWhite();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				onCreateDialog(1).show();

				break;
			case R.id.btn_middle:
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				break;
			default:
				break;
			}

		}
	};
	/**
	 * Left button runs the full import through add2Black; the middle button only creates
	 * black-list entries and leaves stored SMS and call logs untouched. Both run on an AsyncTask
	 * behind a non-cancelable progress dialog and finish the activity in onPostExecute on the main
	 * thread.
	 */
	public OnClickListener onDialogClicklisteneradd = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_left:
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				new AsyncTask<String, String, String>() {
					ProgressDialog pd = new ProgressDialog(
							HarassBlackFromCallActivity.this);

					@Override
					protected String doInBackground(String... params) {

						add2Black();
						return null;
					}

					protected void onPostExecute(String result) {
						pd.dismiss();
						// A result code of -1 is Activity.RESULT_OK; the intent carries crashlist
						// only when the flag is set.
						if (NetFlag) {
							Intent intent = new Intent();
							intent.putExtra("addblacklist", (Serializable) crashlist);
							HarassBlackFromCallActivity.this.setResult(-1,
									intent);
						}
						finish();
						Toast.makeText(
								HarassBlackFromCallActivity.this
										.getApplicationContext(),
								R.string.add_2_black_success,
								Toast.LENGTH_SHORT).show();

						super.onPostExecute(result);
					}

					protected void onPreExecute() {
						pd.setCancelable(false);
						pd.show();
						super.onPreExecute();
					}

				}.execute("");
				break;
			case R.id.btn_middle:
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				new AsyncTask<String, String, String>() {
					ProgressDialog pd = new ProgressDialog(
							HarassBlackFromCallActivity.this);

					@Override
					protected String doInBackground(String... params) {

						for (CallsEntry entry : calls) {

							BlackListEntity entity = new BlackListEntity();
							// The display name is set only when a sender exists and differs from
							// the address, unlike add2Black, which copies the sender as is. For
							// example, an entry whose sender equals its address gets no display
							// name here.
							if (entry.getSender()!=null && !entry.getSender().equals(entry.getAddress()) ) {
								entity.setDisplayName(entry.getSender());
							}
							entity.setPhoneNumber(entry.getAddress());
							entity.setBlockedType(BlockEntries.Calls_Sms);
							entity.setAttribution(mRegionUtils.getRegion(entry
									.getAddress()));
							entity.setDateTime(System.currentTimeMillis());

							if (NetFlag) {
								crashlist.add(entity);
							} else {
								mBlackHistoryDal.insert(entity);
							}

						}
						return null;
					}

					protected void onPostExecute(String result) {

						pd.dismiss();
						Toast.makeText(
								HarassBlackFromCallActivity.this
										.getApplicationContext(),
								R.string.add_2_black_success,
								Toast.LENGTH_SHORT).show();
						if (NetFlag) {
							Intent intent = new Intent();
							intent.putExtra("addblacklist", (Serializable) crashlist);
							HarassBlackFromCallActivity.this.setResult(-1,
									intent);
						}
						finish();

						super.onPostExecute(result);
					}

					protected void onPreExecute() {
						pd.setCancelable(false);
						pd.show();
						super.onPreExecute();
					}

				}.execute("");
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Builds the same entities as add2Black but always into crashlist, without touching the DALs
	 * or the stored logs. It is used when the flag is set and no checked number is white-listed.
	 */
	private void add2BlackNet() {
		for (CallsEntry entry : calls) {

			BlackListEntity entity = new BlackListEntity();
			entity.setDisplayName(entry.getSender());
			entity.setPhoneNumber(entry.getAddress());
			entity.setBlockedType(BlockEntries.Calls_Sms);
			entity.setAttribution(mRegionUtils.getRegion(entry.getAddress()));
			entity.setDateTime(System.currentTimeMillis());
			crashlist.add(entity);
		}
	}

	/**
	 * Removes the white-list record for each number in alreadyExsit, so it must run after onClick
	 * has filled that list.
	 */
	final void deleteFromWhite() {
		for (CallsEntry entry : alreadyExsit) {

			mWhiteHistoryDal.delebyNumber(entry.getAddress());
		}
	}


	/**
	 * 初始化UI
	 */
	private void initUI() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		mAdd = (Button) findViewById(R.id.btn_call_black_commit);
		mCallList = (ListView) findViewById(R.id.call_list);
		titleBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				HarassBlackFromCallActivity.this.finish();
			}
		});
		titleBar.showBackButton();
		// Stays up until the worker posts its result; setCancelable(false) keeps the back key from
		// closing it.
		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);
		if (mPd != null && !mPd.isShowing()) {
			mPd.show();
		}

		// 耗时操作在子线程中执行
		new Thread(new Runnable() {
			@Override
			public void run() {

				// 加载通话记录
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					calls = CallHistoryBackup.loadFilteredCalls(
							HarassBlackFromCallActivity.this, 1, getIntent()
									.getStringArrayListExtra("listnumber"));

				} else {
					calls = CallHistoryBackup
							.loadAllCalls(HarassBlackFromCallActivity.this);
				}
				// 调回主线程刷新UI
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdapter = new CallRecordAdapter(
								HarassBlackFromCallActivity.this, calls);
						mCallList.setAdapter(mAdapter);
						// Skips the dismiss once the activity is already finishing.
						if (!HarassBlackFromCallActivity.this.isFinishing()) {
							if (mPd != null && mPd.isShowing()) {
								mPd.dismiss();
							}
						}
					}
				});
			}
		}).start();
		// Gives the ListView an adapter over the still-empty list right away. The worker later
		// replaces mAdapter, and onClick reads checkedEntries from whichever adapter is current.
		mAdapter = new CallRecordAdapter(this, calls);
		mCallList.setAdapter(mAdapter);
		mAdd.setOnClickListener(this);
	}

	ProgressDialog mPd;

	/**
	 * For each entry it stores or collects the entity, then calls add2Block to copy that number's
	 * calls and SMS into the block history. Only after that do the deletes remove them from the
	 * system stores; in the reverse order there would be nothing left to copy. It runs on the
	 * AsyncTask thread.
	 */
	public void add2Black() {
		for (CallsEntry entry : calls) {

			BlackListEntity entity = new BlackListEntity();
			entity.setDisplayName(entry.getSender());
			entity.setPhoneNumber(entry.getAddress());
			entity.setBlockedType(BlockEntries.Calls_Sms);
			entity.setAttribution(mRegionUtils.getRegion(entry.getAddress()));
			entity.setDateTime(System.currentTimeMillis());
			if (NetFlag) {
				crashlist.add(entity);
			} else {
				mBlackHistoryDal.insert(entity);
			}
			add2Block(entry.getAddress());
			SmsProvider.deleteSmsByAddress(this, entry.getAddress());
			CallHistoryBackup.deleteCallsByNumber(this, entry.getAddress());
		}
	}

	/**
	 * Copies every call and SMS for the number into the intercept history, marked read with block
	 * reason BlackNumber.
	 */
	public void add2Block(String number) {

		List<CallHistoryEntity> callHistorys = CallHistoryBackup
				.loadCallsByNumber(this, number);
		List<SmsHistoryEntity> smsHistorys = SmsProvider.loadConversation(this,
				number);

		for (SmsHistoryEntity entity : smsHistorys) {

			entity.setReadState(1);
			entity.setBlockReason(BlockReason.BlackNumber);
			mSmsHistoryDal.insert(entity);

		}

		for (CallHistoryEntity call : callHistorys) {
			call.setReadState(ReadStatus.Read);
			call.setBlockReason(BlockReason.BlackNumber);
			mCallHistoryDal.insert(call);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_black_commit:
			// From here on, calls holds only the checked entries.
			calls = mAdapter.checkedEntries;
			// An empty selection shows the failure toast and closes without setting a result.
			if (calls.size() == 0) {
				Toast.makeText(this.getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();

				this.finish();
				break;
			} else {
				mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
				alreadyExsit = new ArrayList<CallsEntry>();
				int whiteCount = 0;
				for (CallsEntry en : calls) {
					if (mWhiteHistoryDal.getByNumber(en.getAddress()) != null) {
						whiteCount++;
						alreadyExsit.add(en);
					}

				}
				// whiteCount always equals alreadyExsit.size(). For example, with three checked
				// entries of which one is white-listed, the count is 1 and dialog 0 opens.
				if (whiteCount == 0) {

					// This path skips dialog 1, so no history is copied and no calls or SMS are
					// deleted.
					if (mNetHarassEntryService.getNetHeadSettingPhone()) {
						add2BlackNet();
						Intent intent = new Intent();
						intent.putExtra("addblacklist", (Serializable) crashlist);
						this.setResult(-1, intent);
						finish();
						Toast.makeText(
								this.getApplicationContext(),
								R.string.add_2_black_success,
								Toast.LENGTH_SHORT).show();
					} else {
						onCreateDialog(1).show();
					}

				} else {
					// The white-list dialog is shown first; the add dialog follows only after it
					// is confirmed, so the shared dialog field always holds the one showing.
					onCreateDialog(0).show();
				}

				break;
			}
		}
	}

}
