/*
 * Shows blocked calls and lets the user sort, delete and remark on them, or move a number to the
 * black or white list, either locally or through cloud sync when the net setting is on.
 * onCreateView fetches the DAL singletons. initUI wires the views and builds the static adapter
 * around mOpen. initData loads mCalls in the background and rebuilds mOpen with data2data. mCalls
 * and mOpen stay index-aligned: row i of mOpen always describes mCalls.get(i). mHandler messages
 * refresh the count text, the empty icon and the adapter, and they also update
 * HarassNumberFragment's static views. onResume registers the receiver, reloads the list and sets
 * this fragment as the detector listener, and onPause clears the listener and unregisters the
 * receiver.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.support.SortButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.CallBlockAdapter;
import unnamed.CallHarassDetector;
import unnamed.ContactsHelper;
import unnamed.FactoryDialog;
import unnamed.HarassCounter;
import unnamed.HarassInfo;
import unnamed.HarassListSync;
import unnamed.HarassSettings;
import unnamed.ListEventListener;
import unnamed.NotificationControl;
import unnamed.ObjectTracer;
import unnamed.PhoneInterceptListener;
import unnamed.PhoneNumbers2;
import unnamed.PhoneRegionLookup;
import unnamed.WhiteListManager;

public class HarassCallFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, RemarkDialog.DataChangedListener, ListEventListener,
		PhoneInterceptListener {
	private View view;
	/**
	 * Display rows that match mCalls one to one. data2data rebuilds this list, and single deletes
	 * and intercepted calls change both lists at the same index.
	 */
	public List<HarassInfo> mOpen;
	/**
	 * Static so that the sort listener classes can reach it as HarassCallFragment.mAdapter. Each
	 * initUI call replaces it.
	 */
	public static CallBlockAdapter mAdapter;
	CallHistoryDal mCallHistoryDal;
	BlackHistoryDal mBlackHistoryDal;
	WhiteHistoryDal mWhiteHistoryDal;
	BlackListManager mBlackHistoryDalNet;
	WhiteListManager mWhiteHistoryDalNet;
	ListView mListView;
	ProgressBar progressBar;
	private Button mClernAll;
	private FrameLayout mAddFrameLayout;
	private LayoutInflater mInflater;
	private SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd HH:mm");
	private NumberRemarkDal mRemarkDal;
	/**
	 * Null until the first background load assigns it. Each initData call replaces it with a fresh
	 * list from the DAL.
	 */
	List<CallHistoryEntity> mCalls;
	/**
	 * Position of the last tapped row, set in onItemClick. onItemChildViewClick acts on this row
	 * and ignores its own childPosition.
	 */
	private int itemIndex;
	/**
	 * Guards the empty notification update in setUserVisibleHint. onStop resets it.
	 */
	private boolean hadSent;

	public static boolean isCallFragment = false;
	SortButton timeBtn;
	SortButton lenBtn;
	/**
	 * All four comparators are created in initData and read by the two sort listener classes.
	 */
	LengthDownComparator mLDComparator;
	LengthUpComparator mLUComparator;
	TimeDownComprarator mTDComparator;
	TimeUpComprarator mTUComprarator;
	LinearLayout iconLayout;
	TextView mTvCallCount;
	private RemarkDialog remarkDialog;
	PhoneRegionLookup mRegionUtils;
	Context context;

	/**
	 * Number that message 2120 in mHandler adds to the cloud whitelist. onItemChildViewClick sets
	 * it from the current row, and whiteNumHandler overwrites it with the queried number.
	 */
	String addWhiteNumToNet;

	/**
	 * A new instance is made on every onResume and unregistered in onPause.
	 */
	private HarassCallFragment$MessageChangeReceiver messageChangeReceiver;

	@Override
	public boolean getUserVisibleHint() {
		return super.getUserVisibleHint();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Showing the tab zeroes the unread call count. If unread SMS remain, the notification
			// is refreshed with the harass count as text; otherwise an empty update is sent.
			GuardService.unreadCallCount = 0;
			if (GuardService.unreadSmsCount != 0) {
				// The count is turned into a String by concatenating it with the empty string.
				NotificationControl.sendNotificationControl(getActivity(),
						"update_notification", ""
								+ HarassCounter.getInstance(getActivity(),
										HarassSettings.getInstance(context)).getCount(), "");
			} else {
				// The empty update is sent only once until the fragment stops
				if (!hadSent) {
					hadSent = true;
					NotificationControl.sendNotificationControl(getActivity(),
							"update_notification", "", "");
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_harass_call_main, container,
				false/* attachToRoot */);
		// The context is stored for later callbacks such as the receiver, dialogs, toasts and the
		// handler, which run when getActivity() is not re-read.
		context = getActivity();
		mCallHistoryDal = CallHistoryDal.getInstance(context);
		mBlackHistoryDal = BlackHistoryDal.getInstance(context);
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(context);
		mBlackHistoryDalNet = BlackListManager.getInstance(context);
		mWhiteHistoryDalNet = WhiteListManager.getInstance(context);
		mRegionUtils = PhoneRegionLookup.getInstance(context);
		mRemarkDal = NumberRemarkDal.getInstance(context);
		mInflater = getActivity().getLayoutInflater();
		// mOpen must exist before initUI, because the adapter is built with this list.
		mOpen = new ArrayList<HarassInfo>();

		// initUI has to run first, because the load task reads progressBar in onPreExecute and
		// mTvCallCount, iconLayout and mAdapter in onPostExecute.
		initUI();
		initData();

		return view;
	}

	private void initData() {
		// The comparators are recreated on every load, including the extra load from onResume.
		mTDComparator = new TimeDownComprarator();
		mTUComprarator = new TimeUpComprarator();
		mLDComparator = new LengthDownComparator();
		mLUComparator = new LengthUpComparator();
		// Flow of the task: onPreExecute on the UI thread shows progress and sets CanQuit.
		// doInBackground loads and sorts. onPostExecute rebuilds the rows and restores the UI.
		new AsyncTask<String, String, String>() {

			@Override
			protected String doInBackground(String... arg0) {
				// A reload always sorts by mTDComparator, whatever timeInt and lengthInt hold.
				mCalls = mCallHistoryDal.getAll();
				if (mCalls.size() > 0) {
					Collections.sort(mCalls, mTDComparator);
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {

				data2data();
				mTvCallCount.setText(context
						.getString(R.string.harass_call_summary_tip, mCalls
								.size()));
				// When there are rows, the adapter is given mOpen and re-attached to the list.
				// When there are none, mOpen is already empty from data2data, so the empty icon is
				// shown and the adapter is only notified.
				if (mCalls.size() > 0) {
					iconLayout.setVisibility(View.INVISIBLE);
					mAdapter.setItems(mOpen);
					mListView.setAdapter(mAdapter);
					iconLayout.setVisibility(View.INVISIBLE);
				} else {
					iconLayout.setVisibility(View.VISIBLE);
					mAdapter.notifyDataSetChanged();
				}

				if (progressBar.getVisibility() == View.VISIBLE) {
					progressBar.setVisibility(View.INVISIBLE);
				}

				// CanQuit stays true only while a load is running, from onPreExecute to here.
				HarassMainActivity.CanQuit = false;
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				HarassMainActivity.CanQuit = true;
				if (progressBar.getVisibility() == View.INVISIBLE) {
					progressBar.setVisibility(View.VISIBLE);
				}

				super.onPreExecute();
			}

		}.execute("");
	}

	private void initUI() {
		timeBtn = (SortButton) view.findViewById(R.id.time);
		// Both listener classes keep this fragment and read and write its package-level fields
		// directly.
		timeBtn.setOnClickListener(new HarassCallFragment$TimeOnclicklistener(this));
		lenBtn = (SortButton) view.findViewById(R.id.length);
		lenBtn.setOnClickListener(new HarassCallFragment$LengthOnclicklistener(this));

		mClernAll = (Button) view.findViewById(R.id.clernAll);
		mClernAll.setOnClickListener(this);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		iconLayout = (LinearLayout) view.findViewById(R.id.icon);
		mListView = (ListView) view.findViewById(R.id.lv_call);
		mListView.setOnItemClickListener(this);

		timeBtn.setLabel(R.string.time);
		timeBtn.setLabelColor(getResources().getColor(R.color.white));
		// Both icons start at sort_down, which matches timeInt and lengthInt at 0 and the
		// time-down order of the first load.
		timeBtn.setSortIcon(R.drawable.sort_down);

		lenBtn.setLabel(R.string.leng);
		lenBtn.setSortIcon(R.drawable.sort_down);

		mTvCallCount = (TextView) view.findViewById(R.id.tv_title);
		mTvCallCount.setText(getString(R.string.harass_call_summary_tip, 0));
		mAddFrameLayout = (FrameLayout) view.findViewById(R.id.add_report);
		mAddFrameLayout.setOnClickListener(this);
		// The adapter is handed this fragment as well as mOpen. The listener classes later feed it
		// through setItems.
		mAdapter = new CallBlockAdapter(getActivity(), this, mOpen);

		mListView.setAdapter(mAdapter);
	}

	/**
	 * Click counters for the two sort buttons. The listener classes use only their parity.
	 */
	int timeInt = 0;
	int lengthInt = 0;

	public void data2data() {
		// Rebuilds mOpen from mCalls in the same order, so callers must sort mCalls first. The
		// field mapping is: code holds the display name, reason the time formatted as MM-dd HH:mm,
		// and remark the block reason's name.
		mOpen.clear();
		for (CallHistoryEntity call : mCalls) {

			HarassInfo info = new HarassInfo();
			info.phoneNumber = call.getPhoneNumber();
			info.code = call.getDisplayName();
			info.reason = mFormat.format(new Date(call.getDateTime()));
			info.remark = call.getBlockReason().getName();
			info.type = call.getReadState().getValue();
			// Every row starts checked. onItemClick later clears the flag on at most one row.
			info.checked = true;
			info.count = call.getLocal();
			mOpen.add(info);
		}
	}

	public void deleteAll() {
		// Returns before any dialog is shown when there is nothing to delete.
		if (mCalls.size() == 0) {
			return;
		}
		final FactoryDialog dialog = new FactoryDialog(getActivity(),
				R.string.cmcc_warm, R.string.confirm_delete_all_call);
		// btn_middle only closes the dialog. btn_left confirms the delete and starts the task.
		dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		});

		dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				new AsyncTask<String, String, String>() {

					@Override
					protected String doInBackground(String... params) {
						// Each entry is deleted by id before mCalls is cleared; the adapter's list
						// follows it on the UI thread (data2data below). An exception part-way is
						// ignored and leaves mCalls uncleared, so the count and empty icon below
						// still reflect what remains.
						try {
							for (CallHistoryEntity entry : mCalls) {
								mCallHistoryDal.delete(entry.getId());
							}
							mCalls.clear();
						} catch (Exception e) {
						}
						return null;
					}

					@Override
					protected void onPostExecute(String result) {
						// After a full clear, data2data leaves mOpen empty, so the list and the
						// empty icon follow mCalls.
						data2data();
						mAdapter.setItems(mOpen);
						mTvCallCount.setText(getString(
								R.string.harass_call_summary_tip, mCalls.size()));
						if (mCalls.size() > 0) {
							iconLayout.setVisibility(View.INVISIBLE);
							mAdapter.notifyDataSetChanged();
						} else {
							iconLayout.setVisibility(View.VISIBLE);
							mAdapter.notifyDataSetChanged();
						}

						if (progressBar.getVisibility() == View.VISIBLE) {
							progressBar.setVisibility(View.INVISIBLE);
						}

						// Message 0x00 makes mHandler refresh the count text and empty icon once
						// more, then notify the adapter and hide the progress bar.
						mHandler.sendEmptyMessage(0x00);

						HarassMainActivity.CanQuit = false;
						super.onPostExecute(result);
					}

					@Override
					protected void onPreExecute() {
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

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.clernAll:
			deleteAll();
			break;
		// The static flags isCallFragment and HarassMainActivity.index are set before the remark
		// screen starts. onDestroy puts index back to 0.
		case R.id.add_report:
			isCallFragment = true;
			HarassMainActivity.index = 1;
			startActivity(new Intent(getActivity(),
					HarassCallRemarkActivty.class));
		default:
			break;
		}
	}

	@Override
	public void onDataChanged() {
		// Runs when the remark dialog reports a change. This tab's rows are redrawn first, and
		// then the remark list of the other fragment is reloaded.
		mAdapter.notifyDataSetChanged();

		// The DAL read runs on a worker thread. The static HarassNumberFragment.calls list is then
		// replaced inside mHandler.post, so it changes only on the handler's thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				final List<NumberRemarkEntity> RemarkEntities = NumberRemarkDal
						.getInstance(getActivity()).getAll();
				mHandler.post(new Runnable() {

				@Override
				public void run() {
				if (RemarkEntities != null) {
					HarassNumberFragment.calls.clear();
					if (RemarkEntities.size() > 0) {
						for (NumberRemarkEntity RemarkEntity : RemarkEntities) {
							HarassNumberFragment.calls.add(RemarkEntity);
							// One 0x0a is queued per remark, so n remarks give n refreshes. They
							// are handled after this runnable returns, so each one sees the final
							// size n.
							mHandler.sendEmptyMessage(0x0a);
						}
					} else {
						// An empty or null result sends 0x0b, which sets the other fragment's
						// count to 0.
						HarassNumberFragment.calls.clear();
						mHandler.sendEmptyMessage(0x0b);
					}
				} else {
					HarassNumberFragment.calls.clear();
					mHandler.sendEmptyMessage(0x0b);
				}
				}
				});

			}
		}).start();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The adapter is static and is still null until some initUI has run.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The detector is fetched with getInstance before the static setListener call, the same
		// pairing used in onResume and onPause.
		CallHarassDetector.getInstance(getActivity(),
				HarassSettings.getInstance(context), null);
		CallHarassDetector.setListener(null);

		HarassMainActivity.index = 0;
	}

	/**
	 * Bound to the looper of the thread that creates the fragment. Every message first rewrites
	 * the count from mCalls.size(), then runs its case, then notifies mAdapter and hides the
	 * progress bar.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			mTvCallCount.setText(getString(R.string.harass_call_summary_tip,
					mCalls.size()));
			switch (msg.what) {
			// 0x00 shows the empty icon only when mCalls is empty.
			case 0x00:
				if (mCalls.size() > 0) {
					iconLayout.setVisibility(View.INVISIBLE);
				} else {
					iconLayout.setVisibility(View.VISIBLE);
				}
				break;
			// 0x0a and 0x0b update HarassNumberFragment's static adapter and count text. 0x0a uses
			// the current size of its calls list, while 0x0b always shows 0.
			case 0x0a:
				HarassNumberFragment.mAdapter.notifyDataSetChanged();
				HarassNumberFragment.mTvCount.setText(getString(
						R.string.harass_remark_summary_tip,
						HarassNumberFragment.calls.size()));
				break;
			case 0x0b:
				HarassNumberFragment.mAdapter.notifyDataSetChanged();
				HarassNumberFragment.mTvCount.setText(getString(
						R.string.harass_remark_summary_tip, 0));
				break;
			// 2120 reaches this code through whiteNumHandler. It sends addWhiteNumToNet to the
			// cloud with the same arguments as the direct cloud whitelist path.
			case 2120:
				WhiteListEntity entity = new WhiteListEntity();
				entity.setPhoneNumber(addWhiteNumToNet);
				List<WhiteListEntity> list = new ArrayList<WhiteListEntity>();
				list.add(entity);
				new HarassListSync().syncListsToCloud(getActivity(), list, null,
						2, true);
				break;
			default:
				break;
			}
			mAdapter.notifyDataSetChanged();
			if (progressBar.getVisibility() == View.VISIBLE) {
				progressBar.setVisibility(View.INVISIBLE);
			}
		};
	};

	@Override
	public void onScrollEnd(int position) {
		// Called back with a list position, which the list view scrolls to smoothly.
		mListView.smoothScrollToPosition(position);
	}

	/**
	 * Passes each message to mHandler, setting addWhiteNumToNet to the queried number for 2120.
	 */
	private Handler whiteNumHandler(final String number) {
		return new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 2120) {
					addWhiteNumToNet = number;
				}
				// mHandler.handleMessage is called directly rather than re-posted, so its work
				// runs at once on this handler's looper.
				mHandler.handleMessage(msg);
			}
		};
	}

	/**
	 * Acts on the row at itemIndex. The cloud white-list path uses whiteNumHandler, so its 2120
	 * message whitelists the number queried, not the row acted on last.
	 */
	@Override
	public void onItemChildViewClick(View view, int childPosition) {
		// Throws IndexOutOfBoundsException if itemIndex is past the end of mCalls.
		final CallHistoryEntity call = mCalls.get(itemIndex);
		// Set before the switch so that a 2120 message from any path has a number to use.
		addWhiteNumToNet = call.getPhoneNumber();
		switch (view.getId()) {
		case R.id.hide_delete:
			mCallHistoryDal.delete(call.getId());
			// Both lists shrink at the same index to stay aligned. For example, deleting row 2 of
			// 5 moves the old rows 3 and 4 to positions 2 and 3, so itemIndex now points at the
			// row that followed.
			mCalls.remove(itemIndex);
			mOpen.remove(itemIndex);
			mHandler.sendEmptyMessage(0x00);
			break;
		case R.id.hide_more:
			String title = call.getPhoneNumber();
			// A valid number is shown under the personal_number string as the dialog title instead
			// of the digits.
			if (PhoneNumbers2.isValidPhoneNumber(title)) {
				title = getString(R.string.personal_number);
			}
			final FactoryDialog dialog = new FactoryDialog(context, title);
			if (PhoneNumbers2.isValidPhoneNumber(title)) {
				// In this array, position 0 adds to the blacklist, 1 adds to the whitelist and 4
				// adds a contact. Other positions do nothing.
				dialog.setItems(R.array.block_netcall_call_operate_array,
						new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// The menu is closed before any action, so the nested confirm
								// dialogs open on their own.
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								int operate = position;
								switch (operate) {
								case 0:
									// Add to blacklist unless the number is whitelisted
									boolean isNetHar = NetHarassEntryService
											.getInstance(context)
											.getNetHeadSettingPhone();

									WhiteListEntity whiteEntity2;
									// The whitelist check uses the cloud-backed manager when the
									// net setting is on, and the local DAL when it is off.
									if (isNetHar) {
										whiteEntity2 = mWhiteHistoryDalNet
												.findWhiteNum(call
														.getPhoneNumber());
									} else {
										whiteEntity2 = mWhiteHistoryDal
												.getByNumber(call
														.getPhoneNumber());
									}

									if (whiteEntity2 != null) {
										Toast.makeText(
												context,
												R.string.harass_net_addblack_hint,
												1).show();
									} else {
										BlackListEntity entity;
										entity = new BlackListEntity();
										entity.setPhoneNumber(call
												.getPhoneNumber());
										entity.setBlockedType(BlockEntries.Calls_Sms);
										entity.setAttribution(mRegionUtils
												.getRegion(call
														.getPhoneNumber()));
										entity.setDateTime(System
												.currentTimeMillis());
										if (NetHarassEntryService.getInstance(
												context)
												.getNetHeadSettingPhone()) {
											// In net mode, a number already in the cloud blacklist
											// only shows a toast. Otherwise the one new entry is
											// synced with an empty whitelist and type 1.
											if (mBlackHistoryDalNet
													.findEntry(call
															.getPhoneNumber()) != null) {
												Toast.makeText(
														context,
														R.string.harass_already_exists_in_blacklist,
														0).show();
											} else {
												List<BlackListEntity> list = new ArrayList<BlackListEntity>();
												list.add(entity);
												new HarassListSync()
														.syncListsToCloud(
																(Activity) context,
																list,
																new ArrayList<WhiteListEntity>(),
																1,
																true);
											}
										} else {
											// The boolean returned by the local insert picks the
											// toast, and false is reported as already present.
											boolean isSucceed = mBlackHistoryDal
													.insert(entity);
											if (!isSucceed) {
												Toast.makeText(
														context,
														R.string.harass_already_exists_in_blacklist,
														0).show();
											}
											if (isSucceed) {
												Toast.makeText(
														context,
														R.string.add_2_black_success,
														0).show();
											}
										}
									}
									break;
								case 1:
									// Add to whitelist, asking first if the number is blacklisted
									BlackListEntity blackListEntity;
									if (NetHarassEntryService.getInstance(
											context)
											.getNetHeadSettingPhone()) {
										blackListEntity = BlackListManager
												.getInstance(context)
												.findEntry(
														call.getPhoneNumber());
									} else {
										blackListEntity = mBlackHistoryDal
												.getByPhoneNumber(call
														.getPhoneNumber());
									}

									// A blacklisted number first gets a confirm dialog. Only its
									// btn_left moves the number to the whitelist.
									if (blackListEntity != null) {
										final FactoryDialog dialog = new FactoryDialog(
												getActivity(),
												getString(R.string.cmcc_warm),
												getString(R.string.harass_already_exsit_in_black));
										dialog.setButtonOnClickListener(
												R.id.btn_middle,
												new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														dialog.dismiss();
													}
												});
										dialog.setButtonOnClickListener(
												R.id.btn_left,
												new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														boolean isNetHar = NetHarassEntryService
																.getInstance(
																		context)
																.getNetHeadSettingPhone();
														HarassListSync listSync = new HarassListSync();
														WhiteListEntity whiteEntity = new WhiteListEntity();
														whiteEntity
																.setPhoneNumber(call
																		.getPhoneNumber());
														whiteEntity
																.setAttribution(mRegionUtils
																		.getRegion(call
																				.getPhoneNumber()));
														whiteEntity
																.setDateTime(System
																		.currentTimeMillis());
														// In net mode, the number is looked up in the cloud
														// blacklist and the outcome comes back as messages
														// through whiteNumHandler. In local mode, the black
														// entry is deleted before the white entry is
														// inserted.
														if (isNetHar) {
															List<BlackListEntity> lists = new ArrayList<BlackListEntity>();
															BlackListEntity entity = new BlackListEntity();
															entity.setPhoneNumber(call
																	.getPhoneNumber());
															lists.add(entity);
															listSync.queryCloudBlackList(
																	getActivity(),
																	lists,
																	whiteNumHandler(call.getPhoneNumber()));
														} else {
															// Deleting first means that if the white insert then
															// fails, the number is left in neither local list.
															mBlackHistoryDal
																	.deleteByNumber(call
																			.getPhoneNumber());
															boolean isSucceed = mWhiteHistoryDal
																	.insert(whiteEntity);
															if (!isSucceed) {
																Toast.makeText(
																		context,
																		R.string.harass_already_exists_in_whitelist,
																		0)
																		.show();
															}
															if (isSucceed) {
																Toast.makeText(
																		context,
																		R.string.add_2_white_success,
																		0)
																		.show();
															}
														}
														if (dialog != null
																&& dialog
																		.isShowing()) {
															dialog.dismiss();
														}
													}
												});
										dialog.show();
									} else {

										WhiteListEntity whiteEntity = new WhiteListEntity();
										whiteEntity.setPhoneNumber(call
												.getPhoneNumber());
										whiteEntity.setAttribution(mRegionUtils
												.getRegion(call
														.getPhoneNumber()));
										whiteEntity.setDateTime(System
												.currentTimeMillis());
										// With no blacklist entry, net mode syncs the white entry
										// straight to the cloud with type 2, and local mode
										// inserts it into the DAL.
										if (NetHarassEntryService.getInstance(
												context)
												.getNetHeadSettingPhone()) {
											List<WhiteListEntity> list = new ArrayList<WhiteListEntity>();
											list.add(whiteEntity);
											new HarassListSync()
													.syncListsToCloud(
															getActivity(),
															list, null,
															2,
															true);
										} else {
											boolean isSucceed = mWhiteHistoryDal
													.insert(whiteEntity);
											if (!isSucceed) {
												Toast.makeText(
														context,
														R.string.harass_already_exists_in_whitelist,
														0).show();
											}
											if (isSucceed) {
												Toast.makeText(
														context,
														R.string.add_2_white_success,
														0).show();
											}
										}
									}
									break;
								case 4:

									// Contacts are opened only for a number not already saved.
									// The calls tab is set before leaving for the contacts screen.
									boolean isExist = ContactsHelper
											.hasContact(getActivity(),
													call.getPhoneNumber());
									if (isExist) {
										Toast.makeText(
												context,
												R.string.already_exist_contacts,
												0).show();
									} else {
										HarassMainActivity.setViewId(R.id.tv_harass_call);
										Intent intent = new Intent(
												Intent.ACTION_INSERT,
												ContactsContract.Contacts.CONTENT_URI);

										intent.putExtra(
												ContactsContract.Intents.Insert.PHONE,
												call.getPhoneNumber());

										startActivity(intent);
									}
									break;
								default:
									break;
								}
							}
						});

			} else {
				// In this array, position 0 dials, 1 opens SMS, 2 adds to the blacklist, 3 adds to
				// the whitelist and 4 adds a contact.
				dialog.setItems(R.array.block_call_operate_array,
						new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								int operate = position;
								switch (operate) {
								case 0:
									// ACTION_DIAL opens the dialer with the number filled in but
									// does not place the call.
									Uri uri = Uri.parse("tel:"
											+ call.getPhoneNumber());
									Intent intent = new Intent(
											Intent.ACTION_DIAL, uri);
									startActivity(intent);
									break;
								case 1:
									// ACTION_SENDTO with an smsto: URI opens a message composer
									// addressed to the number.
									uri = Uri.parse("smsto:"
											+ call.getPhoneNumber());
									intent = new Intent(Intent.ACTION_SENDTO,
											uri);
									startActivity(intent);
									break;
								case 2:
									// Add to blacklist unless the number is whitelisted
									boolean isNetHar = NetHarassEntryService
											.getInstance(context)
											.getNetHeadSettingPhone();

									WhiteListEntity whiteEntity2;
									if (isNetHar) {
										whiteEntity2 = mWhiteHistoryDalNet
												.findWhiteNum(call
														.getPhoneNumber());
									} else {
										whiteEntity2 = mWhiteHistoryDal
												.getByNumber(call
														.getPhoneNumber());
									}

									if (whiteEntity2 != null) {
										Toast.makeText(
												context,
												R.string.harass_net_addblack_hint,
												1).show();
									} else {
										BlackListEntity entity;
										entity = new BlackListEntity();
										entity.setPhoneNumber(call
												.getPhoneNumber());
										entity.setBlockedType(BlockEntries.Calls_Sms);
										entity.setAttribution(mRegionUtils
												.getRegion(call
														.getPhoneNumber()));
										entity.setDateTime(System
												.currentTimeMillis());
										// The net setting is read again here rather than reusing
										// isNetHar. Both reads decide the same branch unless the
										// setting changes in between.
										if (NetHarassEntryService.getInstance(
												context)
												.getNetHeadSettingPhone()) {
											if (mBlackHistoryDalNet
													.findEntry(call
															.getPhoneNumber()) != null) {
												Toast.makeText(
														context,
														R.string.harass_already_exists_in_blacklist,
														0).show();
											} else {
												List<BlackListEntity> list = new ArrayList<BlackListEntity>();
												list.add(entity);
												new HarassListSync()
														.syncListsToCloud(
																(Activity) context,
																list,
																new ArrayList<WhiteListEntity>(),
																1,
																true);
											}
										} else {
											boolean isSucceed = mBlackHistoryDal
													.insert(entity);
											if (!isSucceed) {
												Toast.makeText(
														context,
														R.string.harass_already_exists_in_blacklist,
														0).show();
											}
											if (isSucceed) {
												Toast.makeText(
														context,
														R.string.add_2_black_success,
														0).show();
											}
										}
									}
									break;
								case 3:
									// Add to whitelist, asking first if the number is blacklisted
									BlackListEntity blackListEntity2 = null;
									if (NetHarassEntryService.getInstance(
											context)
											.getNetHeadSettingPhone()) {
										blackListEntity2 = mBlackHistoryDalNet
												.findEntry(call
														.getPhoneNumber());
										new StringBuilder(String.valueOf(call
												.getPhoneNumber()))
												.append("已存在号码").toString();
										ObjectTracer.clearTraces();
									} else {
										blackListEntity2 = mBlackHistoryDal
												.getByPhoneNumber(call
														.getPhoneNumber());
									}
									final BlackListEntity blackListEntity = blackListEntity2;
									// Same confirm flow as the whitelist entry in the first array:
									// btn_middle cancels, and btn_left does the cloud query or the
									// local move.
									if (blackListEntity != null) {
										final FactoryDialog dialog = new FactoryDialog(
												getActivity(),
												getString(R.string.cmcc_warm),
												getString(R.string.harass_already_exsit_in_black));
										dialog.setButtonOnClickListener(
												R.id.btn_middle,
												new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														dialog.dismiss();
													}
												});
										dialog.setButtonOnClickListener(
												R.id.btn_left,
												new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														boolean isNetHar = NetHarassEntryService
																.getInstance(
																		context)
																.getNetHeadSettingPhone();
														HarassListSync listSync = new HarassListSync();
														WhiteListEntity whiteEntity = new WhiteListEntity();
														whiteEntity
																.setPhoneNumber(call
																		.getPhoneNumber());
														whiteEntity
																.setAttribution(mRegionUtils
																		.getRegion(call
																				.getPhoneNumber()));
														whiteEntity
																.setDateTime(System
																		.currentTimeMillis());
														if (isNetHar) {
															List<BlackListEntity> lists = new ArrayList<BlackListEntity>();
															BlackListEntity entity = new BlackListEntity();
															entity.setPhoneNumber(call
																	.getPhoneNumber());
															lists.add(entity);
															listSync.queryCloudBlackList(
																	getActivity(),
																	lists,
																	whiteNumHandler(call.getPhoneNumber()));
														} else {
															mBlackHistoryDal
																	.deleteByNumber(call
																			.getPhoneNumber());
															boolean isSucceed = mWhiteHistoryDal
																	.insert(whiteEntity);
															if (!isSucceed) {
																Toast.makeText(
																		context,
																		R.string.harass_already_exists_in_whitelist,
																		0)
																		.show();
															}
															if (isSucceed) {
																Toast.makeText(
																		context,
																		R.string.add_2_white_success,
																		0)
																		.show();
															}
														}
														if (dialog != null
																&& dialog
																		.isShowing()) {
															dialog.dismiss();
														}
													}
												});
										dialog.show();
									} else {

										WhiteListEntity whiteEntity = new WhiteListEntity();
										whiteEntity.setPhoneNumber(call
												.getPhoneNumber());
										whiteEntity.setAttribution(mRegionUtils
												.getRegion(call
														.getPhoneNumber()));
										whiteEntity.setDateTime(System
												.currentTimeMillis());
										if (NetHarassEntryService.getInstance(
												context)
												.getNetHeadSettingPhone()) {
											List<WhiteListEntity> list = new ArrayList<WhiteListEntity>();
											list.add(whiteEntity);
											new HarassListSync()
													.syncListsToCloud(
															getActivity(),
															list, null,
															2,
															true);
										} else {
											boolean isSucceed = mWhiteHistoryDal
													.insert(whiteEntity);
											if (!isSucceed) {
												Toast.makeText(
														context,
														R.string.harass_already_exists_in_whitelist,
														0).show();
											}
											if (isSucceed) {
												Toast.makeText(
														context,
														R.string.add_2_white_success,
														0).show();
											}
										}
									}
									break;
								// Same contact check and insert intent as case 4 of the first
								// array. The tab view id is set before leaving for the contacts
								// screen.
								case 4:

									boolean isExist = ContactsHelper
											.hasContact(getActivity(),
													call.getPhoneNumber());
									if (isExist) {
										Toast.makeText(
												context,
												R.string.already_exist_contacts,
												0).show();
									} else {
										HarassMainActivity.setViewId(R.id.tv_harass_call);
										intent = new Intent(
												Intent.ACTION_INSERT,
												ContactsContract.Contacts.CONTENT_URI);

										intent.putExtra(
												ContactsContract.Intents.Insert.PHONE,
												call.getPhoneNumber());

										startActivity(intent);
									}
									break;
								default:
									break;
								}
							}
						});
			}
			dialog.show();
			break;
		case R.id.hide_recovery:
			// Created once and reused, with this fragment as its DataChangedListener. Each open
			// sets the number of the current row.
			if (remarkDialog == null) {
				remarkDialog = new RemarkDialog(getActivity(),
						HarassCallFragment.this);
			}
			remarkDialog.setRemarkNumber(call.getPhoneNumber());
			remarkDialog.show();
			mAdapter.notifyDataSetChanged();

			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stored for onItemChildViewClick, which acts on this row.
		itemIndex = position;
		// An unread row (type 0) is set to 1, and its entity is saved as Read, so a tap marks the
		// call read both on screen and in the DAL.
		if (mOpen.get(position).type == 0) {
			mOpen.get(position).type = 1;
			CallHistoryEntity call = mCalls.get(position);
			call.setReadState(ReadStatus.Read);
			mCallHistoryDal.update(call);
		}

		// At most one row has checked false. Tapping that row sets every row back to true, and
		// tapping any other row makes it the only false one. For example, with rows A, B and C,
		// tapping B clears only B, and tapping B again sets all three to true.
		if (mOpen.get(position).checked) {
			mOpen.get(position).checked = false;
			for (int i = 0; i < mOpen.size(); i++) {
				if (i != position) {
					mOpen.get(i).checked = true;
				}
			}
		} else {
			for (int i = 0; i < mOpen.size(); i++) {
				mOpen.get(i).checked = true;
			}
		}

		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration here must be matched by the unregister in onPause, or each resume adds
		// another registered receiver.
		messageChangeReceiver = new HarassCallFragment$MessageChangeReceiver(this, context);
		messageChangeReceiver.registerAction("com.mobile.guard.countreceiver");
		// Any exception in this block is swallowed, and the steps after it are skipped. For
		// example, a failed load leaves the detector listener unset.
		try {
			mTvCallCount.setText(getString(R.string.harass_call_summary_tip, 0));
			// The list reloads on every resume, so the first showing loads twice: once from
			// onCreateView and once here.
			initData();
			CallHarassDetector.getInstance(getActivity(),
					HarassSettings.getInstance(context), null);
			// This fragment receives onPhoneIntercepted from now until onPause or onDestroy clears
			// the listener.
			CallHarassDetector.setListener(this);
		} catch (Exception e) {

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		CallHarassDetector.getInstance(getActivity(),
				HarassSettings.getInstance(context), null);
		CallHarassDetector.setListener(null);
		mCallHistoryDal.updateReadState();
		// Matches the registration in onResume. Context.unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		context.unregisterReceiver(messageChangeReceiver);
	}

	@Override
	public void onPhoneIntercepted(CallHistoryEntity call) {
		// Built like a data2data row, except that code comes from a contact lookup, reason is
		// wrapped in square brackets, and count is left unset.
		HarassInfo info = new HarassInfo();
		info.phoneNumber = call.getPhoneNumber();
		info.code = ContactsHelper.getContactNameForNumber(context,
				call.getPhoneNumber());
		info.reason = "[" + mFormat.format(new Date(call.getDateTime())) + "]";
		info.remark = call.getBlockReason().getName();
		info.type = call.getReadState().getValue();
		info.checked = true;

		// Both lists get the new call at index 0 to stay aligned, so it shows at the top whatever
		// the current sort order.
		mCalls.add(0, call);
		mOpen.add(0, info);
		// 0x00 updates the count and empty icon and notifies the adapter of the new row.
		mHandler.sendEmptyMessage(0x00);
	}

	@Override
	public void onPhoneHook(String number, long starttime, long duration) {
		// just ignore me
	}

	@Override
	public void onStop() {
		super.onStop();
		// Re-arms the one-time empty notification update in setUserVisibleHint for the next time
		// the tab is shown.
		hadSent = false;
	}
}
