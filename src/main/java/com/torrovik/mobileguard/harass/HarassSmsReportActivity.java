/*
 * Lets the user pick received SMS messages from a list, report them to a cloud service and then
 * block their senders. onCreate shows a progress dialog and loads the unblocked messages on a
 * worker thread, which posts message 3 so SmsReportHandler fills the list with an SmsAdapter. A
 * click on the report button reads SmsAdapter.selected, builds report entries and black-list
 * entries, and report2net uploads them. A positive reply posts message 1, and the handler then
 * runs add2Block for each sender on another thread. SmsAdapter reads several static fields here,
 * so onCreate must set them before any adapter is built.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsEntry;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallHistoryBackup;
import unnamed.CallRecord;
import unnamed.CloudSyncClient;
import unnamed.DbCallback;
import unnamed.DeviceInfo;
import unnamed.FunctionUsageStats;
import unnamed.HarassListSync;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;
import unnamed.PhoneRegionLookup;
import unnamed.ResponseCodec;
import unnamed.SmsProvider;
import unnamed.CheckableItemHolder;

public class HarassSmsReportActivity extends Activity implements
		View.OnClickListener {

	private String address;
	private String body;
	private TitleBar tb;
	private Button btn;
	private ProgressDialog mProgressDialog;
	List<SmsEntry> list;
	/**
	 * Loaded in onCreate. SmsAdapter compares each stripped region against it to decide whether a
	 * number gets a region suffix.
	 */
	static String mUnknowArea;
	private CallHistoryDal mCallHistoryDal;
	private SmsHistoryDal mSmsHistoryDal;
	private WhiteHistoryDal mWhiteHistoryDal;
	private static final int MSG_REPORT_SMS_SUCCESS = 1;
	private static final int MSG_REPORT_SMS_NULL = 2;
	private BlackHistoryDal mBlackHistoryDal;
	/**
	 * onResume registers SmsSendReceiver for this action, and each such broadcast makes the
	 * handler process message 1.
	 */
	private String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";// 发送
	private SmsSendReceiver mReceiver01;
	/**
	 * Bodies of the messages in the latest report, with duplicates kept. The block methods mark a
	 * stored history row as reported when its body is in this list.
	 */
	private ArrayList<String> bodys = new ArrayList<String>();
	/**
	 * Distinct sender addresses of the latest report, in selection order. The handler blocks each
	 * one after a successful upload.
	 */
	ArrayList<String> addresses = new ArrayList<String>();
	/**
	 * These fields are static so SmsAdapter can reach the list view, the region lookup and the
	 * current row holder without a reference to the activity.
	 */
	static ListView mListView;
	SmsAdapter mAdapter;
	static PhoneRegionLookup mRegionUtils;
	static CheckableItemHolder holder = null;
	/**
	 * Searched for "address:date" keys to tell which messages are already reported. The adapter
	 * and both block methods build the key the same way.
	 */
	static String report_detail = "";
	/**
	 * Shown from onCreate until the first handler message and again while a report is in flight.
	 * The handler closes it after every message.
	 */
	ProgressDialog pd;

	/**
	 * Read by the handler after a failed report, where a non-zero value adds a second toast.
	 */
	int blackInser = 0;
	/**
	 * Set only by a positive server reply. The handler checks it on message 1 and clears it
	 * afterwards, so a message 1 that arrives without a reply takes the failure branch.
	 */
	boolean netreportSuccess = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_sms);

		// The dialog is shown before the load starts and is closed by the handler once message 3
		// arrives.
		pd = new ProgressDialog(this);
		pd.setCancelable(false);
		pd.show();

		// These must be set before initData, because the adapter built for message 3 reads
		// mUnknowArea and mRegionUtils.
		mUnknowArea = getString(R.string.unknow_area);
		mBlackHistoryDal = BlackHistoryDal.getInstance(this);
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mSmsHistoryDal = SmsHistoryDal.getInstance(this);
		mCallHistoryDal = CallHistoryDal.getInstance(this);
		initUI();
		initData();
		FunctionUsageStats.getInstance(this).recordStartup();
	}

	private void initData() {

		// Reads the message store off the UI thread. list is assigned on the worker and is only
		// read after message 3 reaches the handler on the main thread.
		new Thread(new Runnable() {
			public void run() {
				// CanQuit stays true until the handler processes any message, which resets it to
				// false.
				HarassMainActivity.CanQuit = true;
				list = SmsProvider.loadUnblockedSmsEntries(HarassSmsReportActivity.this);

				mHandler.sendEmptyMessage(3);
			}
		}).start();
	}

	private void resetReportState() {
		// The handler also clears this flag after each message 1.
		netreportSuccess = false;
	}

	private void initUI() {
		tb = (TitleBar) findViewById(R.id.tb);
		tb.setTitle(getResources().getString(R.string.market_sms));
		tb.setOnBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn = (Button) findViewById(R.id.report_sms);
		btn.setOnClickListener(this);
		mListView = (ListView) findViewById(R.id.lv_reprot_sms);
		// This dialog is separate from pd, which is the one the report flow shows and closes.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getResources().getString(R.string.waiting));
		mProgressDialog.setCancelable(false);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.report_sms:
			// The selection lives in the adapter's static list, and each new SmsAdapter replaces
			// it with an empty one.
			List<SmsEntry> mSelectSms = SmsAdapter.selected;
			SmsManager.getDefault();

			if (mSelectSms.size() == 0) {
				mHandler.sendEmptyMessage(MSG_REPORT_SMS_NULL);
				return;
			}
			// A report needs an IMSI. Without one the request is not built and no dialog is shown.
			String imsi = DeviceInfo.getImsi(this);

			if (TextUtils.isEmpty(imsi)) {
				Toast.makeText(this, "请插入sim卡", Toast.LENGTH_SHORT).show();
				return;
			}
			pd.show();
			Toast.makeText(
					this,
					getResources().getString(
							R.string.harass_sms_report_inprogressing),
					Toast.LENGTH_SHORT).show();

			List<SmsReportEntry> entrys = new ArrayList<SmsReportEntry>();

			// New lists are made for each report so they reflect only this selection. addresses
			// skips duplicates, so three messages from one sender give one address but three
			// bodies.
			bodys = new ArrayList<String>();
			addresses = new ArrayList<String>();
			for (SmsEntry sh : mSelectSms) {
				body = sh.getBody();
				bodys.add(body);
				address = sh.getAddress();
				if (!addresses.contains(address)) {
					addresses.add(address);
				}
			}

			List<BlackListEntity> list = new ArrayList<BlackListEntity>();
			for (SmsEntry temp : mSelectSms) {
				SmsReportEntry entry = new SmsReportEntry();
				entry.address = temp.getAddress();
				entry.content = temp.getBody();
				entry.date = temp.getDate();
				entrys.add(entry);
				BlackListEntity et = new BlackListEntity();
				et.setPhoneNumber(temp.getAddress());
				et.setBlockedType(BlockEntries.Calls_Sms);
				et.setAttribution(mRegionUtils.getRegion(et.getPhoneNumber()));
				// With the net setting on, black-list entries are collected for a cloud sync after
				// the reply. Otherwise each sender goes straight into the local black list and is
				// removed from the white list, once per selected message.
				if (NetHarassEntryService.getInstance(HarassSmsReportActivity.this)
						.getNetHeadSettingPhone()) {
					list.add(et);
				} else {
					mBlackHistoryDal.insert(et);
					mWhiteHistoryDal.delebyNumber(et.getPhoneNumber());
				}
			}

			report2net(entrys, list);
			break;
		}
	}

	/**
	 * Uploads the report and passes list3 on to the handler or to HarassListSync, depending on the
	 * reply. list3 has entries only if the net setting was on during onClick.
	 */
	public void report2net(final List<SmsReportEntry> list,
			final List<BlackListEntity> list3) {
		try {
			CloudSyncClient.getInstance().uploadJson(
					HarassRequestBuilder.buildSmsReport(this, list),
					new HttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String content) {

							// The reply is decoded before parsing. Success means the first element
							// of the Message-body array has a Result that is the Boolean true; any
							// other value takes the failure branch.
							if (!TextUtils.isEmpty(content) && content != null) {
								try {
									JSONObject object = new JSONObject(
											ResponseCodec
													.decode(content, "utf-8"));
									JSONArray array = object
											.getJSONArray("Message-body");
									JSONObject obj = array.getJSONObject(0);
									Object result = obj.get("Result");
									if (result instanceof Boolean && (Boolean) result) {
										netreportSuccess = true;
										Message message = new Message();
										message.obj = list3;
										message.what = MSG_REPORT_SMS_SUCCESS;
										mHandler.sendMessage(message);
									} else {
										if (pd.isShowing()) {
											pd.dismiss();
										}
										Toast.makeText(HarassSmsReportActivity.this,
												R.string.report_fail, Toast.LENGTH_SHORT)
												.show();
									}

								} catch (JSONException e) {

									e.printStackTrace();
								}
							}

							super.onSuccess(statusCode, headers, content);

						}

						@Override
						public void onFailure(Throwable error, String content) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
							Toast.makeText(HarassSmsReportActivity.this,
									R.string.report_fail, Toast.LENGTH_SHORT)
									.show();
							// On a transport failure the collected entries are still synced to the
							// cloud list.
							new HarassListSync().syncListsToCloud(
									HarassSmsReportActivity.this, list3,
									new ArrayList<BlackListEntity>(), 1, true);
							super.onFailure(error, content);
						}

					});
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * Created as a field initialiser, so it exists before onCreate starts the loader thread.
	 */
	Handler mHandler = new SmsReportHandler(this);

	/**
	 * Copies all stored messages and calls for one sender into the app's own history tables, then
	 * deletes them from the system SMS and call stores. A message counts as reported if its body
	 * was in the last report or its number:datetime key is in report_detail.
	 */
	public void add2Block(String address) {
		if (!TextUtils.isEmpty(address)) {

			List<CallHistoryEntity> callHistoryEntities = CallHistoryBackup
					.loadCallsByNumber(this, address);
			List<SmsHistoryEntity> smsHistoryEntities = SmsProvider
					.loadConversation(HarassSmsReportActivity.this, address);
			DatabaseHelper dbHelper = mSmsHistoryDal.getmDbHelper();
			// Begin, mark-successful and end each go through openDatabase and must stay paired
			// around the inserts.
			dbHelper.getmDatabase().openDatabase((DbCallback) null).beginTransaction();
			for (SmsHistoryEntity item : smsHistoryEntities) {
				if (bodys.contains(item.getBody())) {
					item.setReport_state(1);
				}

				if (report_detail.contains(item.getPhoneNumber() + ":"
						+ item.getDateTime())) {
					item.setReport_state(1);
				}
				item.setReadState(ReadStatus.Read);
				mSmsHistoryDal.insert(item);
			}
			for (CallHistoryEntity item : callHistoryEntities) {
				item.setReadState(ReadStatus.Read);
				item.setBlockReason(BlockReason.BlackNumber);
				mCallHistoryDal.insert(item);
			}
			dbHelper.getmDatabase().openDatabase((DbCallback) null)
					.setTransactionSuccessful();
			dbHelper.getmDatabase().openDatabase((DbCallback) null).endTransaction();
			// These deletes run only after the transaction has ended, so the copies are stored
			// before the system rows are removed.
			SmsProvider.deleteSmsByAddress(this, address);
			CallHistoryBackup.deleteCallsByNumber(this, address);
		}
	}

	/**
	 * Does the same copy and delete as add2Block, but without a transaction. It scans every
	 * unblocked SMS and every call record, keeps only those whose number equals address exactly,
	 * and builds the new history entities field by field.
	 */
	public void add2BlockFail(String address) {
		if (!TextUtils.isEmpty(address)) {
			List<CallRecord> callHistoryEntities = CallHistoryBackup
					.loadCallRecords(HarassSmsReportActivity.this);
			List<SmsEntry> smsHistoryEntities = SmsProvider
					.loadUnblockedSmsEntries(HarassSmsReportActivity.this);
			for (SmsEntry item : smsHistoryEntities) {
				if (!address.equals(item.getAddress())) {
					continue;
				}
				// This changes only the in-memory entry, before its fields are copied.
				item.setRead(1);
				SmsHistoryEntity in = new SmsHistoryEntity();
				in.setBlockReason(1);
				in.setDisplayName(item.getName());
				if (bodys.contains(item.getBody())) {
					in.setReport_state(1);
				}

				if (report_detail.contains(item.getAddress() + ":"
						+ item.getDate())) {
					in.setReport_state(1);
				}
				in.setReadState(ReadStatus.Read);
				in.setBody(item.getBody());
				in.setDateTime(item.getDate());
				mSmsHistoryDal.insert(in);
			}
			for (CallRecord item : callHistoryEntities) {
				if (!address.equals(item.number)) {
					continue;
				}
				CallHistoryEntity entity = new CallHistoryEntity();
				entity.setReadState(ReadStatus.Read);
				entity.setDateTime(item.date);
				entity.setDisplayName(item.name);
				entity.setPhoneNumber(item.number);
				entity.setAttribution(mRegionUtils.getRegion(item.number));
				mCallHistoryDal.insert(entity);
			}
			SmsProvider.deleteSmsByAddress(this, address);
			CallHistoryBackup.deleteCallsByNumber(this, address);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so the receiver is live only while the
		// activity is in the foreground.
		unregisterReceiver(mReceiver01);
	}

	@Override
	protected void onResume() {
		super.onResume();

		IntentFilter ift01 = new IntentFilter(SMS_SEND_ACTIOIN);// 发送的广播过滤
		// A new receiver is made each time, holding this activity so it can post to mHandler.
		mReceiver01 = new SmsSendReceiver(this);
		registerReceiver(mReceiver01, ift01);// 注册发送的广播接收器
	}

}
