/*
 * Shows the saved phone-number remarks as a list, with a count title, an empty-state icon and a
 * progress bar. onCreateView wires the views and calls initData, which loads rows from
 * NumberRemarkDal on a background thread into the static calls list and posts DATA_INIT_COMPLETE
 * to mHandler; the handler builds a CallAdapter over calls and updates the count, icon and
 * progress bar. Clicking a row opens a RemarkDialog whose callback, onDataChanged, reloads the
 * list; the clear-all button confirms and then deletes every row in an AsyncTask.
 * HarassMainActivity.CanQuit is set true while a load or delete is pending and set false when the
 * handler runs. CallAdapter reads the static resources, region lookup and formatter, so they must
 * be set before rows are drawn.
 */
package com.torrovik.mobileguard.harass;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.FactoryDialog;
import unnamed.PhoneRegionLookup;

public class HarassNumberFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, RemarkDialog.DataChangedListener{
	/**
	 * Static and shared with CallAdapter and other screens; initData refills it in place, but
	 * onDataChanged may swap in a different list object.
	 */
	public static List<NumberRemarkEntity> calls = new ArrayList<NumberRemarkEntity>();
	NumberRemarkDal mNumberRemarkDal;
	private Button mClernAll;
	private FrameLayout add;
	public static CallAdapter mAdapter;
	public static TextView mTvCount;
	LinearLayout mIcon;
	ListView mListView;
	static Resources mResources;
	static PhoneRegionLookup mRegionUtils;
	static SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd HH:mm");
	private RemarkDialog remarkDialog;
	public static boolean isHarassNumberFragment = false;
	private Context context;
	private View view;
	private List<String> number;
	ProgressBar progressBar;
	
	private static final int MSG_REPORT_CALL_SUCCESS = 1;

	private static final int DATA_INIT_COMPLETE = 2;
	
	boolean isRun = false;

	/**
	 * Every message clears CanQuit, then toggles the empty icon by list size and hides the
	 * progress bar (visibility 0 is View.VISIBLE).
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(final android.os.Message msg) {
			super.handleMessage(msg);
			HarassMainActivity.CanQuit = false;
			switch (msg.what) {
				// Plain refresh; it needs an existing mAdapter and is sent only after a delete.
				case 0: {
					mAdapter.notifyDataSetChanged();
					mTvCount.setText(getString(R.string.harass_remark_summary_tip, calls.size()));
				}
				break;
				case DATA_INIT_COMPLETE: {
					try {
						isRun = false;
						// A new adapter is built each time, so it wraps whatever list calls refers
						// to now, including a list swapped in by onDataChanged. Any exception
						// here, for example from getString once the fragment is detached, is
						// swallowed.
						mAdapter = new CallAdapter(getActivity(), R.layout.call_report_list_item, calls);
						mListView.setAdapter(mAdapter);
						mAdapter.notifyDataSetChanged();
						mTvCount.setText(getString(R.string.harass_remark_summary_tip, calls.size()));
					} catch (Exception e) {
					}
				}
				break;
			}
			if (calls.size() > 0) {
				mIcon.setVisibility(View.INVISIBLE);
			} else {
				mIcon.setVisibility(View.VISIBLE);
			}
			if(progressBar.getVisibility() == 0){
				progressBar.setVisibility(View.INVISIBLE);
			}
		};
	};

	/**
	 * Runs from onCreateView and again on every onResume. It loads the rows off the main thread
	 * and hands the result to mHandler, which clears CanQuit and isRun again. While a load runs,
	 * no second one starts.
	 */
	private void initData() {
		HarassMainActivity.CanQuit = true;
		if (!isRun) {
			isRun = true;
			new Thread() {
				@Override
				public void run() {
					List<NumberRemarkEntity> temp = mNumberRemarkDal.getAll();
					if (temp != null) {
						// Clearing and refilling the same object keeps any adapter already bound
						// to calls in step with the new rows.
						calls.clear();
						for (final NumberRemarkEntity entity : temp) {
							calls.add(entity);
						}
					} else if (mAdapter != null) {
						mAdapter.setData(calls);
					}
					mHandler.sendEmptyMessage(DATA_INIT_COMPLETE);
				};
			}.start();
		}
	}

