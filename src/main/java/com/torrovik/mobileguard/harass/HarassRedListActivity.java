/*
 * Shows and edits the red list of phone numbers in one of two modes chosen by
 * mNetHarassEntryService.getNetHeadSettingPhone(). In network mode the list comes from
 * RedListManager, and edits are buffered in redAddMapTemp and redReduceMapTemp until
 * getNetBlackName2 uploads them and finishes the activity. In local mode the list comes from
 * RedHistoryDal, clear-all deletes rows there directly, and onResume reloads the list while flag
 * is unset. Worker threads and HTTP callbacks report through the handler's numbered messages. The
 * static HarassMainActivity.CanQuit stays true while initData loads, and the back paths only
 * finish while it is false.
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

import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.SortButton;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import unnamed.CloudSyncClient;
import unnamed.FactoryDialog;
import unnamed.DbCallback;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;
import unnamed.NetworkUtils;
import unnamed.ObjectTracer;
import unnamed.PhoneRegionLookup;
import unnamed.ReLoginRunnable;
import unnamed.RedListAdapter;
import unnamed.RedListManager;
import unnamed.ResponseCodec;
import unnamed.ServerJsonParser;

/**
 * Acts as the click listener for the add button, the clear-all button and the four source buttons
 * inside the add dialog; onClick dispatches on the view id.
 */
public class HarassRedListActivity extends BaseActivity implements OnClickListener{
	private TitleBar tb;
	TextView mTvTitle;
	SortButton mTime;
	SortButton mLen;
	private Button mClernAll;
	private ListView mListView;
	private FrameLayout mAdd;
	RedListAdapter mAdapter;
	private FactoryDialog mDialog;
	/**
	 * Backing list shared with RedListAdapter. initData replaces the reference, so it must hand
	 * the new list to the adapter; every other path mutates this list in place.
	 */
	List<RedListEntity> mItems = new ArrayList<RedListEntity>();
	RedHistoryDal mRedHistoryDal;
	private ProgressDialog mProgressDialog;
	PhoneRegionLookup mRegionUtils;
	NetHarassEntryService mNetHarassEntryService;
	LinearLayout mIcon;
	ProgressBar mpd;
	FactoryDialog exitDialog;
	RedListManager redNetDal;
	/**
	 * Pending network-mode additions, keyed by the number string as entered. A non-empty map, or a
	 * non-empty redReduceMapTemp, makes back ask whether to save.
	 */
	HashMap<String, RedListEntity> redAddMapTemp;
	/**
	 * Pending network-mode removals, keyed the same way. getNetBlackName2 drops any key that is
	 * also in redAddMapTemp before uploading, so the addition wins.
	 */
	HashMap<String, RedListEntity> redReduceMapTemp;
	/**
	 * Tap counters for the length and time sort buttons. Only their parity matters: an odd count
	 * means ascending order with the up icon.
	 */
	int lengthInt = 0;
	int timeInt = 0;
	/**为true时onResume不重新加载列表*/
	private boolean flag = false;
	/**
	 * Entry last reported as being edited (message 5). Result code 654 in onActivityResult swaps
	 * it for the edited copy.
	 */
	RedListEntity redUpdate;
	
	// 同步接口
	FactoryDialog syncDialog;
	/**
	 * Lists parsed from the sync reply. Index 0 holds numbers to add, index 1 numbers to delete,
	 * and the first element of index 2 is the new version.
	 */
	List<List<String>> sum;
	
