/*
 * Shows the phone whitelist as a sortable list and edits it through one of two stores, chosen by
 * NetHarassEntryService.getNetHeadSettingPhone(): a network-backed WhiteListManager or a local
 * WhiteHistoryDal. Loading runs in AsyncTasks that read the chosen store, sort newest first and
 * refresh mAdapter and the count title; the adapter and the pick activities report back through
 * mHandler and onActivityResult. In network mode, edits stay in memory in cachelist (pending adds)
 * and returnlist (pending removals) until getNetBlackName2 uploads them and, on a server success,
 * writes them to the local table. Leaving with pending edits asks whether to upload or discard
 * them. onCreate also compares the stored list version with the server's and offers a download,
 * which dealList applies.
 */
package com.torrovik.mobileguard.harass;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.TAActivity;
import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.SortButton;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;

import unnamed.DbCallback;
import unnamed.FactoryDialog;
import unnamed.HttpResponseHandler;
import unnamed.CloudSyncClient;
import unnamed.HarassRequestBuilder;
import unnamed.NetworkUtils;
import unnamed.PhoneRegionLookup;
import unnamed.ReLoginRunnable;
import unnamed.ServerJsonParser;
import unnamed.WhiteListAdapter;
import unnamed.WhiteListManager;

public class HarassWhiteListActivity extends TAActivity implements OnClickListener{
	private Button mClernAll;
	private TitleBar tb;
	private FrameLayout mAdd;
	WhiteListAdapter mAdapter;
	ListView mListView;
	SortButton mTime;
	SortButton mLen;
	TextView mTvTilte;
	WhiteHistoryDal mWhiteHistoryDal;
	WhiteListManager mWhiteHistoryNet;
	NetHarassEntryService mNetHarassEntryService;
	/**
	 * Set true by onActivityResult so the onResume that follows keeps the in-memory list with the
	 * merged picks instead of reloading from storage; set false again when a picker is launched
	 * for a result.
	 */
	private Boolean flag = false;
	/**
	 * Backing list shown by mAdapter. initData and dealList replace this reference, so they must
	 * hand the new list to the adapter, while initDataAgain refills the same object in place.
	 */
	List<WhiteListEntity> mItems = new ArrayList<WhiteListEntity>();
	/**
	 * Last entry reported through message 5; onActivityResult removes this entry from mItems for
	 * each returned removal.
	 */
	WhiteListEntity whitelistEntity;
	FactoryDialog exitdialog;
	/**
	 * Pending removals in network mode, keyed by phone number; uploaded as the delete set and
	 * cleared when the user discards.
	 */
	HashMap<String, WhiteListEntity> returnlist = new HashMap<String, WhiteListEntity>();
	/**
	 * Pending additions in network mode, keyed by phone number; uploaded as the add set. Before
	 * upload, a number present in both maps is dropped from the removals.
	 */
	HashMap<String, WhiteListEntity> cachelist = new HashMap<String, WhiteListEntity>();
	LinearLayout mIcon;
	ProgressBar mpd;
	private PhoneRegionLookup mRegionUtils;
	/**
	 * Click counters for the length and time sort buttons. Their parity picks the direction, odd
	 * meaning ascending, and onResume does not reset them.
	 */
	int lengthInt = 0;
	int timeInt = 0;
	private int timeFlag = 0;
	private int numberFlag = 0;
	private FactoryDialog mDialog;
	private ProgressDialog mProgressDialog;
	/**
	 * Lists parsed from a sync response: index 0 holds numbers to add, index 1 numbers to delete,
	 * and index 2 the new version as its first element.
	 */
	List<List<String>> sum;
	FactoryDialog syncDialog;