	private void initUI() {
		mListView = (ListView) view.findViewById(R.id.lv_remark);
		mListView.setOnItemClickListener(this);

		mTvCount = (TextView) view.findViewById(R.id.tv_title);

		mClernAll = (Button) view.findViewById(R.id.clernAll);
		mClernAll.setOnClickListener(this);
		mIcon = (LinearLayout) view.findViewById(R.id.icon);
		add = (FrameLayout) view.findViewById(R.id.add_report);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		add.setOnClickListener(this);
	}

	/**
	 * 删除全部
	 */
	public void deleteAll() {
		// Nothing to delete, so no confirmation dialog is shown.
		if (calls.size() == 0) {
			return;
		}
		final FactoryDialog dialog = new FactoryDialog(getActivity(), R.string.cmcc_warm, R.string.confirm_delete_all_call);
		// The middle button only closes the dialog, cancelling the delete.
		dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {
			public void onClick(View v) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		// The left button confirms: the dialog closes and the rows are deleted off the main
		// thread.
		dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {
			public void onClick(View v) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				new AsyncTask<String, String, String>() {
					@Override
					protected String doInBackground(String... params) {
						try {
							// Rows are deleted one at a time by phone number; an exception stops
							// the loop and skips the clear, so the count then still shows the old
							// size.
							for (NumberRemarkEntity entity : calls) {
								mNumberRemarkDal.deleteByNumber(entity.getPhoneNumber());
							}
							calls.clear();
						} catch (Exception e) {
						}
						return null;
					}

					@Override
					protected void onPostExecute(String result) {
						mTvCount.setText(getString(R.string.harass_remark_summary_tip, calls.size()));
						if (calls.size() > 0) {
							mIcon.setVisibility(View.INVISIBLE);
							mAdapter.notifyDataSetChanged();
						} else {
							mIcon.setVisibility(View.VISIBLE);
							mAdapter.notifyDataSetChanged();
						}
						if (progressBar.getVisibility() == View.VISIBLE) {
							progressBar.setVisibility(View.INVISIBLE);
						}
						// The handler's case 0 repeats the refresh and also clears CanQuit.
						mHandler.sendEmptyMessage(0);
						HarassMainActivity.CanQuit = false;
						super.onPostExecute(result);
					}

					@Override
					protected void onPreExecute() {
						// Marks work as pending and shows the progress bar before the background
						// delete starts.
						HarassMainActivity.CanQuit = true;
						if (progressBar.getVisibility() == View.INVISIBLE) {
							progressBar.setVisibility(View.VISIBLE);
						}
						super.onPreExecute();
					}
				}.execute("");
			}
		});
		dialog.show();
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clernAll: {
				deleteAll();
			}
			break;
			case R.id.add_report: {
				// No result is read back; onResume reloads the list when this screen returns.
				Intent intent = new Intent(getActivity(), HarassCallRemarkActivty.class);
				startActivity(intent);
			}
			break;
			default: {
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_harass_number_main, container, false);
		// The DAL and the static resources and region lookup must be set before initData starts
		// its thread and before CallAdapter draws rows.
		mNumberRemarkDal = NumberRemarkDal.getInstance(getActivity());
		mRegionUtils = PhoneRegionLookup.getInstance(getActivity());
		mResources = getResources();
		context = getActivity();
		initUI();
		initData();
		return view;
	}

	/**
	 * Called back by RemarkDialog after a remark changes. calls becomes a new list (a null result
	 * keeps the previous one), hence DATA_INIT_COMPLETE to rebuild the adapter. HarassCallFragment's
	 * list is refreshed as well.
	 */
	public void onDataChanged() {
		List<NumberRemarkEntity> temp = mNumberRemarkDal.getAll();
		if (temp != null) {
			calls = temp;
		}
		mHandler.sendEmptyMessage(DATA_INIT_COMPLETE);
		HarassCallFragment.mAdapter.notifyDataSetChanged();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		isHarassNumberFragment = false;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		// position indexes calls directly, so it relies on the adapter showing calls in the same
		// order; passing this makes the dialog call onDataChanged after an edit.
		remarkDialog = new RemarkDialog(context, calls.get(position).getPhoneNumber(), this);
		remarkDialog.show();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		isHarassNumberFragment = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Static nested class, so it reaches only the outer class's static fields (mResources,
	 * mRegionUtils, mFormat).
	 */
	static class CallAdapter extends ArrayAdapter {
		private final LayoutInflater inFlater;
		/**
		 * getView reads rows from this field, while the row count comes from the list given to the
		 * superclass constructor; setData changes only this field.
		 */
		private List<NumberRemarkEntity> data;
		private NumberRemarkDal mNumberRemarkService;
		public List<NumberRemarkEntity> selected;
		public CallAdapter(Context context, int textViewResourceId, List<NumberRemarkEntity> data) {
			super(context, textViewResourceId, data);
			inFlater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.data = data;
			selected = new ArrayList<NumberRemarkEntity>();
			mNumberRemarkService = NumberRemarkDal.getInstance(context);
		}

		/**
		 * Delegates to the main constructor; flag has no effect.
		 */
		public CallAdapter(Context context, int textViewResourceId, List<NumberRemarkEntity> data, boolean flag) {
			this(context, textViewResourceId, data);
		}

		public void setData(List<NumberRemarkEntity> data) {
			this.data = data;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			try {
				ViewHolder holder;
				// A new row view is inflated only when there is none to reuse; otherwise the
				// holder stored in its tag is reused.
				if (convertView == null) {
					holder = new ViewHolder();
					view = inFlater.inflate(R.layout.call_remark_apater, parent, false);
					holder.from = (TextView) view.findViewById(R.id.phone_number);
					holder.date = (TextView) view.findViewById(R.id.time);
					holder.region = (TextView) view.findViewById(R.id.reson);
					holder.region.setVisibility(View.VISIBLE);
					holder.remarked = (ImageView) view.findViewById(R.id.flag_remarked);
					holder.local = (TextView) view.findViewById(R.id.location);
					view.setTag(holder);
				} else {
					view = convertView;
					holder = (ViewHolder) convertView.getTag();
				}
				NumberRemarkEntity call = (NumberRemarkEntity) data.get(position);
				String number = call.getPhoneNumber();
				
				holder.from.setText(number);
				// The remark is looked up with any "+" removed, so "+8613..." is looked up as
				// "8613...".
				NumberRemarkEntity remark = mNumberRemarkService.getByNumber(call.getPhoneNumber().replace("+", ""));
				String note = "";
				if (null != remark) {
					holder.remarked.setVisibility(View.VISIBLE);
					// Remark codes map to label strings: 2, 3, 13, 1, 14 and 10 give rb1, rb2,
					// rb3, rb4, rb5 and rb7; any other code leaves the label empty.
					switch (remark.getRemark()) {
						case 2:
							note = mResources.getString(R.string.reprot_call_rb1);
							break;
						case 3:
							note = mResources.getString(R.string.reprot_call_rb2);
							break;
						case 13:
							note = mResources.getString(R.string.reprot_call_rb3);
							break;
						case 1:
							note = mResources.getString(R.string.reprot_call_rb4);
							break;
						case 14:
							note = mResources.getString(R.string.reprot_call_rb5);
							break;
						case 10:
							note = mResources.getString(R.string.reprot_call_rb7);
							break;
						default:
							break;
					}
					holder.from.setText(number);
					holder.region.setText(note);
					// getData is read as epoch milliseconds and shown as month-day hour:minute.
					holder.date.setText(mFormat.format(new Date(call.getData())));
					// Four fixed substrings are removed from the region text, then the carrier
					// name is appended with one fixed substring removed.
					holder.local.setText(mRegionUtils.getRegion(call.getPhoneNumber()).replace("中国", "").replace("移动", "").replace("联通", "")
						.replace("电信", "") + PhoneRegionLookup.getCarrier(call.getPhoneNumber()).replace("未知", ""));
				} else {
					holder.from.setText(number);
					holder.remarked.setVisibility(View.INVISIBLE);
					holder.region.setText("");
					holder.date.setText(mFormat.format(new Date(call.getData())));
					// Without a remark, the flag is hidden, the label is cleared and the carrier
					// is not appended.
					holder.local.setText(mRegionUtils.getRegion(call.getPhoneNumber()).replace("中国", "").replace("移动", "").replace("联通", "").replace("电信", ""));
				}
			} catch (Exception e) {
				// Any failure while binding makes this row's view null.
				view = null;
			}
			return view;
		}
		/**
		 * Caches the five child views of a row so findViewById runs only when a row is inflated.
		 */
		class ViewHolder {
			public TextView from;
			public TextView date;
			public TextView region;
			public TextView local;
			public ImageView remarked;
		}
	}
}
