/*
 * Lets the user pick text-message senders and add them to the harassment blacklist. A background
 * thread loads the candidate messages, and the commit button takes the adapter's selection into
 * mSmss. If any selected number is already on the whitelist, a prompt first offers to remove it
 * from there. The flow then either collects entities into crashlist (network setting on) or shows
 * an import prompt whose two buttons run different AsyncTasks that write to the local stores.
 * Every path that adds entries ends by posting to mHandle, which returns crashlist as the
 * "addblacklist" result in network mode, shows a success toast and finishes.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.torrovik.mobileguard.harass.entity.SmsEntry;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.CallHistoryBackup;
import unnamed.FactoryDialog;
import unnamed.PhoneRegionLookup;
import unnamed.SmsInterceptObserver;
import unnamed.SmsListAdapter2;
import unnamed.SmsProvider;

/**
 * 支持从短信添加黑名单
 */
public class HarassAddFromSmsActivity extends BaseActivity implements
		View.OnClickListener {
	private Button mAdd;
	SmsListAdapter2 mAdapter;
	ListView mListView;
	private TitleBar mTitleBar;
	/**
	 * Holds the loaded messages until commit, then the adapter's selection; every add routine
	 * iterates it.
	 */
	List<SmsEntry> mSmss = new ArrayList<SmsEntry>();
	CallHistoryDal mCallHistoryDal;
	BlackHistoryDal mBlackHistoryDal;
	SmsHistoryDal mSmsHistoryDal;
	/**
	 * Selected entries whose numbers the whitelist lookup found, filled in onClick and consumed by
	 * deleteFromWhite.
	 */
	private List<SmsEntry> alreadyExsit;
	WhiteHistoryDal mWhiteListService;
	/**
	 * The prompt most recently built by onCreateDialog; the listeners null-check and dismiss it
	 * before acting.
	 */
	FactoryDialog dialog = null;
	// 用来保存添加到黑名单的号码
	List<BlackListEntity> crashlist = new ArrayList<BlackListEntity>();
	// 网络拦截服务
	NetHarassEntryService mNetHarassEntryService;
	// 号码归属地
	PhoneRegionLookup mRegionUtils;
	// 进度对话框
	ProgressDialog mPd;

	BlackListManager mBlackHistoryNet;
	/**
	 * Ends every successful add on the main thread: both codes attach crashlist as the result only
	 * in network mode, show the success toast and finish; code 1 comes from the import task and
	 * also clears the insertBlackState flag that task raised.
	 */
	Handler mHandle = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					Intent i = new Intent();
					i.putExtra("addblacklist", (Serializable) crashlist);
					HarassAddFromSmsActivity.this.setResult(RESULT_OK, i);
				}
				HarassAddFromSmsActivity.this.finish();
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// 跳转之后提示添加成功表示添加到黑名单成功
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					Intent intent = new Intent();
					intent.putExtra("addblacklist", (Serializable) crashlist);
					HarassAddFromSmsActivity.this.setResult(RESULT_OK, intent);
				}
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
				HarassBlackListActiviy.insertBlackState = false;
				HarassAddFromSmsActivity.this.finish();
				break;
		
			}
		}
	};

	/*
	 * 拦截对话框“删除白名单”按钮
	 */
	public OnClickListener onDialogClicklistenerDelete = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Handles the whitelist-conflict prompt: btn_left removes the conflicting numbers from
			// the whitelist and then continues as the no-conflict branch of onClick does, while
			// btn_middle only closes the prompt, leaving the selection unsaved and the activity
			// open.
			switch (v.getId()) {
			case R.id.btn_left: {
				deleteFromWhite();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					add2BlackNet();
					mHandle.sendEmptyMessage(0);
				} else {
					HarassAddFromSmsActivity.this.onCreateDialog(1).show();
				}
				break;
			}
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

	/*
	 * 拦截对话框“导入历史记录”按钮
	 */
	public OnClickListener onDialogClicklistenerInsert = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_middle: {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// Adds every selected entry without add2Black's extra steps: no history copy and
				// no call-log deletion, and messages are deleted only for entries with a non-empty
				// tr_id.
				new AsyncTask<String, String, String>() {

					private ProgressDialog pd = new ProgressDialog(
							HarassAddFromSmsActivity.this);

					@Override
					protected String doInBackground(String... params) {
						// Raised before any insert and cleared by handler code 1, which
						// onPostExecute posts when the loop ends.
						HarassBlackListActiviy.insertBlackState = true;
						for (SmsEntry i : mSmss) {
							BlackListEntity b = new BlackListEntity();
							b.setPhoneNumber(i.getAddress());
							b.setDisplayName(i.getName());
							b.setBlockedType(BlockEntries.Calls_Sms);
							b.setDateTime(System.currentTimeMillis());
							b.setAttribution(mRegionUtils.getRegion(i
									.getAddress()));
							// In network mode the entity is only collected for the result intent;
							// otherwise it goes straight into the local blacklist table.
							if (mNetHarassEntryService
									.getNetHeadSettingPhone()) {
								crashlist.add(b);
							} else {
								mBlackHistoryDal.insert(b);
							}

							if (!TextUtils.isEmpty(i.getTr_id())) {
								SmsProvider.deleteSmsByAddress(
										HarassAddFromSmsActivity.this,
										i.getAddress());
							}

						}
						return null;
					}

					@Override
					protected void onPostExecute(String result) {
						pd.dismiss();
						mHandle.sendEmptyMessage(1);
						super.onPostExecute(result);
					}

					@Override
					protected void onPreExecute() {
						// Not cancelable, so the back key cannot dismiss the spinner while the
						// loop is writing.
						pd.setCancelable(false);
						pd.show();
						super.onPreExecute();
					}

				}.execute("");
				break;

			}
			case R.id.btn_left: {

				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				new AsyncTask<String, String, String>() {
					private ProgressDialog pd = new ProgressDialog(
							HarassAddFromSmsActivity.this);

					@Override
					protected String doInBackground(String... params) {
						// add2Black does the full per-entry work here off the main thread, and
						// onPostExecute posts code 0 once every entry is done.
						add2Black();
						return null;
					}

					@Override
					protected void onPostExecute(String result) {
						pd.dismiss();
						mHandle.sendEmptyMessage(0);
						super.onPostExecute(result);
					}

					@Override
					protected void onPreExecute() {
						pd.setCancelable(false);
						pd.show();
						super.onPreExecute();
					}

				}.execute("");
				break;
			}
			default:
				break;
			}
		}

	};

	/**
	 * 添加到黑名单（网络）
	 */
	private void add2BlackNet() {
		// Builds one entity per selected entry and only appends it to crashlist; nothing is stored
		// locally, so these entries leave the screen only through the result intent the handler
		// sets. Nothing deduplicates, so two selected messages from one sender yield two entries
		// with the same number.
		for (SmsEntry i : mSmss) {
			BlackListEntity b = new BlackListEntity();
			b.setPhoneNumber(i.getAddress());
			b.setDisplayName(i.getName());
			b.setBlockedType(BlockEntries.Calls_Sms);
			b.setDateTime(System.currentTimeMillis());
			b.setAttribution(mRegionUtils
					.getRegion(i.getAddress()));
			crashlist.add(b);
		}
	}

	/*
	 * 当加入黑名单时，删除白名单中的记录
	 */
	final void deleteFromWhite() {
		// alreadyExsit is filled in onClick before the conflict prompt appears, so it is set
		// whenever this runs from that prompt.
		for (SmsEntry i : alreadyExsit) {
			mWhiteListService.delebyNumber(i.getAddress());
		}

	}

	/**
	 * UI 初始化
	 */
	private void initUI() {
		mTitleBar = (TitleBar) findViewById(R.id.tb);
		mAdd = (Button) findViewById(R.id.btn_sms_black_commit);
		mListView = (ListView) findViewById(R.id.sms_list);
		// Covers the initial load; the worker dismisses it on the UI thread after swapping the
		// adapter, and only while the activity is not finishing.
		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);
		// 显示进度对话框
		if (null != mPd && !mPd.isShowing())
			mPd.show();
		// 开启子线程
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The network interception setting chooses the source: loadFilteredSms gets mode 1
				// and the "listnumber" string list from the starting intent, otherwise
				// loadUnlistedSms is used.
				if (NetHarassEntryService.getInstance(
						HarassAddFromSmsActivity.this)
						.getNetHeadSettingPhone()) {
					// 开启网络拦截
					mSmss = SmsProvider.loadFilteredSms(
							HarassAddFromSmsActivity.this, 1,
							getIntent().getStringArrayListExtra("listnumber"));
				} else {
					// 未开启网络拦截
					mSmss = SmsProvider
							.loadUnlistedSms(HarassAddFromSmsActivity.this);
				}

				// The adapter and ListView are touched only on the main thread, so the loaded list
				// is handed back through runOnUiThread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mAdapter = new SmsListAdapter2(
								HarassAddFromSmsActivity.this, mSmss);
						mListView.setAdapter(mAdapter);
						// 关闭进度对话框
						if (!isFinishing() && null != mPd && mPd.isShowing()) {
							mPd.dismiss();
						}
					}
				});
			}

		}).start();

		// Attaches an adapter over the still-empty list at once, so mAdapter is non-null before
		// loading finishes; a commit pressed before then reads this adapter's selection.
		mAdapter = new SmsListAdapter2(this, mSmss);
		mListView.setAdapter(mAdapter);

		mAdd.setOnClickListener(this);
		mTitleBar.setOnBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.showBackButton();
	}

	/**
	 * 添加到黑名单
	 */
	public void add2Black() {
		// For each selected entry: store or collect the entity, copy the number's existing calls
		// and messages into the block-history tables, then delete them from the system stores.
		// add2Block must run before the deletions, because it reads the very records they remove.
		for (SmsEntry i : mSmss) {
			BlackListEntity b = new BlackListEntity();
			b.setPhoneNumber(i.getAddress());
			b.setDisplayName(i.getName());
			b.setBlockedType(BlockEntries.Calls_Sms);
			b.setDateTime(System.currentTimeMillis());
			b.setAttribution(mRegionUtils
					.getRegion(i.getAddress()));

			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				crashlist.add(b);
			} else {
				mBlackHistoryDal.insert(b);
			}
			// 同步记录到黑名单表
			add2Block(i.getAddress());

			SmsInterceptObserver.skipNext = true;
			SmsProvider.deleteSmsByAddress(HarassAddFromSmsActivity.this,
					i.getAddress());
			CallHistoryBackup.deleteCallsByNumber(HarassAddFromSmsActivity.this,
					i.getAddress());
			if (!TextUtils.isEmpty(i.getTr_id())) {
				SmsProvider.deleteSmsByAddress(HarassAddFromSmsActivity.this,
						i.getAddress());
			}

		}

	}

	/**
	 * 添加到黑名单记录表
	 */
	public void add2Block(String address) {
		// 加载该号码的通话和短信记录
		List<CallHistoryEntity> callh = CallHistoryBackup.loadCallsByNumber(this, address);
		// Both lists for the one address are copied as loaded, with each record marked read and
		// given the BlackNumber reason before insertion; an address with no history inserts
		// nothing.
		List<SmsHistoryEntity> smsh = SmsProvider.loadConversation(this, address);
		for (SmsHistoryEntity i : smsh) {
			i.setReadState(1);
			i.setBlockReason(BlockReason.BlackNumber);

			mSmsHistoryDal.insert(i);
		}
		for (CallHistoryEntity i : callh) {
			i.setReadState(ReadStatus.Read);
			i.setBlockReason(BlockReason.BlackNumber);
			mCallHistoryDal.insert(i);
		}

	}

	/**
	 * 提交添加黑名单
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sms_black_commit:
			// From here mSmss is the user's selection rather than the loaded list.
			mSmss = mAdapter.selected;

			// An empty selection shows the failure toast and closes the screen without setting a
			// result.
			if (mSmss.size() == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				this.finish();
				break;
			}
			// Counts selected entries that getByNumber finds in the whitelist; for example, three
			// selected with one whitelisted gives i == 1 and the type 0 prompt.
			int i = 0;
			mWhiteListService = WhiteHistoryDal.getInstance(this);
			alreadyExsit = new ArrayList<SmsEntry>();
			for (SmsEntry phone : mSmss) {
				boolean existInWhites = mWhiteListService.getByNumber(phone
						.getAddress()) != null;
				if (existInWhites) {
					i++;
					alreadyExsit.add(phone);
				}
			}
			// With no conflicts, network mode finishes at once via code 0, while local mode uses
			// the type 1 prompt to choose which import task runs.
			if (i == 0) {
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					// 开启了网络拦截，添加到黑名单并且跳转
					add2BlackNet();
					mHandle.sendEmptyMessage(0);
				} else {
					// 未开启网络拦截弹出提示框
					this.onCreateDialog(1).show();
				}
			} else {

				// 有重复的白名单号码，显示对话框
				this.onCreateDialog(0).show();
				// The import prompt follows once the whitelist prompt is confirmed.
			}
			break;
		}

	}

	/**
	 * The data-access singletons and region lookup are obtained before initUI, because the commit
	 * and dialog handlers read them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_black);
		// 获取号码归属地查询实例
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mCallHistoryDal = CallHistoryDal.getInstance(this);
		mBlackHistoryDal = BlackHistoryDal.getInstance(this);
		mSmsHistoryDal = SmsHistoryDal.getInstance(this);
		// 获取网络拦截服务
		mNetHarassEntryService = NetHarassEntryService
				.getInstance(getApplicationContext());
		mBlackHistoryNet = BlackListManager.getInstance(this);
		initUI();
	}

	@Override
	protected FactoryDialog onCreateDialog(int type) {

		// Each type wires btn_left and btn_middle to one listener that branches on the view id.
		// Every call builds a fresh dialog and stores it in the dialog field so the listeners can
		// dismiss it; an unknown type returns the last dialog built, or null.
		switch (type) {
		// 加入黑名单时，提示重复白名单
		case 0:
			dialog = new FactoryDialog(this, getString(R.string.cmcc_warm),
					getString(R.string.add_besides_white));
			dialog.setButtonOnClickListener(R.id.btn_left,
					onDialogClicklistenerDelete);
			dialog.setButtonOnClickListener(R.id.btn_middle,
					onDialogClicklistenerDelete);
			break;
		// 添加黑名单时，提示是否导入以前未拦截的历史遗留数据
		case 1:
			dialog = new FactoryDialog(this, getString(R.string.cmcc_warm),
					getString(R.string.auto_import_all_record_old));
			dialog.setButtonOnClickListener(R.id.btn_left,
					onDialogClicklistenerInsert);
			dialog.setButtonOnClickListener(R.id.btn_middle,
					onDialogClicklistenerInsert);
			break;
		default:
			break;
		}
		return dialog;

	}

}