	/**
	 * Runs on the main thread and is handed to WhiteListAdapter. Message 5 records the selected
	 * entry, 3 reloads from storage, 2 ends a delete-all by hiding the progress bar, and 1 and 0
	 * refresh the list and count after an add or delete. After any message, the empty-list icon is
	 * shown only when mItems is empty.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 5:
				WhiteListEntity wEntity = (WhiteListEntity) msg.obj;
				whitelistEntity = wEntity;
				break;
			case 3://接收局部刷新消息
				initDataAgain();
				break;
			case 2://接收删除所有刷新
				if (mpd.getVisibility() == View.VISIBLE) {
					mpd.setVisibility(View.INVISIBLE);
				}
				String tiString2 = "已添加白名单" + mItems.size() + "个";
				mTvTilte.setText(tiString2);
				mAdapter.notifyDataSetChanged();
				break;
			case 1: // 接收添加刷新消息
				String tiString0 = "已添加白名单" + mItems.size() + "个";
				mTvTilte.setText(tiString0);
				mAdapter.notifyDataSetChanged();
				break;
			case 0: // 接收删除刷新消息
				mAdapter.notifyDataSetChanged();
				String tiString = "已添加白名单" + mItems.size() + "个";
				mTvTilte.setText(tiString);
				break;
			default:
			}
			if (mItems.size() > 0) {
				mIcon.setVisibility(View.INVISIBLE);
			} else {
				mIcon.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * 是否要同步列表
	 */
	private void IsSyncList() {

		// The stored version is read before the request so the response callback compares against
		// the value sent.
		int version = mNetHarassEntryService.getNetWhiteListVersion();
		if (NetworkUtils.isNetworkAvailable(HarassWhiteListActivity.this)) {
			try {
				// The progress dialog stays up until a reply arrives; onSuccess hides it in its
				// finally block and onFailure hides it directly.
				showDialogPro();
				// Sends the stored version with list type 2. The reply either says the session
				// ended, which runs ReLoginRunnable on the UI thread, or carries the server
				// version.
				CloudSyncClient.getInstance().uploadNetListVersion(
					HarassWhiteListActivity.this,
					2,
					version + "",
					new HttpResponseHandler() {

						@Override
						public void onSuccess(String content) {
							super.onSuccess(content);
							try {
								boolean flag = ServerJsonParser
										.parseLoginOutFlag(content);
								if (flag) {
									runOnUiThread(new ReLoginRunnable(HarassWhiteListActivity.this));
								} else {
									int iserverVersion = ServerJsonParser
											.parseVersion(content);
									compareVersion(version, iserverVersion);
								}

							} catch (JSONException e) {
								e.printStackTrace();

							} finally {
								dismissDialog();
							}
						}

						private void compareVersion(int version,
								int severVersion) {
							// Only a newer server version prompts: local 3 and server 5 shows
							// sendSyncDialog, while equal or older versions do nothing.
							if (version < severVersion) {
								sendSyncDialog();
							}
						}

						@Override
						public void onFailure(Throwable error, String content) {
							super.onFailure(error, content);
							dismissDialog();
							Toast.makeText(HarassWhiteListActivity.this, "同步失败", Toast.LENGTH_SHORT).show();
						}

					});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(HarassWhiteListActivity.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 处理同步数据
	 * 
	 * @param sum
	 */
	final void dealList(List<List<String>> sum){
		// Unpacks the three lists by position, so sum must hold at least three lists, and the
		// third must start with a numeric version.
		final List<String> addList = sum.get(0);
		final List<String> deleList = sum.get(1);
		final List<String> netVersionList = sum.get(2);
		new AsyncTask<String, String, String>() {

			@Override
			protected String doInBackground(String... params) {
				// 先删除,后添加
				if (deleList.size() > 0) {
					// The manager's dbHelper is created on demand here because the raw deletes
					// below use it directly.
					WhiteListManager whiteHistoryNet = mWhiteHistoryNet;
					if (whiteHistoryNet.dbHelper == null) {
						whiteHistoryNet.dbHelper = NetHarassDatabaseHelper.getInstance(whiteHistoryNet.context);
					}
					SQLiteDatabase db = whiteHistoryNet.dbHelper.getmDatabase().openDatabase((DbCallback) null);
					// All deletes share one transaction, so the whole delete list commits once.
					db.beginTransaction();
					// Each number must match phone_num exactly; a number such as 12'3 is written
					// as '12''3' so the quote stays inside the literal.
					for (int i = 0; i < deleList.size(); i++) {
						// 号码中的单引号需转义
						whiteHistoryNet.dbHelper.delete(NetContectsEntry.class, "phone_num='"
								+ String.valueOf(deleList.get(i)).replace("'", "''") + "'");
					}
					db.setTransactionSuccessful();
					db.endTransaction();
				}
				
				if (addList.size() > 0) {
					mWhiteHistoryNet.saveAll(addList);
				}
				
				// The server version is stored only after the local changes are applied, so the
				// next IsSyncList compares against it.
				mNetHarassEntryService.setNetWhiteListVersion(Integer
						.parseInt(netVersionList.get(0)));
				
				// 初始化数据
				mItems = WhiteListManager.getInstance(HarassWhiteListActivity.this).getAll();
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				if (mpd.getVisibility() == View.VISIBLE)
					mpd.setVisibility(View.INVISIBLE);
				mAdapter = new WhiteListAdapter(
						HarassWhiteListActivity.this, mItems, mHandler,HarassWhiteListActivity.this);
				mListView.setAdapter(mAdapter);
				String tiString = "已添加白名单" + mItems.size() + "个";
				mTvTilte = (TextView) findViewById(R.id.white_tv_title);
				mTvTilte.setText(tiString);
				Toast.makeText(HarassWhiteListActivity.this,
						"名单同步成功",
						Toast.LENGTH_LONG).show();
				if (mItems.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);
				}
			}

			@Override
			protected void onPreExecute() {
				if (mpd.getVisibility() == View.INVISIBLE) {
					mpd.setVisibility(View.VISIBLE);
				}
			}
		}.execute("");
	}
	
	/**
	 * Asks for confirmation, then empties the list on a worker thread. In network mode nothing is
	 * deleted from storage: every current number moves into returnlist as a pending removal,
	 * pending additions are dropped, and the upload happens later. In local mode each row is
	 * deleted by id in one transaction. Both paths end with message 2 on the main thread.
	 */
	private void deleteAll() {
		final FactoryDialog dialog = new FactoryDialog(this);	
		dialog.setTitle(R.string.cmcc_warm);
		dialog.setMsg(R.string.deleall);
		dialog.setCancelable(false);
		dialog.mBtnOK.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (mpd.getVisibility() == View.INVISIBLE) {
					mpd.setVisibility(View.VISIBLE);
				}
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						if (mNetHarassEntryService.getNetHeadSettingPhone()) {
							// mItems is read and cleared on the main thread because the adapter
							// reads the same list.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if(mItems.size() != 0){
										cachelist.clear();
										for (WhiteListEntity wEntity : mItems) {
											returnlist.put(wEntity.getPhoneNumber(), wEntity);
										}
										mItems.clear();
									}
									mHandler.sendEmptyMessage(2);
								}
							});
						} else {
							SQLiteDatabase db = mWhiteHistoryDal.mDbHelper.getmDatabase().openDatabase((DbCallback) null);
							db.beginTransaction();
							// Iterates mItems from the worker thread; the list is cleared only
							// afterwards, on the main thread.
							for (WhiteListEntity whiteListEntity : mItems) {
								mWhiteHistoryDal.delete(whiteListEntity.getId());
							}
							db.setTransactionSuccessful();
							db.endTransaction();
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mItems.clear();
									mHandler.sendEmptyMessage(2);
								}
							});
						}
					}
				}).start();
			}
		});
		
		dialog.mBtnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		
	}
	
	final void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
	
	private void initData() {

		new AsyncTask<String, String, String>() {

			@Override
			protected void onPreExecute() {
				// CanQuit stays true while loading, so neither the back key nor the title back
				// button finishes the activity mid-load; onPostExecute resets it.
				HarassMainActivity.CanQuit=true;
				if (mpd.getVisibility() == View.INVISIBLE) {
					mpd.setVisibility(View.VISIBLE);
				}
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(String... params) {
				// 无法保证当前访问方式
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					
					mItems = mWhiteHistoryNet.getAll();
				} else {
					mItems = mWhiteHistoryDal.getAll();
				}
				// 按降时间序排序
				if (mItems.size() > 0) {
					// Sorts descending by getDateTime, matching the sort_down icon the time button
					// shows at start. Entries with equal times keep their order because
					// Collections.sort is stable.
					Collections.sort(mItems, new Comparator<WhiteListEntity>() {
						@Override
						public int compare(WhiteListEntity lhs,
								WhiteListEntity rhs) {
							if (lhs.getDateTime() > rhs.getDateTime())
								return -1;
							if (lhs.getDateTime() < rhs.getDateTime())
								return 1;
							return 0;
						}
					});
				}

				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				String tiString = "已添加白名单" + mItems.size() + "个";
				mTvTilte.setText(tiString);
				if (mItems.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);
				}
				// The adapter must receive the new list because doInBackground replaced the mItems
				// reference.
				mAdapter.setItems(mItems);
				mAdapter.notifyDataSetChanged();
				if (mpd.getVisibility() == View.VISIBLE) {
					mpd.setVisibility(View.INVISIBLE);
				}				
				HarassMainActivity.CanQuit=false;
				super.onPostExecute(result);
			}
		}.execute("");
	}
	
	/**
	 * Reloads like initData but into a task-local list, then copies it into the existing mItems so
	 * every holder of that list sees the new contents. It touches neither the progress bar nor
	 * CanQuit.
	 */
	final void initDataAgain() {

		new AsyncTask<String, String, String>() {
			private List<WhiteListEntity> mItems2;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(String... params) {
				// 无法保证当前访问方式
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					
					mItems2 = mWhiteHistoryNet.getAll();
				} else {
					mItems2 = mWhiteHistoryDal.getAll();
				}
				// 按降时间序排序
				if (mItems2.size() > 0) {
					Collections.sort(mItems2, new Comparator<WhiteListEntity>() {
						@Override
						public int compare(WhiteListEntity lhs,
								WhiteListEntity rhs) {
							if (lhs.getDateTime() > rhs.getDateTime())
								return -1;
							if (lhs.getDateTime() < rhs.getDateTime())
								return 1;
							return 0;
						}
					});
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				if (mItems2.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);
				}
				// Clearing and refilling keeps the list object that the adapter and the sort
				// listeners use.
				mItems.clear();
				mItems.addAll(mItems2);
				mAdapter.setItems(mItems);
				mAdapter.notifyDataSetChanged();
				String tiString = "已添加白名单" + mItems.size() + "个";
				mTvTilte.setText(tiString);
				super.onPostExecute(result);
			}

		}.execute("");
	}
	
	/**
	 * Must run before IsSyncList or getNetBlackName2 try to show the dialog, since showDialogPro
	 * does nothing while mProgressDialog is null.
	 */
	private void initDialog() {
		mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getResources().getString(R.string.waitingname));
	}
	
	private void initUI() {
		tb = (TitleBar) findViewById(R.id.white_tb);
		mTvTilte = (TextView) findViewById(R.id.white_tv_title);
		mTime = (SortButton) findViewById(R.id.white_time);
		mLen = (SortButton) findViewById(R.id.white_length);
		mClernAll = (Button) findViewById(R.id.white_clernAll);
		mListView = (ListView) findViewById(R.id.lv_white_list);
		mAdd = (FrameLayout) findViewById(R.id.add_white);
		mIcon = (LinearLayout) findViewById(R.id.white_icon);
		mpd = (ProgressBar) findViewById(R.id.white_progress);
		// With no pending changes, this finishes only when CanQuit is false, so it is ignored
		// during a load. With pending changes it asks whether to upload them or to discard them
		// and leave.
		tb.setBackListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				if (cachelist.size() == 0 && returnlist.size() == 0) {
					if (!HarassMainActivity.CanQuit) {
						HarassMainActivity.CanQuit = false;
						finish();
					}
				} else {
					exitdialog = new FactoryDialog(HarassWhiteListActivity.this);
					exitdialog.setTitle(R.string.cmcc_warm);
					exitdialog.setMsg(R.string.harass_net_login_back_warm);
					exitdialog.mBtnOK.setText(R.string.harass_net_login_back_warm_update);
					exitdialog.mBtnCancel.setText(R.string.harass_net_login_back_warm_cantnot);
					exitdialog.mBtnOK.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							showDialogPro();
							// Upload path: getNetBlackName2 finishes the activity when the request
							// ends, whether it succeeds or fails.
							getNetBlackName2(HarassWhiteListActivity.this,cachelist,returnlist,0);
							exitdialog.dismiss();
						}
					});
					exitdialog.mBtnCancel.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							// The discard path drops the in-memory list and both pending maps
							// before finishing.
							mItems.clear();
							returnlist.clear();
							cachelist.clear();
							exitdialog.dismiss();
							finish();
						}
					});
					exitdialog.show();
				}
			}
		});
		// The right title button starts an explicit upload and exists only in network mode; local
		// mode hides it.
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			tb.setRightButtonListener(new android.view.View.OnClickListener() {
				public void onClick(View arg0) {
					if(cachelist.size() == 0 && returnlist.size() == 0){
						Toast.makeText(HarassWhiteListActivity.this, "没有需要同步的数据", Toast.LENGTH_SHORT).show();
					}else{
						showDialogPro();
						getNetBlackName2(HarassWhiteListActivity.this,cachelist,returnlist,0);
					}
				}
			});
		} else {
			tb.hideRightButton();
		}
		// Built over mItems, which is still empty here; initData fills it once onResume runs.
		mAdapter = new WhiteListAdapter(this, mItems,mHandler,this);
		mTime.setLabel(R.string.time);
		mTime.setLabelColor(getResources().getColor(R.color.white));
		mTime.setSortIcon(R.drawable.sort_down);
		mLen.setLabel(R.string.leng);
		mLen.setSortIcon(R.drawable.sort_down);
		// The sort listeners reach back into this activity's package-private fields: lengthInt,
		// timeInt, mItems, mAdapter, mTime and mLen.
		mTime.setOnClickListener(new TimeOnclicklistener(this));
		mLen.setOnClickListener(new LengthOnclicklistener(this));
		mClernAll.setOnClickListener(this);
		mAdd.setOnClickListener(this);
		mListView.setAdapter(mAdapter);
	}
	
	final void showDialogPro(){
		// Shows only when the dialog exists, is not already visible and the activity is not
		// finishing.
		if (mProgressDialog != null && !mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
	}

	public HashMap<String, WhiteListEntity> getCachelist() {
		return cachelist;
	}

	/**
	 * Uploads the pending additions and removals, then finishes the activity. It sends only in
	 * network mode with a connection; without a connection it reports failure and finishes, and in
	 * local mode with a connection it does nothing.
	 */
	public void getNetBlackName2(final Context context,
			final HashMap<String, WhiteListEntity> addmap,
			final HashMap<String, WhiteListEntity> delmap, final int type) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				
				new Thread(new Runnable() {

					@Override
					public void run() {
						// A number queued both to add and to remove is sent only as an add: addmap
						// {A, B} and delmap {B, C} leave delmap as {C}.
						for (String number : addmap.keySet()) {
							delmap.remove(number);
						}
						Set<Entry<String, WhiteListEntity>> entryadd = addmap
								.entrySet();
						Set<Entry<String, WhiteListEntity>> enrtydel = delmap
								.entrySet();
						// 获取迭代器
						Iterator<Entry<String, WhiteListEntity>> iteratoradd = entryadd
								.iterator();
						Iterator<Entry<String, WhiteListEntity>> iteratordel = enrtydel
								.iterator();
						int index = 0;
						String[] addnumber = new String[addmap.size()];
						String[] delnumber = new String[delmap.size()];
						// Numbers are normalised before upload by removing every +86, space and
						// hyphen, so +86 138-0000-1111 is sent as 13800001111. Array order follows
						// HashMap iteration order.
						if (addmap.size() > 0) {
							while (iteratoradd.hasNext()) {
								Entry<String, WhiteListEntity> entry = iteratoradd
										.next();
								WhiteListEntity item = entry.getValue();
								String number = item
										.getPhoneNumber()
										.replace("+86", "")
										.replaceAll(" ", "")
										.replaceAll("-", "");
								addnumber[index] = number;
								index++;
							}
						}
						index = 0;
						if (delmap.size() > 0) {
							while (iteratordel.hasNext()) {
								Entry<String, WhiteListEntity> entry = iteratordel
										.next();
								WhiteListEntity item = entry.getValue();
								String number = item
										.getPhoneNumber()
										.replace("+86", "")
										.replaceAll(" ", "")
										.replaceAll("-", "");
								delnumber[index] = number;
								index++;
							}
						}

						try {
							// Uses list type 2, as the version check does. type is forwarded from
							// the caller, and every caller in this class passes 0.
							CloudSyncClient
									.getInstance()
									.uploadJsonToUrl(
											HarassRequestBuilder
													.buildPhoneListUpdateWithType(
															context,
															addnumber,
															delnumber, 2, type),
											new HttpResponseHandler() {
												// On failure the dialog is hidden, a message is
												// shown on the UI thread, and the activity still
												// finishes without writing the pending edits
												// locally.
												@Override
												public void onFailure(
														Throwable error) {
													super.onFailure(error);
													dismissDialog();
													runOnUiThread(new Runnable() {
														
														@Override
														public void run() {
															Toast.makeText(
																	context,
																	"上传名单失败",
																	Toast.LENGTH_LONG)
																	.show();
														}
													});
												
													HarassMainActivity.CanQuit=false;
													finish();
												}

												@Override
												public void onSuccess(String json) {
													super.onSuccess(json);
													dismissDialog();
													if (json != null) {
														try {
															boolean flag = ServerJsonParser
																	.parseLoginOutFlag(json);
															if (flag) {
																runOnUiThread(new ReLoginRunnable(
																		HarassWhiteListActivity.this));
																return;
															}
															// The status map must carry result, data_version,
															// addsize, delsize and updatesize, because the casts
															// unbox each of them.
															HashMap<String, Object> map = ServerJsonParser
																.parseSyncStatus(json);
															boolean hasSendFlag = (boolean) map
																	.get("result");
															final int dataVersion = (int) map
																	.get("data_version");
															final int addsize = (int) map
																	.get("addsize");
															final int delsize = (int) map
																	.get("delsize");
															int updatesize = (int) map
																	.get("updatesize");

															// Only a true result updates the stored version and
															// the local table: removals are deleted by number
															// and additions saved in one transaction, so local
															// rows follow what the server accepted.
															if (hasSendFlag) {
																mNetHarassEntryService
																		.setNetWhiteListVersion(dataVersion);
																SQLiteDatabase db = mWhiteHistoryNet
																		.dbHelper
																		.getmDatabase()
																		.openDatabase((DbCallback) null);
																db.beginTransaction();
																for (Entry<String, WhiteListEntity> item : delmap
																		.entrySet()) {
																	WhiteListEntity entity = item
																			.getValue();
																	mWhiteHistoryNet
																			.deleteWhiteNum(entity.getPhoneNumber());
																}
																for (Entry<String, WhiteListEntity> item : addmap
																		.entrySet()) {
																	WhiteListEntity entity = item
																			.getValue();
																	mWhiteHistoryNet
																			.saveWhiteNum(entity);
																}
																
																db.setTransactionSuccessful();
																db.endTransaction();
															}
															final boolean flag2 = hasSendFlag;
															runOnUiThread(new Runnable() {
																
																@Override
																public void run() {
																	// The counts shown come from the server reply, not
																	// from the sizes of the local maps.
																	if (flag2) {
																		Toast.makeText(
																				context,
																				"上传名单成功，增加"
																						+ addsize
																						+ "条，删除"
																						+ delsize
																						+ "条。",
																				Toast.LENGTH_LONG)
																				.show();
																	} else {
																		Toast.makeText(
																				context,
																				"上传名单失败",
																				Toast.LENGTH_LONG)
																				.show();
																	}
																}
															});
														} catch (JSONException e) {
															
															dismissDialog();
															runOnUiThread(new Runnable() {
																
																@Override
																public void run() {
																	
																	Toast.makeText(
																			context,
																			"上传名单失败",
																			Toast.LENGTH_LONG)
																			.show();
																}
															});
															HarassMainActivity.CanQuit=false;
															finish();
														}
													}
													// Every response except the logout case reaches this
													// finish, including a null body.
													HarassMainActivity.CanQuit=false;
													finish();
												}
											},
											"http://cloud.example:10453/CallManager2.0/Cloud/getAndroidResult");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}

				}).start();

			} 

		}else{
			// Offline, nothing is uploaded, and the activity closes with the pending edits held
			// only in memory.
			dismissDialog();
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					Toast.makeText(
							context,
							"上传名单失败",
							Toast.LENGTH_LONG)
							.show();
				}
			});
			HarassMainActivity.CanQuit=false;
			finish();
			
		}

	}

	public HashMap<String, WhiteListEntity> getReturnlist() {
		return returnlist;
	}

	/**
	 * Merges picks from pickers started for a result. A result code other than 20 leaves the list
	 * unchanged but still sets flag, so onResume skips the reload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		flag = true;
		if (20 == resultCode) {
			List<WhiteListEntity> list = (List<WhiteListEntity>) data
					.getSerializableExtra("addwhitelist");

			List<WhiteListEntity> wList = (List<WhiteListEntity>) data
					.getSerializableExtra("jianwhitelist");

			// For each removal, a number that was only pending as an addition is dropped from
			// cachelist, and the number is queued in returnlist.
			if (wList != null && wList.size() > 0) {
				for (WhiteListEntity item : wList) {

					if (cachelist.containsKey(item.getPhoneNumber()))
						cachelist.remove(item.getPhoneNumber());
					mItems.remove(whitelistEntity);
					returnlist.put(item.getPhoneNumber(), item);

				}
			}

			// Additions are queued in cachelist under their number and appended to the visible
			// list without re-sorting.
			if (list != null && list.size() > 0) {
				for (WhiteListEntity tt : list) {
					for (WhiteListEntity item : list) {
						if (returnlist.containsKey(tt.getPhoneNumber())) {
							if (!tt.getPhoneNumber().equals(item.getPhoneNumber())) {
								returnlist.remove(tt.getPhoneNumber());
							}
						}
					}
					cachelist.put(tt.getPhoneNumber(), tt);
				}
			}

			mItems.addAll(list);
			String tiString = "已添加白名单" + mItems.size() + "个";
			mTvTilte.setText(tiString);
			mAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.white_clernAll:
			deleteAll();
			break;
		case R.id.add_white: // 增加白名单
			// showDialog builds the chooser through onCreateDialog the first time and reuses it
			// after that.
			showDialog(0);
			break;
		case R.id.add_from_msg:// 从短信添加
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			// Each picker receives the numbers already listed, under listnumber. In network mode
			// it is started for a result so its picks merge into the pending maps; in local mode
			// it is started plainly, and onResume reloads from storage when the user returns.
			Intent intent = new Intent(this, HarassWhiteFromSmsActivity.class);
			ArrayList<String> listnumber = new ArrayList<String>();
			for (WhiteListEntity white : mItems) {
				listnumber.add(white.getPhoneNumber());
			}
			intent.putStringArrayListExtra("listnumber", listnumber);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent, 100);
				flag = false;
			} else {
				startActivity(intent);
			}
			break;
		case R.id.add_from_phone: // 从通话记录添加
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Intent intent1 = new Intent(this,
					HarassWhiteFromCallActivity.class);
			ArrayList<String> listnumber1 = new ArrayList<String>();
			for (WhiteListEntity white : mItems) {
				listnumber1.add(white.getPhoneNumber());
			}
			intent1.putStringArrayListExtra("listnumber", listnumber1);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent1, 200);
				flag = false;
			} else {
				startActivity(intent1);
			}
			break;
		case R.id.add_from_contacts:// 从通讯录添加
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Intent intent3 = new Intent(this,
					HarassWhiteFromConstantActivity.class);
			ArrayList<String> listnumber3 = new ArrayList<String>();
			for (WhiteListEntity white : mItems) {
				listnumber3.add(white.getPhoneNumber());
			}
			intent3.putStringArrayListExtra("listnumber", listnumber3);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent3, 400);
				flag = false;
			} else {
				startActivity(intent3);
			}
			break;

		case R.id.add_from_input:// 直接输入
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Intent intent2 = new Intent(this, HarassEnterWhiteActivity.class);
			ArrayList<String> listnumber2 = new ArrayList<String>();
			for (WhiteListEntity white : mItems) {
				listnumber2.add(white.getPhoneNumber());
			}
			intent2.putStringArrayListExtra("listnumber", listnumber2);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent2, 300);
				flag = false;
			} else {
				startActivity(intent2);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_white_list);
		mRegionUtils = PhoneRegionLookup.getInstance(HarassWhiteListActivity.this);
		mNetHarassEntryService = NetHarassEntryService.getInstance(this
				.getApplicationContext());
		// The order matters: initUI reads mNetHarassEntryService, and IsSyncList needs the
		// mProgressDialog that initDialog creates.
		initDialog();
		initUI();
		
		// Exactly one of the two stores is created, matching the mode that the later checks test;
		// onResume then runs initData against it.
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			
			mWhiteHistoryNet = WhiteListManager.getInstance(this);
			IsSyncList();
		}else{
			mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
		}
	}

	/**
	 * Builds the add chooser for showDialog(0). Its four rows route back to onClick, which
	 * dismisses mDialog before opening a picker.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		mDialog = new FactoryDialog(this, R.string.add_white_list);
		mDialog.setAllButtonGone();
		View view = getLayoutInflater().inflate(
				R.layout.layout_add_black_white_dialog, null);
		view.findViewById(R.id.add_from_msg).setOnClickListener(this);
		view.findViewById(R.id.add_from_phone).setOnClickListener(this);
		view.findViewById(R.id.add_from_input).setOnClickListener(this);
		view.findViewById(R.id.add_from_contacts).setOnClickListener(this);
		mDialog.addView(view);
		return mDialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back with no pending edits finishes only when CanQuit is false and otherwise returns
		// false. With pending edits it shows the upload-or-discard dialog and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (cachelist.size() == 0 && returnlist.size() == 0) {
				
				if(!HarassMainActivity.CanQuit){
					HarassMainActivity.CanQuit=false;
					finish();
					return super.onKeyDown(keyCode, event);
				}else{
					return false;
				}
			}

			exitdialog = new FactoryDialog(this);
			exitdialog.setTitle(R.string.cmcc_warm);
			exitdialog.setMsg(R.string.harass_net_login_back_warm);
			exitdialog.mBtnOK.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					showDialogPro();
					getNetBlackName2(HarassWhiteListActivity.this,cachelist,returnlist,0);
					exitdialog.dismiss();
				}
			});
			
			exitdialog.mBtnCancel.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					mItems.clear();
					returnlist.clear();
					cachelist.clear();
					exitdialog.dismiss();
					finish();
				}
			});
			exitdialog.show();
			return true;

		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onResume() {

		super.onResume();
		timeFlag = 0;
		numberFlag = 0;
		// Reloads from storage unless a pick result was just merged into mItems, which a reload
		// would overwrite; in that case only the empty icon is updated.
		if (!flag){
			initData();
		} else {
			mIcon.setVisibility(mItems.size() > 0 ? View.INVISIBLE : View.VISIBLE);
		}
	}
	/**
	 * Offers to download a newer list. The middle button only closes the dialog; the left button
	 * queries the changes since the stored version and passes them to dealList.
	 */
	protected void sendSyncDialog() {
		syncDialog = new FactoryDialog(this, "白名单");
		syncDialog.setMsg("您当前的数据不是最新，是否更新？");
		syncDialog.setButtonOnClickListener(R.id.btn_middle,
				new View.OnClickListener() {
					public void onClick(View v) {
						if (syncDialog != null) {
							syncDialog.dismiss();
						}
					}
				});
		syncDialog.setButtonOnClickListener(R.id.btn_left,
				new View.OnClickListener() {
					public void onClick(View v) {
						if (syncDialog != null) {
							syncDialog.dismiss();
						}	
						if (NetworkUtils.isNetworkAvailable(HarassWhiteListActivity.this)) {
							
							int version = mNetHarassEntryService.getNetWhiteListVersion();
							try {
								// The query carries code 01 and the local version, and the
								// response is parsed into the add, delete and version lists that
								// dealList expects.
								CloudSyncClient.getInstance().uploadSyncQuery(
									HarassWhiteListActivity.this, "01",
									version+"",
									new HttpResponseHandler() {

										@Override
										public void onSuccess(String content) {
											if (content != null) {
												try {
													boolean flag = ServerJsonParser
															.parseLoginOutFlag(content);
													if(flag){
														runOnUiThread(new ReLoginRunnable(HarassWhiteListActivity.this));
													}else{
													 sum = ServerJsonParser
																.parseSyncList(content);
														dealList(sum);
													}
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
										}

										@Override
										public void onFailure(Throwable error, String content) {
											Toast.makeText(HarassWhiteListActivity.this, "同步失败", Toast.LENGTH_LONG).show();
										}
										
									});
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}else{
							Toast.makeText(HarassWhiteListActivity.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
						}
					}
				});
		// Not shown when the activity is finishing, since the version reply may arrive after the
		// screen has closed.
		if(!isFinishing())
			syncDialog.show();
	}

	
	/**
	 * These setters replace the map objects themselves, so code still holding an old map keeps its
	 * old contents.
	 */
	public void setCachelist(HashMap<String, WhiteListEntity> cachelist) {
		this.cachelist = cachelist;
	}

	public void setReturnlist(HashMap<String, WhiteListEntity> returnlist) {
		this.returnlist = returnlist;
	}
	
}
