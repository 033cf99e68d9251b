/*
 * Shows call-history entries that the user can remark on. onCreateView inflates the list and shows
 * a progress dialog that cannot be cancelled. onActivityCreated stores the resources and the
 * remark store, then starts CallLoadThread, which fills calls and messages the handler to attach
 * the adapter and close the dialog. Tapping a row opens one shared RemarkDialog for that number,
 * and the dialog's change callback redraws the list.
 */
package com.torrovik.mobileguard.harass;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;

public class HarassFastReportCallFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, RemarkDialog.DataChangedListener {

	private static final int DATA_INIT_COMPLETE = 2; // 数据加载完毕
	private static final int MSG_REPORT_CALL_SUCCESS = 1; // 举报信息成功

	List<CallHistoryEntity> calls = new ArrayList<CallHistoryEntity>();

	List<CallHistoryEntity> allCalls;
	CallAdapter mAdapter;
	ListView mListView;

	Context context;

	private ProgressDialog mProgressDialog;

	@SuppressLint("HandlerLeak")
	Handler mHandler = new ReportHandler(this);

	private RemarkDialog remarkDialog;

	NumberRemarkDal mNumberRemarkService;
	/**
	 * This is static so CallAdapter can read the remark labels. It is set in onActivityCreated
	 * before loading starts.
	 */
	static Resources mResources;

	final void dismissprogressDialog() {
		// The dismiss is skipped once the activity is gone or finishing.
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}

	private void initData() {
		new CallLoadThread(this).start();
	}

	public boolean isNetPhone(String number) {

		Log.d("jdoe", "number:" + number);

		if (number == null) {

			return false;
		}
		// Returns true if any of these ten characters appears, so "12#34" gives true. Plain digits
		// and a leading plus give false.
		boolean result = number.contains("!") || number.contains("@")
				|| number.contains("*") || number.contains("#")
				|| number.contains("$") || number.contains("%")
				|| number.contains("^") || number.contains("&")
				|| number.contains("(") || number.contains(")");

		return result;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mResources = getResources();
		// context was set in onCreateView, which runs before this callback.
		mNumberRemarkService = NumberRemarkDal.getInstance(context);
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		context = getActivity();

		View view = inflater.inflate(R.layout.activity_harass_fast_report_call,
				container, false);
		mListView = (ListView) view.findViewById(R.id.lv_call_list);
		mListView.setOnItemClickListener(this);
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage(getResources().getString(R.string.waiting));
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		return view;
	}

	@Override
	public void onDataChanged() {
		// getView queries remarks again on every bind, so a redraw is enough to show a new remark.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (remarkDialog == null) {
			remarkDialog = new RemarkDialog(context, this);
		}
		// position indexes calls, which is the same list the adapter draws.
		remarkDialog.setRemarkNumber(calls.get(position).getPhoneNumber());
		remarkDialog.show();

	}

}