	/**
	 * Created with the no-argument constructor, so messages run on the thread that built the
	 * activity. Background work posts here so that views and the pending maps are touched on that
	 * thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mAdapter.notifyDataSetChanged();
				String string = "已添加红名单"+mItems.size()+"个";
				mTvTitle.setText(string);
				break;
			case 1:
				mAdapter.notifyDataSetChanged();
				String str = "已添加红名单" + mItems.size() + "个";
				mTvTitle.setText(str);
				Toast.makeText(HarassRedListActivity.this,
						getString(R.string.harass_net_Syncdata_completed), Toast.LENGTH_LONG).show();
				break;
			case 2:
				mAdapter.notifyDataSetChanged();
				String str1 = "已添加红名单"+mItems.size()+"个";
				mTvTitle.setText(str1);
				if (mpd.getVisibility()==0) {
					mpd.setVisibility(View.INVISIBLE);
				}
				break;
			case 3:
				initDataAgain();
				break;
			// Message 4 carries a removed entry in msg.obj. If the number was still a pending
			// addition, that addition is cancelled; either way the number is queued for deletion
			// on the server.
			case 4:
				String str2 = "已添加红名单"+mItems.size()+"个";
				mTvTitle.setText(str2);
				RedListEntity item = (RedListEntity) msg.obj;
				if (redAddMapTemp.containsKey(item.getPhoneNumber())) {
					redAddMapTemp.remove(item.getPhoneNumber());
				}
				redReduceMapTemp.put(item.getPhoneNumber(), item);
				break;
			case 5:
				redUpdate=(RedListEntity) msg.obj;
				break;
			case 6:
				Toast.makeText(HarassRedListActivity.this,
						getString(R.string.harass_net_Syncdata_failed), Toast.LENGTH_LONG)
						.show();
				break;
			}

			// Runs after every message code, so the empty-list icon always matches the size of
			// mItems.
			if (mItems.size() > 0) {
				mIcon.setVisibility(View.INVISIBLE);
			} else {
				mIcon.setVisibility(View.VISIBLE);
			}
		}
	};
	
	/**
	 * Sends the stored red list version (list type 3) and offers sendSyncDialog if the server
	 * reports a newer one. The progress dialog is shown before the request and dismissed on
	 * failure, and through finally after any success.
	 */
	private void IsSyncList() {
		final int version = mNetHarassEntryService.getNetRedListVersion();
		if (NetworkUtils.isNetworkAvailable(this)) {
			showDialogPro();
			try {
				CloudSyncClient.getInstance().uploadNetListVersion(this,3,new StringBuilder(version+"").toString(), 
						new HttpResponseHandler(){
					// Only a strictly newer server version prompts. For example, local 5 against
					// server 5 shows no dialog, and local 5 against server 6 does.
					private void compareVersion(int oldVersion, int newVersion) {
						if (oldVersion < newVersion) {
							sendSyncDialog();
						}
					}
					
					/* 
					 * (non-Javadoc)
					 * @see unnamed.HttpResponseHandler#onFailure(java.lang.Throwable, java.lang.String)
					 */
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
						dismissDialog();
						Toast.makeText(HarassRedListActivity.this, "同步失败", Toast.LENGTH_SHORT).show();
					}

					/* 
					 * (non-Javadoc)
					 * @see unnamed.HttpResponseHandler#onSuccess(java.lang.String)
					 */
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						try {
							// A logged-out reply starts re-login on the UI thread and skips the
							// version check. The finally block still dismisses the progress
							// dialog.
							if (ServerJsonParser.parseLoginOutFlag(content)) {
								runOnUiThread(new ReLoginRunnable(HarassRedListActivity.this));
								return;
							}
							int newVersion = ServerJsonParser.parseVersion(content);
							String versionLog = "netversion red:"+newVersion;
							ObjectTracer.clearTraces();
							compareVersion(version, newVersion);
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							dismissDialog();
						}
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(HarassRedListActivity.this, 
					"请检查您的网络", Toast.LENGTH_SHORT).show();
		}
	}

	public HarassRedListActivity() {
		super();
	}
	
	/**
	 * Asks for confirmation, then empties the list. Network mode only rewrites the pending maps
	 * and mItems, so the server is untouched until the next upload. Local mode deletes every
	 * listed row from RedHistoryDal on a worker thread.
	 */
	private void deletAll() {
		final FactoryDialog dialog = new FactoryDialog(this);
		dialog.setTitle(R.string.cmcc_warm);
		dialog.setMsg(R.string.deleall);
		dialog.setCancelable(false);
		dialog.mBtnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// 4 and 0 are View.INVISIBLE and View.VISIBLE. The progress bar is shown while the
				// deletion runs.
				if(mpd.getVisibility()==4){
					mpd.setVisibility(View.VISIBLE);
				}
				if (NetHarassEntryService.getInstance(HarassRedListActivity.this)
						.getNetHeadSettingPhone()) {
					if (mItems.size()!=0) {
						// Every displayed number becomes a pending removal, and pending additions
						// are discarded because the user no longer wants them.
						redAddMapTemp.clear();
						for (RedListEntity items : mItems) {
							redReduceMapTemp.put(items.getPhoneNumber(), items);
						}
						mItems.clear();
						handler.sendEmptyMessage(0);
					}
					if(mpd.getVisibility()==0){
						mpd.setVisibility(View.INVISIBLE);
					}
					mIcon.setVisibility(View.VISIBLE);
				} else {
					// Database work runs off the main thread. mItems is cleared only afterwards,
					// back on the UI thread, and message 2 then hides the progress bar.
					new Thread(new Runnable() {
						public void run() {
							SQLiteDatabase database = mRedHistoryDal.mDbHelper
									.getmDatabase().getWritableDatabase((DbCallback) null);
							// The per-id deletes run between beginTransaction and endTransaction
							// on the helper's writable database. Calling setTransactionSuccessful
							// before endTransaction is what makes the batch commit rather than
							// roll back.
							database.beginTransaction();
							for (RedListEntity item : mItems) {
								mRedHistoryDal.delete(item.getId());
							}
							database.setTransactionSuccessful();
							database.endTransaction();
							runOnUiThread(new Runnable() {
								public void run() {
									mItems.clear();
									handler.sendEmptyMessage(2);
								}
							});
						}
					}).start();
				}
			}
		});
		dialog.mBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * 关闭dialog
	 */
	final void dismissDialog() {
		// Does nothing when the dialog was never built or is already hidden, so callbacks can call
		// it on every path without checking first.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Loads the whole list off the main thread, from RedListManager in network mode or from
		// RedHistoryDal otherwise, and sorts it newest first by getDateTime. doInBackground
		// assigns a new list to mItems, so onPostExecute must pass that list to mAdapter.setItems
		// or the adapter keeps the old one. CanQuit is true from onPreExecute until onPostExecute.
		new AsyncTask<String, String, String>() {

			@Override
			protected String doInBackground(String... params) {
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					mItems = RedListManager.getInstance(HarassRedListActivity.this).getAll();
				} else {
					mItems = mRedHistoryDal.getAll();
				}

				if (mItems.size() > 0) {
					Collections.sort(mItems, new Comparator<RedListEntity>() {
						@Override
						public int compare(RedListEntity lhs, RedListEntity rhs) {
							// Explicit comparisons yield -1, 1 or 0 and put the larger time first.
							// Times 200 and 100 end up ordered 200, 100.
							return lhs.getDateTime() > rhs.getDateTime() ? -1
									: (lhs.getDateTime() < rhs.getDateTime() ? 1
											: 0);
						}
					});
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				if (mItems.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);

				}
				mAdapter.setItems(mItems);
				String strings = "已添加红名单"+mItems.size()+"个";
				mTvTitle.setText(strings);
				mAdapter.notifyDataSetChanged();
				if (mpd.getVisibility()==0) {
					mpd.setVisibility(View.INVISIBLE);
				}
				HarassMainActivity.CanQuit = false;
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				HarassMainActivity.CanQuit = true;
				if(mpd.getVisibility()==View.INVISIBLE){
					mpd.setVisibility(View.VISIBLE);
				}
				super.onPreExecute();
			}
		}.execute("");
	}

	/**
	 * 从本地数据库重新加载红名单
	 */
	final void initDataAgain() {
		// Reloads only from RedHistoryDal into a private list, then copies it into mItems in place
		// on the UI thread, so the adapter keeps the same list object. Message 3 triggers this
		// after getNetBlackName stores the server's numbers. The progress bar is left as it is.
		new AsyncTask<String, String, String>() {
			private List<RedListEntity> mItems2;

			@Override
			protected String doInBackground(String... params) {
					mItems2 = mRedHistoryDal.getAll();
				if (mItems2.size() > 0) {
					Collections.sort(mItems2, new Comparator<RedListEntity>() {
						@Override
						public int compare(RedListEntity lhs, RedListEntity rhs) {
							return lhs.getDateTime() > rhs.getDateTime() ? -1
									: (lhs.getDateTime() < rhs.getDateTime() ? 1
											: 0);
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
				mItems.clear();
				mItems.addAll(mItems2);
				mAdapter.setItems(mItems);
				String str = "已添加红名单"+mItems.size()+"个";
				mTvTitle.setText(str);
				mAdapter.notifyDataSetChanged();
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		}.execute("");
	}

	/**
	 * 初始化progressDialog
	 */
	private void initDialog() {
		// Built once in onCreate and not cancelable, so it stays up until dismissDialog runs.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getResources().getString(
				R.string.waitingname));
		mProgressDialog.setCancelable(false);
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {
		tb = (TitleBar) findViewById(R.id.red_tb);
		mTvTitle = (TextView) findViewById(R.id.red_tv_title);
		mTime = (SortButton) findViewById(R.id.red_time);
		mLen = (SortButton) findViewById(R.id.red_length);
		mClernAll = (Button) findViewById(R.id.red_clernAll);
		mListView = (ListView) findViewById(R.id.lv_red_list);
		mAdd = (FrameLayout) findViewById(R.id.add_red);
		mIcon = (LinearLayout) findViewById(R.id.red_icon);
		mpd = (ProgressBar) findViewById(R.id.red_progress);

		// The title-bar back button follows the same rules as onKeyDown. In network mode, pending
		// changes open showFinishDialog; otherwise the activity finishes only when no load is
		// running.
		tb.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!mNetHarassEntryService.getNetHeadSettingPhone()) {
					if(!HarassMainActivity.CanQuit){
						HarassMainActivity.CanQuit = false;
						finish();
						return;
					}
				}else{
					if (redAddMapTemp.size()>0||redReduceMapTemp.size()>0) {
						showFinishDialog();
					} else {
						if(!HarassMainActivity.CanQuit){
							HarassMainActivity.CanQuit = false;
							finish();
							return;
						}
					}
				}
			}
		});
		// The right button is the manual upload, so it exists only in network mode. It refuses
		// with a toast when both pending maps are empty.
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			tb.setOnRightClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (redAddMapTemp.size()<=0&&redReduceMapTemp.size()<=0) {
						Toast.makeText(HarassRedListActivity.this, "没有需要同步的数据", Toast.LENGTH_SHORT).show();
						return;
					}
					showDialogPro();
					getNetBlackName2(HarassRedListActivity.this);
				}
			});
		}else{
			tb.hideRightButton();
		}
		mAdd.setOnClickListener(this);
		mClernAll.setOnClickListener(this);
		// The time button starts with the down icon, matching the newest-first order that initData
		// applies.
		mTime.setTitleRes(R.string.time);
		mTime.setTextColor(getResources().getColor(R.color.white));
		mTime.setIcon(R.drawable.sort_down);
		mLen.setTitleRes(R.string.leng);
		mLen.setIcon(R.drawable.sort_down);
		mTime.setOnClickListener(new TimeOnclicklistener());
		mLen.setOnClickListener(new LengthOnclicklistener());
		// The adapter is given the handler so it can post messages here. Codes 4 and 5 expect a
		// RedListEntity in msg.obj.
		mAdapter = new RedListAdapter(this, mItems,handler);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * 显示dialog
	 */
	final void showDialogPro() {
		// Skips showing when the dialog is already visible, or when the activity is finishing and
		// its window is going away.
		if (mProgressDialog != null && !mProgressDialog.isShowing()) {
			if (!isFinishing()) {
				mProgressDialog.show();
			}
		}
	}
	
	//退出时弹出对话框，是否保存更新后的红名单
	final void showFinishDialog() {
		// Shown on back when network-mode changes are pending. OK uploads them through
		// getNetBlackName2, which finishes the activity once the server answers. Cancel drops them
		// and finishes at once.
		exitDialog = new FactoryDialog(this);
		exitDialog.setTitle(R.string.cmcc_warm);
		exitDialog.setMsg("您的红名单信息已变更但还未保存，是否保存？");
		exitDialog.mBtnOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogPro();
				getNetBlackName2(HarassRedListActivity.this);
				exitDialog.dismiss();
			}
		});
		exitDialog.mBtnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				finish();
			}
		});
		exitDialog.show();
	}

	/**
	 * 上传本地红名单号码，并将服务端返回的号码存入本地
	 * 
	 * @param context
	 *            上下文
	 * @param num
	 *            随号码一起上传的参数
	 */
	public void getNetBlackName(final Context context, final String num) {
		// Sends every number in RedHistoryDal together with num. Each number in the reply is then
		// inserted as a new local entry with its region and the current time, inside one
		// transaction, and message 3 reloads the list through initDataAgain. Nothing happens
		// offline, and a failed request leaves the store unchanged.
		if (NetworkUtils.isNetworkAvailable(context)) {
			new Thread(new Runnable() {
				public void run() {
					List<String> attributionList = new ArrayList<String>();
					List<RedListEntity> listNumber = mRedHistoryDal.getAll();
					// An empty store sends an empty array.
					String[] numberArray = new String[listNumber.size()];
					for (int i = 0; i < numberArray.length; i++) {
						numberArray[i] = listNumber.get(i).getPhoneNumber();
					}
					try {
						CloudSyncClient.getInstance().uploadPhoneNumbers(
								context, numberArray, num,
								new HttpResponseHandler() {

									@Override
									public void onFailure(Throwable error,
											String content) {
										super.onFailure(error, content);
									}

									@Override
									public void onSuccess(String content) {
										super.onSuccess(content);
										ResponseCodec.process(content.toString());
										ObjectTracer.clearTraces();
										try {
											List<String> listPhoneNumber = ServerJsonParser
													.parsePhoneList(content);
											SQLiteDatabase database = mRedHistoryDal.mDbHelper.getmDatabase().getWritableDatabase((DbCallback) null);
											database.beginTransaction();
											for (String phoneNumber : listPhoneNumber) {
												RedListEntity redListEntity = new RedListEntity();
												redListEntity.setPhoneNumber(phoneNumber);
												redListEntity.setAttribution(mRegionUtils.getRegion(phoneNumber));
												redListEntity.setDateTime(System.currentTimeMillis());
												mRedHistoryDal.insertItem(redListEntity);
											}
											database.setTransactionSuccessful();
											database.endTransaction();
											handler.sendEmptyMessage(3);
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								});
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
	
	/**
	 * 同步名单到服务器
	 * @param context 上下文
	 */
	public void getNetBlackName2(final Context context) {
		// Uploads the pending network-mode changes on a worker thread as one update for list type
		// 3. Only when the reply's result is true does it store the new version and apply the same
		// changes to RedListManager. Once the server answers, the activity finishes unless
		// re-login is needed; offline it reports failure and finishes at once.
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				new Thread(new Runnable() {
					public void run() {
						Set<String> set = redAddMapTemp.keySet();
						// A number that was removed and then added again, such as an edit that
						// kept the same number, would otherwise be sent both ways; only the
						// addition is kept.
						for (String item : set) {
							redReduceMapTemp.remove(item);
						}
						String[] saveNumber = new String[redAddMapTemp.size()];
						String[] delNumber = new String[redReduceMapTemp.size()];
						Set<String> saveSet = redAddMapTemp.keySet();
						Iterator<String> saveIt = saveSet.iterator();
						int i = 0;
						while (saveIt.hasNext()) {
							String key = saveIt.next();
							// Strips the +86 prefix, spaces and dashes, so "+86 123-4567" is sent
							// as "1234567". The map keys keep their raw form.
							saveNumber[i] = key.replace("+86", "").replaceAll(" ", "").replaceAll("-", "");
							i++;
						}
						Set<String> redSet = redReduceMapTemp.keySet();
						Iterator<String> redIt = redSet.iterator();
						int ii = 0;
						while (redIt.hasNext()) {
							String key = redIt.next();
							delNumber[ii] = key.replace("+86", "").replaceAll(" ", "").replaceAll("-", "");
							ii++;
						}
						try {
							CloudSyncClient.getInstance().uploadJsonToUrl(HarassRequestBuilder.buildPhoneListUpdate(
									context, saveNumber, delNumber, 3),
									new HttpResponseHandler() {
										// Shadows the activity's flag. It holds the reply's result
										// so the UI-thread toast can pick its text.
										boolean flag = false;
										@Override
										public void onFailure(
												Throwable error) {
											super.onFailure(error);
											dismissDialog();
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast.makeText(
															context, "上传名单失败",Toast.LENGTH_LONG).show();
												}
											});
											HarassMainActivity.CanQuit = false;
											finish();
										}

										@Override
										public void onSuccess(
												String content) {
											super.onSuccess(content);
											dismissDialog();
											if (content != null) {
											try {
												if (ServerJsonParser.parseLoginOutFlag(content)) {
													runOnUiThread(new ReLoginRunnable(HarassRedListActivity.this));
													return;
												}
												HashMap<String, Object> map = ServerJsonParser.parseSyncStatus(content);
												int addseize = (Integer) map.get("addsize");
												int delsize = (Integer) map.get("delsize");
												int upSize = (Integer) map.get("updatesize");
												flag = (Boolean) map.get("result");
												if (flag) {
													int listType = (Integer)map.get("data_type");
													int version = (Integer) map.get("data_version");
													mNetHarassEntryService.setNetRedListVersion(version);
													// The local RedListManager is updated with the raw
													// map keys, and only when the server confirms list
													// type 3.
													if (listType == 3) {
														Set<String> keySet2 = redReduceMapTemp.keySet();
														Iterator<String> iterator2 = keySet2.iterator();
														while (iterator2.hasNext()) {
															redNetDal.deleteRedNum(iterator2.next());
														}
														Set<String> keySet3 = redAddMapTemp.keySet();
														Iterator<String> iterator3 = keySet3.iterator();
														while (iterator3.hasNext()) {
															RedListEntity red = redAddMapTemp.get(iterator3.next());
															redNetDal.saveRedNum(red);
														}
													}
												} 
												// Toasts must run on the UI thread. The counts shown
												// come from the server's reply, not from the local
												// maps.
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														if (flag) {
															Toast.makeText(context, 
																	"上传名单成功，增加" + addseize + "条，删除" + delsize + "条。",Toast.LENGTH_LONG).show();
														} else {
															Toast.makeText(context, 
																	"上传名单失败",Toast.LENGTH_LONG).show();
														}
													}
												});
											} catch (JSONException e) {
												e.printStackTrace();
												dismissDialog();
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														Toast.makeText(
																context, "上传名单失败",Toast.LENGTH_LONG).show();
													}
												});
												HarassMainActivity.CanQuit = false;
												finish();
											}
											}
											// Reached after both a processed reply and a null one,
											// so the activity closes once the server has answered.
											HarassMainActivity.CanQuit = false;
											finish();
										}
									},
									"http://cloud.example:10453/CallManager2.0/Cloud/getAndroidResult");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}else {
			dismissDialog();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "上传名单失败",Toast.LENGTH_LONG).show();
				}
			});
			HarassMainActivity.CanQuit = false;
			finish();
		}
	}

	/**
	 * Branches on resultCode, not on requestCode: 654 returns one edited entry, and 321 returns a
	 * list of new entries. Every branch sets flag, so the next onResume keeps these unsaved
	 * in-memory changes instead of reloading over them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 654:
			flag = true;
			RedListEntity red = (RedListEntity) data
			.getSerializableExtra("update_item");
		// Editing 111 to 222 queues 111 for removal and 222 for addition. Keeping 111 puts it in
		// both maps, and getNetBlackName2 then sends only the addition. Nothing changes if no
		// entry was marked through message 5.
		if (redUpdate!=null) {
			mItems.remove(redUpdate);
			if (redAddMapTemp.containsKey(redUpdate.getPhoneNumber())) {
				redAddMapTemp.remove(redUpdate.getPhoneNumber());
			} 
			redReduceMapTemp.put(redUpdate.getPhoneNumber(),redUpdate);
			if (!redUpdate.getPhoneNumber().equals(red.getPhoneNumber())) {
				if (redReduceMapTemp.containsKey(red.getPhoneNumber())) {
					redReduceMapTemp.remove(red.getPhoneNumber());
				}
			}
			redAddMapTemp.put(red.getPhoneNumber(),red);
			mItems.add(red);
			mAdapter.notifyDataSetChanged();
		}
			break;
		case 321:
			flag = true;
			@SuppressWarnings("unchecked")
			List<RedListEntity> redList = (List<RedListEntity>) data
					.getSerializableExtra("redListTemp");
			for (RedListEntity item : redList) {
				if (redReduceMapTemp.containsKey(item.getPhoneNumber())) {
					redReduceMapTemp.remove(item.getPhoneNumber());
				}
				// put returns the previous mapping. A number that is already a pending addition is
				// replaced in the map but not appended to mItems a second time.
				RedListEntity put = redAddMapTemp.put(item.getPhoneNumber(), item);
				if (put==null) {
					mItems.add(item);
					mAdapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			flag = true;
			break;
		}
	}

	/**
	 * The four add_from_* ids belong to the dialog built in onCreateDialog, and each closes that
	 * dialog first. All sources except manual input receive the current numbers as listnumber.
	 * Network mode waits for a result and clears flag. Local mode just starts the picker, and
	 * because flag stays false there, the next onResume reloads from the store.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.red_clernAll:
			deletAll();
			break;
		case R.id.add_red:
			// showDialog caches the dialog per id, so onCreateDialog builds it only on first use.
			showDialog(0);
			break;
		case R.id.add_from_msg: {//关闭弹框再跳转
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Intent intent = new Intent(this, HarassRedFromSmsActivity.class);
			ArrayList<String> arrayList = new ArrayList<String>();
			for (RedListEntity item : mItems) {
				arrayList.add(item.getPhoneNumber());
			}
			intent.putStringArrayListExtra("listnumber", arrayList);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent, 123);
				flag = false;
			} else {
				startActivity(intent);
			}
		}
			break;
		case R.id.add_from_phone: {//关闭弹框再跳转
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Intent intent = new Intent(this, HarassRedFormCallActivity.class);
			ArrayList<String> arrayList = new ArrayList<String>();
			for (RedListEntity item : mItems) {
				arrayList.add(item.getPhoneNumber());
			}
			intent.putStringArrayListExtra("listnumber", arrayList);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent, 123);
				flag = false;
			} else {
				startActivity(intent);
			}

		}
			break;
		case R.id.add_from_input: {//关闭弹框再跳转
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Intent intent2 = new Intent(HarassRedListActivity.this,HarassEnterRedActivity.class);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent2, 123);
				flag = false;
			} else {
				startActivity(intent2);
			}

		}
			break;
		case R.id.add_from_contacts: {//关闭弹框再跳转
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Intent intent2 = new Intent(HarassRedListActivity.this,HarassRedFromConstantActivity.class);
			ArrayList<String> arrayList = new ArrayList<String>();
			for (RedListEntity item : mItems) {
				arrayList.add(item.getPhoneNumber());
			}
			intent2.putStringArrayListExtra("listnumber", arrayList);
			if (mNetHarassEntryService.getNetHeadSettingPhone()) {
				startActivityForResult(intent2, 123);
				flag = false;
			} else {
				startActivity(intent2);
			}
		}
			
		}
	}

	/**
	 * The pending maps must exist before initUI, because its listeners read them. RedListManager
	 * is fetched and the version check is started only in network mode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_list);
		redAddMapTemp = new HashMap<String, RedListEntity>();
		redReduceMapTemp = new HashMap<String, RedListEntity>();
		mRedHistoryDal = RedHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mNetHarassEntryService = NetHarassEntryService.getInstance(getApplicationContext());
		initDialog();
		initUI();
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			IsSyncList();
			redNetDal = RedListManager.getInstance(this);
		}
	}

	/**
	 * Each tap flips the length order. An odd count sorts ascending by length, then by string,
	 * with null numbers first, so "123" comes before "1000". An even count reverses all of that.
	 * The time icon is then redrawn from the parity of timeInt.
	 */
	class LengthOnclicklistener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			lengthInt++;
			switch (lengthInt % 2) {
			case 0:
				mLen.setIcon(R.drawable.sort_down);
				Collections.sort(mItems, new Comparator<RedListEntity>() {

					@Override
					public int compare(RedListEntity lhs, RedListEntity rhs) {
						if (lhs.getPhoneNumber() == null
								&& rhs.getPhoneNumber() == null) {
							return 0;
						} else if (lhs.getPhoneNumber() == null) {
							return 1;
						} else if (rhs.getPhoneNumber() == null) {
							return -1;
						} else if (lhs.getPhoneNumber().length() > rhs
								.getPhoneNumber().length()) {
							return -1;
						} else if (lhs.getPhoneNumber().length() < rhs
								.getPhoneNumber().length()) {

							return 1;
						} else {
							return -lhs.getPhoneNumber().compareTo(
									rhs.getPhoneNumber());
						}
					}
				});
				mAdapter.notifyDataSetChanged();
				break;

			case 1:
				mLen.setIcon(R.drawable.sort_up);
				Collections.sort(mItems, new Comparator<RedListEntity>() {

					@Override
					public int compare(RedListEntity lhs, RedListEntity rhs) {
						if (lhs.getPhoneNumber() == null
								&& rhs.getPhoneNumber() == null) {
							return 0;
						} else if (lhs.getPhoneNumber() == null) {
							return -1;
						} else if (rhs.getPhoneNumber() == null) {
							return 1;
						} else if (lhs.getPhoneNumber().length() > rhs
								.getPhoneNumber().length()) {
							return 1;
						} else if (lhs.getPhoneNumber().length() < rhs
								.getPhoneNumber().length()) {

							return -1;
						} else {
							return lhs.getPhoneNumber().compareTo(
									rhs.getPhoneNumber());
						}
					}
				});
				mAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}

			switch (timeInt % 2) {
			case 0:
				mTime.setIcon(R.drawable.sort_down);

				break;

			case 1:
				mTime.setIcon(R.drawable.sort_up);
				break;

			default:
				break;
			}

		}

	}

	/**
	 * Each tap flips the time order. An odd count puts the oldest first with the up icon, and an
	 * even count puts the newest first, as after loading. The first tap (timeInt 1) therefore
	 * reverses the initial order.
	 */
	class TimeOnclicklistener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			timeInt++;
			switch (timeInt % 2) {
			case 0:
				mTime.setIcon(R.drawable.sort_down);
				Collections.sort(mItems, new Comparator<RedListEntity>() {

					@Override
					public int compare(RedListEntity lhs, RedListEntity rhs) {
						return lhs.getDateTime() > rhs.getDateTime() ? -1
								: (lhs.getDateTime() < rhs.getDateTime() ? 1
										: 0);
					}
				});
				mAdapter.notifyDataSetChanged();
				break;

			case 1:
				mTime.setIcon(R.drawable.sort_up);
				Collections.sort(mItems, new Comparator<RedListEntity>() {

					@Override
					public int compare(RedListEntity lhs, RedListEntity rhs) {

						return lhs.getDateTime() > rhs.getDateTime() ? 1
								: (lhs.getDateTime() < rhs.getDateTime() ? -1
										: 0);
					}
				});
				mAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}

			switch (lengthInt % 2) {
			case 0:
				mLen.setIcon(R.drawable.sort_down);
				break;

			case 1:
				mLen.setIcon(R.drawable.sort_up);
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Builds the add chooser with its standard buttons hidden, and routes its four source buttons
	 * to this activity's onClick. The dialog is kept in mDialog so onClick can dismiss it.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		mDialog = new FactoryDialog(this,R.string.add_red_list);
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

	/**
	 * In local mode, back finishes only while no load is running. In network mode, pending changes
	 * open showFinishDialog and the key is consumed. While CanQuit is true, back returns false
	 * without calling super, so the key has no effect. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onKeyDown=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (!mNetHarassEntryService.getNetHeadSettingPhone()) {
				if(!HarassMainActivity.CanQuit){
					HarassMainActivity.CanQuit = false;
					finish();
					onKeyDown = super.onKeyDown(keyCode, event);
				}
			} else {
				if (redAddMapTemp.size()>0||redReduceMapTemp.size()>0) {
				    showFinishDialog();
				    return true;
				}else{
					if(!HarassMainActivity.CanQuit){
						HarassMainActivity.CanQuit = false;
						finish();
						onKeyDown = super.onKeyDown(keyCode, event);
					}
				}
			}
		}else{
			onKeyDown = super.onKeyDown(keyCode, event);
		}
		return onKeyDown;
	}

	/**
	 * Refreshes the count, then reloads unless flag is set, since a set flag means
	 * onActivityResult made in-memory changes that a reload would wipe out. flag is not cleared
	 * here, so later resumes also skip the reload until onClick opens another picker.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String string = "已添加红名单"+mItems.size()+"个";
		mTvTitle.setText(string);
		if (!flag) {
			initData();
		}else {
			mIcon.setVisibility(View.GONE);
		}
	}

	//同步提示框
	protected void sendSyncDialog() {
		// Offers to download the server's newer red list. The middle button only closes the
		// dialog. The left button queries the changes since the stored version and applies them to
		// RedListManager.
		syncDialog = new FactoryDialog(this, "红名单");
		syncDialog.setMsg("您当前的数据不是最新，是否更新？");
		syncDialog.setButtonOnClickListener(R.id.btn_middle,
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (syncDialog != null) {
							syncDialog.dismiss();
						}
					}
				});
		syncDialog.setButtonOnClickListener(R.id.btn_left,
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (syncDialog != null) {
							syncDialog.dismiss();
						}
						if (NetworkUtils.isNetworkAvailable(HarassRedListActivity.this)) {
							int versionNumber = mNetHarassEntryService.getNetRedListVersion();
							try {
								CloudSyncClient.getInstance().uploadSyncQuery(HarassRedListActivity.this,
										"02", new StringBuilder(versionNumber
														+ "").toString(), new HttpResponseHandler(){

															@Override
															public void onFailure(
																	Throwable error,
																	String content) {
																// A failed request and an unparsable reply both end
																// in message 6, which shows a failure toast.
																handler.sendEmptyMessage(6);
															}

															@Override
															public void onSuccess(String content) {
																try {
																	if (content != null) {
																	if (!ServerJsonParser.parseLoginOutFlag(content)) {
																		// The first two lists are applied in one transaction
																		// on RedListManager's database: index 0 is saved as
																		// new entries and index 1 is deleted. The first
																		// element of index 2 is the new version, parsed and
																		// stored as an int.
																		sum = ServerJsonParser.parseSyncListPhones(content);
																		RedListManager manager = RedListManager.getInstance(HarassRedListActivity.this);
																		SQLiteDatabase db = manager.dbHelper.getmDatabase().getWritableDatabase((DbCallback) null);
																		List<String> addphones = sum.get(0);
																		db.beginTransaction();
																		for (String item : addphones) {
																			RedListEntity entity = new RedListEntity();
																			entity.setPhoneNumber(item);
																			manager.saveRedNum(entity);
																		}
																		List<String> delphones = sum.get(1);
																		for (String item : delphones) {
																			manager.deleteRedNum(item);
																		}
																		db.setTransactionSuccessful();
																		db.endTransaction();
	
																		List<String> datas = sum.get(2);
																		String version = datas.get(0);
																		mNetHarassEntryService.setNetRedListVersion(Integer.parseInt(version));
																		// mItems is refilled in place from RedListManager,
																		// and message 1 refreshes the adapter and shows the
																		// completion toast on the UI thread.
																		mItems.clear();
																		mItems.addAll(RedListManager.getInstance(HarassRedListActivity.this).getAll());
																		handler.sendEmptyMessage(1);
																		} else {
																			runOnUiThread(new ReLoginRunnable(HarassRedListActivity.this));
																	}
																}
															} catch (JSONException e) {
																e.printStackTrace();
																handler.sendEmptyMessage(6);
															}
														}
											});
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							Toast.makeText(HarassRedListActivity.this, 
									"请检查您的网络", Toast.LENGTH_SHORT).show();
						}
					}
				});
		if (!isFinishing()) {
			syncDialog.show();
		}
	}
}
