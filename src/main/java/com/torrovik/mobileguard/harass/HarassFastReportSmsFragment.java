/*
 * Shows the device's unblocked SMS messages in a checkable list, reports the checked ones to a
 * server, and then blocks their senders. Loading and blocking run on worker threads and post
 * numbered messages to mHandler, which rebuilds the list and dismisses the shared progress dialog
 * pd on the main thread. A report click reads the selection from the static SMSAdapter.selected
 * list, fills bodys and addresses, and calls report2net. The response handler of report2net posts
 * message 1, so mHandler either blocks each address or shows a busy notice. Static fields such as
 * mListView, mRegionUtils, mUnknowArea, holder and report_detail are shared with the nested
 * adapter, so onCreate and onCreateView must run before any row is drawn.
 */
package com.torrovik.mobileguard.harass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.CallHistoryBackup;
import unnamed.CallRecord;
import unnamed.CheckableItemHolder;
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

/**
 * 快速举报短信界面
 * 
 */
@SuppressLint("HandlerLeak")
public class HarassFastReportSmsFragment extends BaseFragment implements
		OnClickListener {

	private LocalBroadcastManager broadcastManager;
	static ListView mListView;
	private Button btn;
	static String mUnknowArea;
	private String address;
	private String body;
	private SmsHistoryDal mSmsHistoryDal;
	private BlackHistoryDal mBlackHistoryDal;
	private CallHistoryDal mCallHistoryDal;
	private WhiteHistoryDal mWhiteHistoryDal;
	/**
	 * Message codes for mHandler: 1 follows a report response or a send broadcast, and 2 follows a
	 * report click with nothing checked. The codes 3 and 4 are used as bare numbers.
	 */
	private static final int MSG_REPORT_SMS_SUCCESS = 1;
	private static final int MSG_REPORT_SMS_NULL = 2;
	static PhoneRegionLookup mRegionUtils;
	/**
	 * Holder of the row that SMSAdapter.getView bound most recently. The row click listener reads
	 * it, so it refers to whichever row was drawn last, which need not be the clicked row.
	 */
	static CheckableItemHolder holder = null;
	SMSAdapter mAdapter;
	/**
	 * Bodies of the last reported selection, with duplicates kept. add2Block marks a copied
	 * message as reported when its body is in this list.
	 */
	private ArrayList<String> bodys = new ArrayList<String>();
	/**
	 * Distinct sender addresses of the last reported selection. The success path of message 1
	 * blocks each of them.
	 */
	ArrayList<String> addresses = new ArrayList<String>();
	Context context;
	List<SmsEntry> list;
	/**
	 * A message counts as already reported when its "address:date" key appears anywhere in this
	 * text. The test is a substring match, so the key "555:7" also matches inside "1555:70".
	 */
	static String report_detail = "";
	private ProgressDialog mProgressDialog;
	private ProgressDialog pd;
	/**
	 * When nonzero, a failed report also shows the auto-insert notice.
	 */
	int blackInser = 0;
	final void dismissProgressDialog() {
		// Dismissing a dialog whose activity is gone or finishing can throw, so the host and the
		// dialog's state are checked first. This also makes calls harmless when pd was never
		// shown.
		if (HarassFastReportSmsFragment.this.getActivity() != null && !getActivity().isFinishing() &&
		    pd != null &&
		    pd.isShowing()) {
			pd.dismiss();
		}
	}

	private void initData() {
	    // pd is shown here and dismissed by mHandler after message 3. The provider query runs on a
	    // worker thread so the main thread is not held up.
	    pd.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				list = SmsProvider.loadUnblockedSmsEntries(context);
				mHandler.sendEmptyMessage(3);
			}
		}).start();

	}

	/**
	 * 提交信息到服务器后是否有响应成功，默认失败
	 */
	boolean netreportSuccess = false;

	/**
	 * Action of the local broadcasts that mServiceReceiver receives between onResume and onPause.
	 */
	private String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";

	private void resetReportState() {
		netreportSuccess = false;
	}
	
	/*
	 * 举报成功后添加到黑名单
	 */
	public void add2Block(final String number) {
		// Copies the number's conversation and calls into the app's history tables, then deletes
		// them from the system providers, so the copies exist before the originals go. A null or
		// empty number does nothing.
		if (!TextUtils.isEmpty(number)) {
			List<CallHistoryEntity> calls = CallHistoryBackup
					.loadCallsByNumber(context, number);
			List<SmsHistoryEntity> entries = SmsProvider.loadConversation(
					context, number);
			{ //数据库操作相关
			    // All inserts share one transaction on the helper's database, which is committed
			    // only after both loops finish.
			    DatabaseHelper helper = mSmsHistoryDal.getmDbHelper();
				helper.getmDatabase().open((DbCallback) null).beginTransaction();
				for (SmsHistoryEntity entry : entries) {
					if (bodys.contains(entry.getBody())) {
	                    entry.setReport_state(1);
	                }
					// A copy is also marked reported when its "number:date" key is found in
					// report_detail.
					if (report_detail.contains(entry.getPhoneNumber()+":"+entry.getDateTime()+"")) {
						entry.setReport_state(1);
	                }
					
					entry.setReadState(ReadStatus.Read);
					mSmsHistoryDal.insert(entry);
				}
			
				for (CallHistoryEntity record : calls) {
					record.setReadState(ReadStatus.Read);
					// Copied calls are recorded as blocked because the number is black-listed.
					record.setBlockReason(BlockReason.BlackNumber);
					mCallHistoryDal.insert(record);
				}	
				
				helper.getmDatabase().open((DbCallback) null).setTransactionSuccessful();
				helper.getmDatabase().open((DbCallback) null).endTransaction();
			}
			// Deletion runs after the commit, outside the transaction.
			SmsProvider.deleteSmsByAddress(context, number);
			CallHistoryBackup.deleteCallsByNumber(context, number);
		}
	}

	public void add2BlockFail(final String number) {
		// Copies every unblocked SMS and every call record, not only those of number, into the
		// history tables. Only the entries of number are then deleted from the providers.
		if (!TextUtils.isEmpty(number)) {
			List<CallRecord> calls = CallHistoryBackup
					.loadCallRecords(context);

			List<SmsEntry> entries = SmsProvider
					.loadUnblockedSmsEntries(context);
			for (SmsEntry entry : entries) {
				entry.setRead(1);
				SmsHistoryEntity entity = new SmsHistoryEntity();
				entity.setBlockReason(1);
				entity.setDisplayName(entry.getName());
				if (bodys.contains(entry.getBody())) {
					entity.setReadState(1);
                }

				if (report_detail.contains(entry.getAddress()+":"+entry.getDate()+"")) {
					entry.report_state = 1;
                }

				entity.setReadState(ReadStatus.Read);
				entity.setBody(entry.getBody());
				entity.setDateTime(entry.getDate());
				
				entity.setReadState(ReadStatus.Read);
				mSmsHistoryDal.insert(entity);

			}
			for (CallRecord record : calls) {
				CallHistoryEntity entity = new CallHistoryEntity();
				entity.setReadState(ReadStatus.Read);
				entity.setDateTime(record.date);
				entity.setDisplayName(record.name);
				entity.setPhoneNumber(record.number);
				// Each copied call gets its region from a lookup on its number.
				entity.setAttribution(mRegionUtils
						.getRegion(record.number));

				mCallHistoryDal.insert(entity);
			}
			SmsProvider.deleteSmsByAddress(context, number);
			CallHistoryBackup.deleteCallsByNumber(context, number);
		}
	}

	private mServiceReceiver mReceiver01;

	/**
	 * Runs on the main thread. Messages 1 and 2 come from reporting. Message 3 comes after the
	 * first load and after blocking finishes. Every message ends by dismissing the
	 * progress dialog.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_REPORT_SMS_SUCCESS:
				// netreportSuccess becomes true only in report2net's onSuccess, when the server
				// returns a Result of true.
				if (netreportSuccess) {
                    dismissProgressDialog();
                    // In networked mode, the blacklist entities built in onClick arrive as msg.obj
                    // and are synced to the cloud on both branches. Local mode has already
                    // inserted them in onClick.
                    if (NetHarassEntryService.getInstance(context).getNetHeadSettingPhone()) {
                        List<BlackListEntity> pnEntries = (List<BlackListEntity>) msg.obj;
                        HarassListSync harassListSync = new HarassListSync();
                        harassListSync.syncListsToCloud((Activity)context, pnEntries, new ArrayList(), 1, true);
                    }
                    
                    // Blocking touches the database and the SMS and call providers, so it runs off
                    // the main thread. It then reloads the list and posts message 3 to rebuild the
                    // view.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // addresses holds each sender once, so each is blocked once. For
                            // example, messages from A, A and B block A and then B.
                            for (String add : addresses) {
                                add2Block(add);
                            }
                            list = SmsProvider.loadUnblockedSmsEntries(context);
                            mHandler.sendEmptyMessage(3);
                        }
                        
                    }).start();
                    Toast.makeText(context, R.string.harass_sms_report_success, Toast.LENGTH_SHORT)
                            .show();
				} else {
                    dismissProgressDialog();
                    if (NetHarassEntryService.getInstance(context).getNetHeadSettingPhone()) {
                        List<BlackListEntity> pnEntries = (List<BlackListEntity>) msg.obj;
                        HarassListSync harassListSync = new HarassListSync();
                        harassListSync.syncListsToCloud((Activity)context, pnEntries, new ArrayList(), 1, true);
                    }
                    Toast.makeText(context, R.string.harass_sms_report_busy, Toast.LENGTH_SHORT)
                            .show();
                    if (blackInser != 0) {
                        Toast.makeText(context, R.string.auto_insert_blackname,
                                Toast.LENGTH_SHORT).show();
                    }
                    
				}
				// Cleared so the next report or send broadcast starts from failure.
				netreportSuccess = false;
				break;			
			case MSG_REPORT_SMS_NULL:
				Toast.makeText(context, R.string.market_sms_null,
						Toast.LENGTH_SHORT).show();
				break;
			// There is no break here: case 3 builds an adapter over the reloaded list and falls
			// into case 4 to refresh it. Building the adapter also empties SMSAdapter.selected.
			case 3:
				mAdapter = new SMSAdapter(context,
						R.layout.activity_harass_sms_item, list);
				mListView.setAdapter(mAdapter);
			case 4:
				mAdapter.notifyDataSetChanged();
			}
			// This runs for every message, including 2, where pd may not be showing;
			// dismissProgressDialog checks for that.
			dismissProgressDialog();
		};
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Loading starts here because message 3 needs mListView, which onCreateView has already
		// set.
		initData();
		FunctionUsageStats.getInstance(context).recordStartup();
	
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.report_sms:
			// The selection lives in the adapter's static list, which checkbox clicks and row
			// clicks fill.
			List<SmsEntry> selected = SMSAdapter.selected;
			SmsManager smsManager = SmsManager.getDefault();
			// 检查是否有选择项
			if (selected.size() == 0) {
				mHandler.sendEmptyMessage(MSG_REPORT_SMS_NULL);
				return;
			}
			
			// A report needs a SIM, so an empty IMSI stops here before pd is shown.
			String imsi = DeviceInfo.getImsi(context);
			if(TextUtils.isEmpty(imsi)){
			    Toast.makeText(context,"请插入sim卡",Toast.LENGTH_SHORT).show();
			    return;
			}
			
			pd.show();
			Toast.makeText(context, getResources().getString(R.string.harass_sms_report_inprogressing), Toast.LENGTH_SHORT).show();
			List<SmsReportEntry> smslist = new ArrayList<SmsReportEntry>();
			// Fresh lists are made on each click, so add2Block sees only the current selection.
			// For example, messages from A, A and B give three bodies, addresses [A, B], three
			// report entries and three blacklist entities, with A twice.
			bodys = new ArrayList<String>();
			addresses = new ArrayList<String>();
			for (SmsEntry entry : selected) {
				body = entry.getBody();
				bodys.add(body);
				address = entry.getAddress();
				if (!addresses.contains(address)) {
					addresses.add(address);
				}
			}
			
			List blockEntries  = new ArrayList();
			for (SmsEntry entry : selected) {
				SmsReportEntry info = new SmsReportEntry();
				info.address = entry.getAddress();
				info.content = entry.getBody();
				info.date = entry.getDate();
				smslist.add(info);
				
				//添加到黑名单，联网版和单机版有不同
                BlackListEntity entity = new BlackListEntity();
                entity.setPhoneNumber(entry.getAddress());
                entity.setBlockedType(BlockEntries.Calls_Sms);
                entity.setAttribution(mRegionUtils.getRegion(entity.getPhoneNumber()));
                // Networked mode defers the blacklist to the cloud sync after the response. Local
                // mode writes the entry now and removes the number from the white list.
                if (NetHarassEntryService.getInstance(context).getNetHeadSettingPhone()) {
                    blockEntries.add(entity);
                }else {
                    mBlackHistoryDal.insert(entity);
                    mWhiteHistoryDal.delebyNumber(entity.getPhoneNumber());
                }
				
			}
			// The report entries and the deferred blacklist entities go out together, so both
			// response callbacks can sync the entities.
			report2net(smslist, blockEntries);
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is the host activity, and it is later cast to Activity for the cloud sync. The
		// static lookups set below are read by SMSAdapter when rows are drawn.
		context = getActivity();
		pd = new ProgressDialog(context);
		// pd cannot be cancelled by the user, so only dismissProgressDialog removes it.
		pd.setCancelable(false);
		mUnknowArea = getString(R.string.unknow_area);
		mBlackHistoryDal = BlackHistoryDal.getInstance(context);
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(context);
		mRegionUtils = PhoneRegionLookup.getInstance(context);
		mSmsHistoryDal = SmsHistoryDal.getInstance(context);
		mCallHistoryDal = CallHistoryDal.getInstance(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.activity_harass_fast_report_sms, container, false);

		btn = (Button) view.findViewById(R.id.report_sms);
		btn.setOnClickListener(this);
		mListView = (ListView) view.findViewById(R.id.lv_reprot_sms);

		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage(getResources().getString(
				R.string.waiting));
		mProgressDialog.setCancelable(false);
		
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume, which registers a new receiver each time. Send broadcasts are
		// therefore handled only while the fragment is resumed.
		broadcastManager.unregisterReceiver(mReceiver01);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered on the local broadcast manager, so only broadcasts sent
		// within this app reach it.
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter filter = new IntentFilter(SMS_SEND_ACTIOIN);  
		mReceiver01 = new mServiceReceiver();
		broadcastManager.registerReceiver(mReceiver01, filter);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void report2net(final List<SmsReportEntry> smslist, final List<?> obj) {
		// If building or uploading the request throws, pd is dismissed and no handler message is
		// posted.
		try {
			try {
				// 转成json数据
				CloudSyncClient.getInstance().uploadJson(
						HarassRequestBuilder.buildSmsReport(context, smslist),
						new HttpResponseHandler() {
							@Override
							public void onFailure(Throwable error,
									String content) {
								// Failure posts no message 1, so this callback shows its own
								// toast, dismisses pd and syncs obj itself.
								Toast.makeText(context, R.string.report_fail,
										Toast.LENGTH_SHORT).show();
								dismissProgressDialog();
								if (NetHarassEntryService.getInstance(context).getNetHeadSettingPhone()) {
								    HarassListSync harassListSync = new HarassListSync();
	                                harassListSync.syncListsToCloud((Activity)context, obj, new ArrayList(), 1, true);
                                }
								
								super.onFailure(error, content);
							}

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, String s) {
								// An empty body leaves the flag false; message 1 is posted
								// either way.
								if (!TextUtils.isEmpty(s) && s!=null) {
									try {
										// The body is decoded first. Success then requires
										// Message-body[0].Result to be the Boolean true. A string
										// "true" leaves the flag false, and a missing key leaves
										// it false through JSONException.
										JSONObject jsonObject = new JSONObject(
												ResponseCodec.decode(s, "utf-8"));
										// 解析JSONObject对象
										JSONArray bodyArray = jsonObject
												.getJSONArray("Message-body");
										JSONObject firstBody = bodyArray
												.getJSONObject(0);
										Object resultInReponse = firstBody
												.get("Result");
										if (resultInReponse instanceof Boolean
												&& (Boolean) resultInReponse == true) {

											netreportSuccess = true;
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								Message msg = new Message();
								// obj is passed on so mHandler can sync the blacklist entities.
								msg.obj = obj;
								msg.what = MSG_REPORT_SMS_SUCCESS;
								mHandler.sendMessage(msg);
								super.onSuccess(statusCode, headers, s);
							}
						});
			} catch (JSONException e) {
				e.printStackTrace();
				dismissProgressDialog();
			}

		} catch (Exception e) {
			e.printStackTrace();
			dismissProgressDialog();
		}

	}

	/**
	 * Binds SmsEntry rows and tracks checked entries in the static selected list. Every new
	 * adapter clears that list.
	 */
	static class SMSAdapter extends ArrayAdapter<SmsEntry> {

		private final LayoutInflater inFlater;
		final List<SmsEntry> data;
		public static List<SmsEntry> selected;
		private boolean showChecked = true;

		public SMSAdapter(Context context, int resource, List<SmsEntry> data) {
			super(context, resource, data);

			inFlater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.data = data;
			selected = new ArrayList<SmsEntry>();
		}
		
		public SMSAdapter(Context context, int resource, List<SmsEntry> data, boolean showChecked) {
	        this(context, resource, data);
	        this.showChecked = showChecked;
	    }

		@SuppressLint("SimpleDateFormat")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Views are reused: a new row gets a holder stored as its tag, and a recycled row gets
			// its holder back from the tag.
			if (null == convertView) {
				HarassFastReportSmsFragment.holder = new CheckableItemHolder();
				convertView = inFlater.inflate(
						R.layout.activity_harass_sms_item, parent, false);

				HarassFastReportSmsFragment.holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.cb_report_check);
				HarassFastReportSmsFragment.holder.titleView = (TextView) convertView
						.findViewById(R.id.number);
				HarassFastReportSmsFragment.holder.icon = (ImageView) convertView
						.findViewById(R.id.icon_already_report);
				
				HarassFastReportSmsFragment.holder.timeView = (TextView) convertView
						.findViewById(R.id.date);
				HarassFastReportSmsFragment.holder.bodyView = (TextView) convertView
						.findViewById(R.id.content);
				// This visibility applies only to a newly inflated row, because the reported check
				// below sets the checkbox visibility again for every row.
				HarassFastReportSmsFragment.holder.checkBox.setVisibility(showChecked?View.VISIBLE: View.GONE);
				convertView.setTag(HarassFastReportSmsFragment.holder);
			} else {
				HarassFastReportSmsFragment.holder = (CheckableItemHolder) convertView.getTag();
			}

			final SmsEntry entry = data.get(position);
			// The country word and the three carrier words are removed from the region text. The
			// number is then shown with region and carrier in brackets, unless what remains equals
			// mUnknowArea, in which case only the number is shown.
			String attribution = HarassFastReportSmsFragment.mRegionUtils
					.getRegion(entry.getAddress());
			String currentData = attribution.replace("中国", "");
			currentData = currentData.replace("联通", "").replace("移动", "");
			currentData = currentData.replace("电信", "");
			String carrier = HarassFastReportSmsFragment.mRegionUtils
					.getCarrier(entry.getAddress());
			if (!HarassFastReportSmsFragment.mUnknowArea.equals(currentData)) {
				HarassFastReportSmsFragment.holder.titleView.setText(entry.getAddress()
						+ "(" + currentData
						+ carrier.replace("未知", "") + ")");
			} else {
				HarassFastReportSmsFragment.holder.titleView
						.setText(entry.getAddress());
			}

			// Already reported rows show the icon and hide their checkbox instead.
			if (HarassFastReportSmsFragment.report_detail.contains(entry.getAddress()
					+ ":" + entry.getDate() + "")) {
				HarassFastReportSmsFragment.holder.icon.setVisibility(View.VISIBLE);
				HarassFastReportSmsFragment.holder.checkBox.setVisibility(View.INVISIBLE);
			} else {
				HarassFastReportSmsFragment.holder.icon.setVisibility(View.INVISIBLE);
				HarassFastReportSmsFragment.holder.checkBox.setVisibility(View.VISIBLE);
			}
			Date tmpDate = new Date(entry.getDate());
			// Dates are shown as year-month-day hour:minute, taken from the entry's millisecond
			// timestamp.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			HarassFastReportSmsFragment.holder.timeView.setText(dateFormat.format(tmpDate));
			HarassFastReportSmsFragment.holder.bodyView.setText(entry.getBody());
			HarassFastReportSmsFragment.holder.checkBox.setChecked(entry.isChecked());
			// Each bind installs a new listener tied to this row's entry. A toggle updates the
			// entry and the selected list, then redraws, so the checkbox is reset from
			// entry.isChecked.
			HarassFastReportSmsFragment.holder.checkBox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					entry.setChecked(!entry.isChecked());
					if (entry.isChecked()) {
						selected.add(entry);
					} else {
						selected.remove(entry);
					}
					notifyDataSetChanged();

				}
			});
			// Each bind replaces the list's single row listener, and every version looks up
			// entries in the same data by position. notifyDataSetChanged redraws the rows, so the
			// checkbox ends up showing the toggled state.
			HarassFastReportSmsFragment.mListView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					SmsEntry entry = data.get(position);
					HarassFastReportSmsFragment.holder.checkBox.setChecked(entry.isChecked());
					entry.setChecked(!entry.isChecked());
					if (entry.isChecked()) {
						selected.add(entry);
					} else {
						selected.remove(entry);
					}
					notifyDataSetChanged();

				}
			});

			return convertView;
		}

	}

	/**
	 * Any SMS_SEND_ACTIOIN local broadcast posts message 1 with no obj, so mHandler acts on
	 * whatever netreportSuccess holds at that moment. The result code is read but not used.
	 */
	public class mServiceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				this.getResultCode();
			} catch (Exception e) {
				e.getStackTrace();
			}
			mHandler.sendEmptyMessage(MSG_REPORT_SMS_SUCCESS);
		}
	}
	
}
