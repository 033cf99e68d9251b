/*
 * Lists call-log entries that have no saved remark and whose number is neither accepted by
 * PhoneNumbers2.isValidPhoneNumber nor contains an isNetPhone symbol, and lets the user remark
 * one. onCreate builds the UI and shows a blocking progress dialog. initData then fills calls on a
 * worker thread and posts DATA_INIT_COMPLETE, whose handler closes the dialog and binds
 * CallAdapter on the main thread. Tapping a row opens a RemarkDialog for that number, and
 * onDataChanged redraws the list and copies new remarks into the shared HarassNumberFragment.calls
 * list.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CallHistoryBackup;
import unnamed.FunctionUsageStats;
import unnamed.PendingUsageWriter;
import unnamed.PhoneNumbers2;

public class HarassCallRemarkActivty extends Activity implements
		AdapterView.OnItemClickListener, RemarkDialog.DataChangedListener {
	private static final int DATA_INIT_COMPLETE = 2;

	private static final int MSG_REPORT_CALL_SUCCESS = 1;

	/**
	 * Static so the static nested CallAdapter can look up remark labels; it is set in onCreate
	 * before any adapter exists.
	 */
	static Resources mResources;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A new dialog is made per tap, with this activity as its DataChangedListener.
		remarkDialog = new RemarkDialog(this, this);
		remarkDialog.setRemarkNumber(calls.get(position).getPhoneNumber());
		remarkDialog.show();

	}

	/**
	 * The full history read by the worker thread; calls keeps only the entries that pass the
	 * filter and backs the adapter.
	 */
	List<CallHistoryEntity> allCalls;
	List<CallHistoryEntity> calls = new ArrayList<CallHistoryEntity>();

	CallAdapter mAdapter;

	ListView mListView;

	private TitleBar tb;
	private ProgressDialog mProgressDialog;

	NumberRemarkDal mNumberRemarkService;

	/**
	 * Created on the main thread during activity construction, so handleMessage runs there and may
	 * touch views.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_REPORT_CALL_SUCCESS:
				dismissprogressDialog();
				Toast.makeText(HarassCallRemarkActivty.this,
						R.string.market_call_success, Toast.LENGTH_SHORT)
						.show();
				finish();
				break;
			// Binding happens here rather than in initData because views may only be changed on
			// the main thread. The worker sends this message after its loop, so calls is complete
			// when it arrives.
			case DATA_INIT_COMPLETE: {

				dismissprogressDialog();
				mAdapter = new CallAdapter(HarassCallRemarkActivty.this,
						R.layout.call_report_list_item, calls, true);

				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
			}
				break;
			default:
				break;

			}
		}
	};
	private RemarkDialog remarkDialog;

	/**
	 * Dismisses only a dialog that exists and is showing, so either message can call this.
	 */
	final void dismissprogressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private void initData() {

		new Thread() {
			@Override
			public void run() {
				super.run();

				// Runs on this worker thread together with one remark lookup per entry, so the
				// main thread stays free while the progress dialog shows.
				allCalls = CallHistoryBackup.getCallHistory(HarassCallRemarkActivty.this);

				for (int i = 0; i < allCalls.size(); i++) {

					CallHistoryEntity entity = allCalls.get(i);

					// Here the number is looked up as stored, with any '+' kept; getView and
					// onDataChanged strip '+' first.
					if (mNumberRemarkService.getByNumber(entity
							.getPhoneNumber()) == null) {
						// 筛出不是合法的电话号码
						if (!PhoneNumbers2.isValidPhoneNumber(entity
								.getPhoneNumber())
								&& !isNetPhone(entity.getPhoneNumber())) {

							// An entry is added only when both checks return false, so a number
							// containing '#' is always skipped.
							calls.add(entity);
						}
					}

				}

				mHandler.sendEmptyMessage(DATA_INIT_COMPLETE);

			};
		}.start();

	}

	private void initUI() {
		tb = (TitleBar) findViewById(R.id.tb);
		tb.setTitle(mResources.getString(R.string.market_call));
		tb.setLeftButtonListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mListView = (ListView) findViewById(R.id.lv_call_list);
		mListView.setOnItemClickListener(this);

		// Not cancelable by the user; only dismissprogressDialog from the handler closes it.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getResources().getString(R.string.waiting));
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();

	}

	/**
	 * Returns true when the number contains any of ! @ * # $ % ^ & ( ), so "*86" gives true, while
	 * "12345" and null give false.
	 */
	public boolean isNetPhone(String phone) {

		if (phone != null) {
			if (phone.contains("!") || phone.contains("@")
					|| phone.contains("*") || phone.contains("#")
					|| phone.contains("$") || phone.contains("%")
					|| phone.contains("^") || phone.contains("&")
					|| phone.contains("(") || phone.contains(")")) {

				return true;
			}
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_call);
		
		// Must run before initUI, which reads mResources for the title.
		mResources = getResources();

		// Fetched before initData, whose worker thread queries it for every call entry.
		mNumberRemarkService = NumberRemarkDal.getInstance(this);

		initUI();
		initData();

		FunctionUsageStats usageStats = FunctionUsageStats
				.getInstance(HarassCallRemarkActivty.this);
		// Hands usageStats to a PendingUsageWriter on its own thread; nothing here waits for it.
		new Thread(new PendingUsageWriter(usageStats)).start();

	}

	@Override
	public void onDataChanged() {
		// Redraws the same calls list so rows pick up the new flag and label from getView's
		// lookup.
		mAdapter.setData(calls);
		mAdapter.notifyDataSetChanged();

		// 更新骚扰号码页面数据
		new Thread(new Runnable() {

			@Override
			public void run() {

				// Checks every listed call, not just the one remarked, so any remark saved since
				// the last pass reaches the other list.
				for (CallHistoryEntity call : calls) {

					// 获取补充的数据
					NumberRemarkEntity remarkNumber = mNumberRemarkService
							.getByNumber(call.getPhoneNumber().replace("+", ""));

					if (remarkNumber != null) {

						boolean found = false;
						for (NumberRemarkEntity entity : HarassNumberFragment.calls) {

							// Both sides are compared with every '+' removed, so "+8613800000000"
							// matches "8613800000000". Every matching entry gets the new remark,
							// not just the first.
							if (entity.getPhoneNumber().replace("+", "")
									.equals(remarkNumber.getPhoneNumber()
											.replace("+", ""))) {

								entity.setRemark(remarkNumber.getRemark());
								found = true;
							}

						}

						// Added at the head only when no matching entry was updated above.
						if (!found) {
							HarassNumberFragment.calls.add(0, remarkNumber);
						}
					}

				}

			}
		}).start();

	}

	/**
	 * Raw ArrayAdapter over the activity's calls list; data points at the same list until setData
	 * swaps it.
	 */
	static class CallAdapter extends ArrayAdapter {
		private final LayoutInflater inFlater;
		private List<CallHistoryEntity> data;

		public List<CallHistoryEntity> selected;

		private NumberRemarkDal mNumberRemarkService;

		public CallAdapter(Context context, int textViewResourceId,
				List<CallHistoryEntity> objects) {
			super(context, textViewResourceId, objects);
			inFlater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.data = objects;

			mNumberRemarkService = NumberRemarkDal.getInstance(context);
		}

		public CallAdapter(Context context, int textViewResourceId,
				List<CallHistoryEntity> objects, boolean flag) {
			this(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView,
				final ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inFlater.inflate(R.layout.call_report_list_item,
						parent, false);
				holder.from = (TextView) convertView
						.findViewById(R.id.phone_number);
				holder.date = (TextView) convertView.findViewById(R.id.time);
				holder.remarked = (ImageView) convertView
						.findViewById(R.id.iv_remarked_flag);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			CallHistoryEntity callInfo = data.get(position);
			holder.from.setText(callInfo.getPhoneNumber());

			Date date = new Date(callInfo.getDateTime());

			// The millisecond timestamp from getDateTime is shown to the minute in the default
			// time zone.
			final String callTime = new SimpleDateFormat("yyyy-MM-dd HH:mm")
					.format(date);
			holder.date.setText(callTime);

			// '+' is stripped before the lookup, so "+123" and "123" share one remark.
			NumberRemarkEntity _remarkEntity = mNumberRemarkService
					.getByNumber(callInfo.getPhoneNumber().replace("+", ""));

			// 判断是否已经标记过
			if (_remarkEntity != null) {

				holder.remarked.setVisibility(View.VISIBLE);

				int remarkType = _remarkEntity.getRemark();

				String remarkStr = "";
				// Maps stored remark codes 1, 2, 3, 13, 14 and 10 to label strings. Any other code
				// leaves remarkStr empty, and the row then reads like "12345[]".
				switch (remarkType) {
				case 1:
					remarkStr = mResources
							.getString(R.string.reprot_call_rb4);
					break;
				case 2:
					remarkStr = mResources
							.getString(R.string.reprot_call_rb1);
					break;
				case 3:
					remarkStr = mResources
							.getString(R.string.reprot_call_rb2);
					break;
				case 13:
					remarkStr = mResources
							.getString(R.string.reprot_call_rb3);
					break;
				case 14:
					remarkStr = mResources
							.getString(R.string.reprot_call_rb5);
					break;
				case 10:
					remarkStr = mResources
							.getString(R.string.reprot_call_rb7);
					break;
				}

				holder.from.setText(callInfo.getPhoneNumber() + "["
						+ remarkStr + "]");
			} else {

				holder.from.setText(callInfo.getPhoneNumber());
				// A recycled row may still show the flag from an earlier number, so it is reset
				// here; INVISIBLE keeps the image's space in the layout.
				holder.remarked.setVisibility(View.INVISIBLE);

			}

			return convertView;
		}

		class ViewHolder {

			public ImageView remarked;
			public TextView from;
			public TextView date;
		}

		/**
		 * Swaps only the list getView reads; the count still comes from the list given to the
		 * ArrayAdapter constructor, and callers redraw with notifyDataSetChanged.
		 */
		public void setData(List<CallHistoryEntity> data) {
			this.data = data;
		}
	}

}
