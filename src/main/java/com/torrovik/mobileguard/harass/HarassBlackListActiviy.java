/*
 * Shows and edits the phone-number black list in one of two modes, chosen each time by
 * mNetHarassEntryService.getNetHeadSettingPhone(). When that returns false, entries are read and
 * deleted through BlackHistoryDal right away, and add screens are started with startActivity. When
 * it returns true, entries come from BlackListManager, and edits from child screens arrive in
 * onActivityResult and are staged in addList and delList. getNetBlackName then uploads them
 * through SyncManager and applies the server's answer locally. Worker threads and callbacks report
 * back through the handler's codes 0 to 3, and the flag field decides whether onResume reloads
 * from storage.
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
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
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
import java.util.Map;

import org.json.JSONException;

import unnamed.BlackListManager;
import unnamed.BlackListAdapter;
import unnamed.CallHistoryBackup;
import unnamed.FactoryDialog;
import unnamed.DbCallback;
import unnamed.NetworkUtil2;
import unnamed.PhoneRegionLookup;
import unnamed.ResponseCallback;
import unnamed.ResponseParser;
import unnamed.ServerTime;
import unnamed.SmsProvider;
import unnamed.SuccessCallback;
import unnamed.SyncManager;
import unnamed.ReLoginRunnable;
import unnamed.ObjectTracer;

/**
 * 黑名单主界面
 * 
 */
public class HarassBlackListActiviy extends TAActivity implements OnClickListener,
		SuccessCallback
{
	/**
	 * Cleared when a child screen is started for a result and set by onActivityResult. onResume
	 * reloads from storage only while it is false, so staged edits already merged into mItems are
	 * not overwritten on return.
	 */
	private Boolean flag = false;

	/**
	 * Rows shown by mAdapter. The sort handlers reorder this list in place, but initData replaces
	 * it with a new list object and must then hand that object to the adapter.
	 */
	List<BlackListEntity> mItems = new ArrayList<BlackListEntity>();
	BlackListAdapter mAdapter;
	private ListView mListView;
	BlackHistoryDal mBlackHistoryDal;
	BlackListManager mBlackHistoryNet;
	SmsHistoryDal mHistoryDal;
	CallHistoryDal mCallHistoryDal;
	private PhoneRegionLookup mRegionUtils;

	SortButton mTime;
	SortButton mLen;
	private int timeFlag = 0;
	private int numberFlag = 0;
	/**
	 * Click counters for the length and time sort buttons. Only their parity is read: odd means
	 * ascending (sort_up) and even means descending (sort_down).
	 */
	int lengthInt = 0;
	int timeInt = 0;
	private Button mClernAll;
	private FrameLayout mAddBlack;
	/**
	 * Built in initDialog, which onCreate runs before anything that can call showDialogPro.
	 */
	private ProgressDialog mProgressDialog;
	TextView mTitleView;
	ProgressBar mProgressBar;

	private TitleBar mTitleBar;
	
	LinearLayout mBlackEmpty;

	public static boolean insertBlackState = false;

	FactoryDialog syncDialog;

	FactoryDialog exitdialog;
	
	/**
	 * Add-source picker built in onCreateDialog. Each add option in onClick dismisses it before
	 * starting its screen.
	 */
	private FactoryDialog dialog;
	NetHarassEntryService mNetHarassEntryService;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_list);
		// The service and DAL singletons are fetched before initUI because its listeners and the
		// adapter use them. initDialog runs before IsSyncList because that call shows the progress
		// dialog.
		mNetHarassEntryService = NetHarassEntryService.getInstance(getApplicationContext());
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mBlackHistoryDal = BlackHistoryDal.getInstance(HarassBlackListActiviy.this);
		mBlackHistoryNet = BlackListManager.getInstance(HarassBlackListActiviy.this);
		mHistoryDal = SmsHistoryDal.getInstance(HarassBlackListActiviy.this);
		mCallHistoryDal = CallHistoryDal.getInstance(HarassBlackListActiviy.this);

		initDialog();
		initUI();
		
		// In staged mode, opening the screen asks the server whether its list version is newer
		// than the stored one.
		if (mNetHarassEntryService.getNetHeadSettingPhone())
		{
			this.IsSyncList();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Reached through showDialog(0) from the add button; the id is not checked. The Activity
		// keeps the returned dialog and reuses it for later showDialog calls with the same id.
		dialog = new FactoryDialog(this, R.string.add_black_list);
		dialog.setAllButtonGone();
		View v = getLayoutInflater().inflate(R.layout.layout_add_black_white_dialog, null);
		// find views
		// 从短信拦信
		v.findViewById(R.id.add_from_msg).setOnClickListener(this);
		// 从来电记录拦截
		v.findViewById(R.id.add_from_phone).setOnClickListener(this);
		// 键盘输入
		v.findViewById(R.id.add_from_input).setOnClickListener(this);
		// 从常用联系人中选择
		v.findViewById(R.id.add_from_contacts).setOnClickListener(this);

		// The four options in the inflated layout all route back to this activity's onClick, which
		// dispatches on their view ids.
		dialog.addView(v);
		return dialog;
	}

	/**
	 * 初始化UI;
	 */

	private void initUI()
	{
		// Binds views and wires listeners. This must run after the service singleton is set,
		// because the title-bar setup queries getNetHeadSettingPhone.
		mTitleBar = (TitleBar) findViewById(R.id.black_tb);
		mTitleView = (TextView) findViewById(R.id.black_tv_title);
		mTime = (SortButton) findViewById(R.id.black_time);
		mLen = (SortButton) findViewById(R.id.black_length);
		mClernAll = (Button) findViewById(R.id.black_clernAll);
		mListView = (ListView) findViewById(R.id.lv_black_list);
		mAddBlack = (FrameLayout) findViewById(R.id.add_black);
		mBlackEmpty = (LinearLayout) findViewById(R.id.black_icon);
		
		mProgressBar = (ProgressBar) findViewById(R.id.black_progress);
		mTitleBar.setOnBackClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				FinishDialog();
			}
		});
		
		// The right title-bar button exists only in staged mode. With no pending numbers it only
		// shows a toast. Otherwise it uploads with IsFinish true, so the screen closes once the
		// server has answered.
		if(mNetHarassEntryService.getNetHeadSettingPhone()){
			mTitleBar.setOnRightClickListener(new View.OnClickListener()
			{

				public void onClick(View v)
				{
					if (addList.size() == 0 && delList.size() == 0)
					{
						Toast.makeText(HarassBlackListActiviy.this, "没有需要同步的数据",
								Toast.LENGTH_SHORT).show();
					}
					else
					{
						showDialogPro();
						getNetBlackName(HarassBlackListActiviy.this, true);
					}
		
				}
			});
		}else{
			mTitleBar.hideRightButton();
		}


		mAdapter = new BlackListAdapter(this, mItems, this,this);

		mTime.setText(R.string.time);
		mTime.setTextColor(getResources().getColor(R.color.white));
		mTime.setSortIcon(R.drawable.sort_down);
		mLen.setText(R.string.leng);
		mLen.setSortIcon(R.drawable.sort_down);
		mTime.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Each click flips the direction. The first click makes timeInt 1, which sorts
				// oldest first; the second makes it 2, which sorts newest first.
				timeInt++;
				switch (timeInt % 2)
				{
				case 0:
					mTime.setSortIcon(R.drawable.sort_down);
					Collections.sort(mItems, new Comparator<BlackListEntity>()
					{

						@Override
						public int compare(BlackListEntity lhs, BlackListEntity rhs)
						{
							if (lhs.getDateTime() > rhs.getDateTime())
							{
								return -1;
							}
							else if (lhs.getDateTime() < rhs.getDateTime())
							{
								return 1;
							}
							return 0;
						}
					});
					mAdapter.notifyDataSetChanged();
					break;
				case 1:
					mTime.setSortIcon(R.drawable.sort_up);
					Collections.sort(mItems, new Comparator<BlackListEntity>()
					{

						@Override
						public int compare(BlackListEntity lhs, BlackListEntity rhs)
						{
							if (lhs.getDateTime() > rhs.getDateTime())
							{
								return 1;
							}
							else if (lhs.getDateTime() < rhs.getDateTime())
							{
								return -1;
							}
							return 0;
						}
					});
					mAdapter.notifyDataSetChanged();
					break;

				default:
					break;
				}
				// After a time sort, the length button's icon is restored from its own counter, so
				// each button keeps showing the last direction chosen on it.
				switch (lengthInt % 2)
				{
				case 0:
					mLen.setSortIcon(R.drawable.sort_down);
					break;
				case 1:
					mLen.setSortIcon(R.drawable.sort_up);
					break;

				default:
					break;
				}

			}
		});
		mLen.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same parity scheme as the time button: the first click makes lengthInt 1 and
				// sorts the shortest numbers first.
				lengthInt++;
				switch (lengthInt % 2)
				{
				case 0:
					mLen.setSortIcon(R.drawable.sort_down);
					Collections.sort(mItems, new Comparator<BlackListEntity>()
					{

						@Override
						public int compare(BlackListEntity lhs, BlackListEntity rhs)
						{
							// 号码长的在前，同长度按号码降序
							if (lhs.getPhoneNumber() == null && rhs.getPhoneNumber() == null)
							{
								return 0;
							}
							else if (lhs.getPhoneNumber() != null)
							{
								if (rhs.getPhoneNumber() == null)
								{
									// A non-null number sorts before a null one in this descending
									// order.
									return -1;
								}
								
								else if (lhs.getPhoneNumber().length() > rhs.getPhoneNumber()
										.length())
								{
									return -1;
								}
								else if (lhs.getPhoneNumber().length() >= rhs.getPhoneNumber()
										.length())
								{
									// Reached only for numbers of equal length, since the longer
									// case returned above. Negating compareTo puts "13900000000"
									// before "13800000000".
									return -lhs.getPhoneNumber().compareTo(
											rhs.getPhoneNumber());
								}
							}
							// Reached when lhs has a null number and rhs does not, so null numbers
							// end up after all others.
							return 1;
						}

					});
					mAdapter.notifyDataSetChanged();
					break;
				case 1:
					mLen.setSortIcon(R.drawable.sort_up);
					Collections.sort(mItems, new Comparator<BlackListEntity>()
					{

						@Override
						public int compare(BlackListEntity lhs, BlackListEntity rhs)
						{
							if (lhs.getPhoneNumber() == null && rhs.getPhoneNumber() == null)
							{
								return 0;
							}
							else if (lhs.getPhoneNumber() != null)
							{
								if (rhs.getPhoneNumber() == null)
								{
									// In ascending order a null number goes first, so a non-null
									// lhs sorts after a null rhs.
									return 1;
								}
								else if (lhs.getPhoneNumber().length() > rhs.getPhoneNumber()
										.length())
								{
									return 1;
								}	
								else if (lhs.getPhoneNumber().length() >= rhs.getPhoneNumber()
										.length())
								{
									// Equal lengths fall back to plain string order, so
									// "13800000000" comes before "13900000000".
									return lhs.getPhoneNumber().compareTo(
											rhs.getPhoneNumber());
								}
							}
							// A null lhs with a non-null rhs sorts before it.
							return -1;

						}

					});
					mAdapter.notifyDataSetChanged();

					break;

				default:
					break;
				}
				switch (timeInt % 2)
				{
				case 0:
					mTime.setSortIcon(R.drawable.sort_down);
					break;
				case 1:
					mTime.setSortIcon(R.drawable.sort_up);
					break;

				default:
					break;
				}

			}
		});
		// The clear-all and add buttons share the activity's onClick, which dispatches by view id.
		mClernAll.setOnClickListener(this);
		mAddBlack.setOnClickListener(this);

		mListView.setAdapter(mAdapter);
	}

	/**
	 * 保存已同步的黑名单
	 */

	final void syncNetBlack()
	{
		// Pulls the server's list changes made since the stored version and applies them locally.
		// It is called only from the left button of the sync prompt. Without a connection it only
		// shows a toast.
		if(NetworkUtil2.isConnected(HarassBlackListActiviy.this)){
			int version = mNetHarassEntryService.getNetBlackListVersion();
			try
			{
				SyncManager.getInstance().uploadSyncQuery(HarassBlackListActiviy.this, "00",
						version + "", new ResponseCallback()
						{

							@Override
							public void onFailure(Throwable error, String content)
							{
								super.onFailure(error, content);
								handler.sendEmptyMessage(3);
							}

							@Override
							public void onSuccess(String content)
							{
								try
								{
									if (content != null)
									{
										// A logout flag in the response hands control to
										// ReLoginRunnable on the UI thread and skips applying any
										// data.
										if (ResponseParser.parseLoginOutFlag(content))
										{
											runOnUiThread(new ReLoginRunnable(HarassBlackListActiviy.this));
											return;
										}
										// The parsed result is read as three lists. Index 0 holds
										// numbers to save, index 1 numbers to delete, and index 2
										// has the new version string as its first element, e.g.
										// "7" stored as 7 through parseInt.
										sum = ResponseParser.parseSyncListPhones(content);
										
										BlackListManager mBlackHistoryNet = BlackListManager.getInstance(HarassBlackListActiviy.this);
										
										// The saves and deletes run inside one transaction on the
										// manager's database, so the batch is committed together
										// at endTransaction.
										SQLiteDatabase db = mBlackHistoryNet.dbHelper
												.getmDatabase().openDatabase((DbCallback) null);
										db.beginTransaction();
										
										for (String phoneInfo : sum.get(0))
										{
											BlackListEntity entity = new BlackListEntity();
											entity.setPhoneNumber(phoneInfo);
											mBlackHistoryNet.saveEntry(entity);
										}
										for (String phoneInfo : sum.get(1))
										{
											mBlackHistoryNet.deleteEntry(phoneInfo);
										}
										db.setTransactionSuccessful();
										db.endTransaction();
										
										String version = sum.get(2).get(0);
										mNetHarassEntryService.setNetBlackListVersion(Integer
												.parseInt(version));
										// The list is rebuilt from the manager after the version
										// is stored. Message 1 then makes the handler refresh the
										// adapter and title and show the completion toast.
										mItems.clear();
										mItems.addAll(BlackListManager.getInstance(
												HarassBlackListActiviy.this).getAllEntries());
										handler.sendEmptyMessage(1);

										return;
									}

								}
								catch (JSONException e)
								{
									e.printStackTrace();
									// Message 3 only shows the sync-failed toast; onFailure sends
									// the same code.
									handler.sendEmptyMessage(3);
								}
							}
						});
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}
		}else {
			Toast.makeText(HarassBlackListActiviy.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
			}
		
		
	}

	/**
	 * Last parsed response of syncNetBlack. It is a field because the anonymous callback cannot
	 * assign a local variable of the enclosing method.
	 */
	List<List<String>> sum;

	/**
	 * Created while the activity is constructed on the main thread, so worker threads and
	 * callbacks can change views by sending a code. Code 0 refreshes rows and count, 1 also toasts
	 * sync completion, 2 also hides the progress bar, and 3 only toasts failure. After any code,
	 * the empty-list placeholder is shown or hidden from the current size of mItems.
	 */
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:
				mAdapter.notifyDataSetChanged();
				String datas = "已添加黑名单" + mItems.size() + "个";
				mTitleView.setText(datas);
				break;
			case 1:
				mAdapter.notifyDataSetChanged();
				String datas1 = "已添加黑名单" + mItems.size() + "个";
				mTitleView.setText(datas1);
				Toast.makeText(
						HarassBlackListActiviy.this,
						HarassBlackListActiviy.this
								.getString(R.string.harass_net_Syncdata_completed),
						Toast.LENGTH_LONG).show();
				break;

			case 2:
				mAdapter.notifyDataSetChanged();
				String datas2 = "已添加黑名单" + mItems.size() + "个";
				mTitleView.setText(datas2);
				if (mProgressBar.getVisibility() == View.VISIBLE)
				{
					mProgressBar.setVisibility(View.INVISIBLE);
				}
				break;
			case 3:
				Toast.makeText(
						HarassBlackListActiviy.this,
						HarassBlackListActiviy.this
								.getString(R.string.harass_net_Syncdata_failed),
						Toast.LENGTH_LONG).show();
				break;
			}
			//增加空白页管理
			if(mItems.size()>0){
				mBlackEmpty.setVisibility(View.INVISIBLE);
			}else{
				mBlackEmpty.setVisibility(View.VISIBLE);
			}
			
		}
	};

	/**
	 * 查询网络黑名单版本，较新时提示更新
	 */
	private void IsSyncList()
	{
		// The stored version is captured before the request, so the callback compares against the
		// value that was sent. Example: stored 3 and server reply 5 opens sendSyncDialog; a reply
		// of 3 does nothing.
		final int version = mNetHarassEntryService.getNetBlackListVersion();
		if (NetworkUtil2.isConnected(HarassBlackListActiviy.this))
		{
			try
			{
				showDialogPro();
				SyncManager.getInstance().uploadNetListVersion(
						HarassBlackListActiviy.this, 1, version + "", new ResponseCallback()
						{
							@Override
							public void onFailure(Throwable error, String content)
							{
								super.onFailure(error, content);
								dismissDialog();
								Toast.makeText(HarassBlackListActiviy.this, "同步失败", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onSuccess(String content)
							{
								super.onSuccess(content);
								try
								{
									if(ResponseParser.parseLoginOutFlag(content)){
										runOnUiThread(new ReLoginRunnable(HarassBlackListActiviy.this));
										return;
									}
									int netversion = ResponseParser.parseVersion(content);
									String s = "get black version:" + netversion;
									ObjectTracer.clearTraces();
									if (version < netversion)
									{

										sendSyncDialog();
									}

								}
								catch (JSONException e)
								{
									e.printStackTrace();
								} finally{
									// The finally block closes the progress dialog on every
									// success path, including the logout return and a parse error;
									// onFailure closes it separately.
									dismissDialog();
								}
							}
						});
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}

		}
		else
		{
			Toast.makeText(HarassBlackListActiviy.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 删除所有黑名单
	 */
	private void deleAll()
	{
		// Confirms clearing the whole list, with a different message in each mode.
		final FactoryDialog dialog = new FactoryDialog(HarassBlackListActiviy.this);
		dialog.setTitle(R.string.cmcc_warm);
		if(mNetHarassEntryService.getNetHeadSettingPhone()){
			dialog.setMsg(R.string.deleall_net);
		}else {
			dialog.setMsg(R.string.deleall);
		}
		dialog.setCancelable(false);
		dialog.mBtnOK.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				// In staged mode no storage is touched. Each shown entry is queued in delList
				// under its number, so the next upload deletes them on the server.
				if(mNetHarassEntryService.getNetHeadSettingPhone()){
				
					if (mItems.size() != 0)
					{
						// Pending adds are dropped so they are not uploaded. Their entries are in
						// mItems too, so they land in delList with the rest.
						addList.clear();
						for (BlackListEntity mBl : mItems)
						{  
							delList.put(mBl.getPhoneNumber(), mBl);
						
						}
						mItems.clear();
					
					}
					// Message 2 refreshes the now-empty list and count and hides the progress bar
					// if shown.
					handler.sendEmptyMessage(2);
				}else {
				
				// 询问是否同时删除拦截记录
				final FactoryDialog dialog2 = new FactoryDialog(HarassBlackListActiviy.this);
				dialog2.setTitle(R.string.cmcc_warm);
				dialog2.setMsg("确定要删除所有黑名单号码,包含相关拦截记录");
				dialog2.mBtnCancel.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// 仅删除黑名单
						dialog2.dismiss();
						// The entries are copied before mItems is cleared. The worker thread then
						// deletes from this snapshot while the visible list empties at once.
						final List<BlackListEntity> items = new ArrayList<BlackListEntity>(mItems);
						mItems.clear();
						mAdapter.notifyDataSetChanged();
						dialog2.dismiss();
						if (mProgressBar.getVisibility() == View.INVISIBLE)
						{
							mProgressBar.setVisibility(View.VISIBLE);
						}
						new Thread(new Runnable()
						{

							@Override
							public void run()
							{
								// Deletes by id run in one transaction on the DAL's database.
								// Message 2 then hides the progress bar made visible above.
								SQLiteDatabase db = mBlackHistoryDal.getmDbHelper()
										.getmDatabase().openDatabase((DbCallback) null);
								db.beginTransaction();
								for (BlackListEntity mBl : items)
								{
									mBlackHistoryDal.delete(mBl.getId());
								}
								db.setTransactionSuccessful();
								db.endTransaction();
								handler.sendEmptyMessage(2);
							}
						}).start();

					}
				});
				dialog2.mBtnOK.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// 删除黑名单及相关拦截记录
						dialog2.dismiss();
						// Same snapshot-then-clear step as the cancel branch, but this branch also
						// removes the related intercepted records.
						final List<BlackListEntity> items = new ArrayList<BlackListEntity>(mItems);
						mItems.clear();
						mAdapter.notifyDataSetChanged();
						if (mProgressBar.getVisibility() == View.INVISIBLE)
						{
							mProgressBar.setVisibility(View.VISIBLE);
						}
						new Thread(new Runnable()
						{

							@Override
							public void run()
							{
								SQLiteDatabase db = mBlackHistoryDal.getmDbHelper()
										.getmDatabase().openDatabase((DbCallback) null);
								db.beginTransaction();
								for (BlackListEntity e : items)
								{
									// For each number, its intercepted SMS and call rows are
									// deleted from the history DALs. The fetched lists are passed
									// to SmsProvider.insertSmsList and
									// CallHistoryBackup.backupCallList before the black-list row
									// itself is deleted by id.
									List<SmsHistoryEntity> sms = mHistoryDal.getByNumber(e.getPhoneNumber());
									if (sms != null)
									{
										for (SmsHistoryEntity smsHistoryEntity : sms)
										{
											mHistoryDal.delete(smsHistoryEntity.getId());
										}
									}
									SmsProvider.insertSmsList(HarassBlackListActiviy.this, sms);
									List<CallHistoryEntity> calls = mCallHistoryDal.getByNumber(e.getPhoneNumber());
									if (calls != null)
									{
										for (CallHistoryEntity callHistoryEntity : calls)
										{
											mCallHistoryDal.delete(callHistoryEntity.getId());
										}
									}
									CallHistoryBackup.backupCallList(HarassBlackListActiviy.this, calls);
									mBlackHistoryDal.delete(e.getId());
								}
								db.setTransactionSuccessful();
								db.endTransaction();
								handler.sendEmptyMessage(2);
							}
						}).start();

					}
				});
				dialog2.show();
			}
			}
		});
		dialog.mBtnCancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	
	final void dismissDialog()
	{
		// Closes the shared progress dialog only while it is showing, so any outcome path may call
		// it.
		if (null != mProgressDialog && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData()
	{
		// Loads the list off the main thread. onPreExecute sets HarassMainActivity.CanQuit to
		// true, which makes FinishDialog ignore back until onPostExecute resets it to false.
		new AsyncTask<String, String, String>()
		{
			@Override
			protected void onPreExecute()
			{
				HarassMainActivity.CanQuit = true;
				if (mProgressBar.getVisibility() == View.INVISIBLE)
				{
					mProgressBar.setVisibility(View.VISIBLE);
				}
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(String... params)
			{
				// The source follows the mode: the manager's entries in staged mode, the local
				// DAL's rows otherwise.
				if (mNetHarassEntryService.getNetHeadSettingPhone())
				{
					mItems = mBlackHistoryNet.getAllEntries();
				}
				else
				{
					mItems = mBlackHistoryDal.getAll();
				}
				// Sorts newest first by getDateTime, which matches the time button's initial
				// sort_down icon while timeInt is 0.
				if (mItems.size() > 0)
				{
					// 排序
					Collections.sort(mItems, new Comparator<BlackListEntity>()
					{
						@Override
						public int compare(BlackListEntity lhs, BlackListEntity rhs)
						{
							if (lhs.getDateTime() > rhs.getDateTime())
							{
								return -1;
							}
							else if (lhs.getDateTime() < rhs.getDateTime())
							{
								return 1;
							}
							return 0;
						}
					});
				}

				return null;
			}

			@Override
			protected void onPostExecute(String result)
			{
				String datas = "已添加黑名单" + mItems.size() + "个";
				mTitleView.setText(datas);
				if(mItems.size()>0){
					mBlackEmpty.setVisibility(View.INVISIBLE);
				}else{
					mBlackEmpty.setVisibility(View.VISIBLE);
				}
				
				// mItems now refers to the list returned by the DAL or manager. The adapter is
				// pointed at that object through setEntries before notifyDataSetChanged.
				mAdapter.setEntries(mItems);
				String datas2 = "已添加黑名单" + mItems.size() + "个";
				mTitleView.setText(datas2);
				mAdapter.notifyDataSetChanged();
				if (mProgressBar.getVisibility() == View.VISIBLE)
				{
					mProgressBar.setVisibility(View.INVISIBLE);
				}
				HarassMainActivity.CanQuit = false;
				super.onPostExecute(result);
			}

		}.execute("");
	}

	@Override
	public void onClick(View v)
	{
		// Handles clear-all, the add button and the four picker options. The contacts, SMS and
		// call options pass the current numbers as the "listnumber" extra. In staged mode each
		// option uses request code 101 and clears flag, so the result is merged in
		// onActivityResult. In local mode no result is read, and the list is reloaded in onResume
		// if flag is false.
		switch (v.getId())
		{
		case R.id.black_clernAll:
			deleAll();
			break;
		case R.id.add_black:
			showDialog(0);
			break;
		case R.id.add_from_input:
			if(dialog!=null&&dialog.isShowing()){
				dialog.dismiss();
			}
			Intent inentInput = new Intent(this, HarassEnterBlackActivity.class);
			if (mNetHarassEntryService.getNetHeadSettingPhone())
			{
				startActivityForResult(inentInput, 101);
				flag = false;
			}
			else
			{
				startActivity(inentInput);
			}
			break;
		case R.id.add_from_contacts:
			if(dialog!=null&&dialog.isShowing()){
				dialog.dismiss();
			}
			Intent inentContants = new Intent();
			inentContants.setClass(this,	HarassConstantBlackListActivity.class);
			ArrayList<String> list = new ArrayList<String>();
			for (BlackListEntity model : mItems)
			{
				list.add(model.getPhoneNumber());
			}
			inentContants.putStringArrayListExtra("listnumber", (ArrayList<String>) list);
			if (mNetHarassEntryService.getNetHeadSettingPhone())
			{
				startActivityForResult(inentContants, 101);
				flag = false;
			}
			else
			{
				startActivity(inentContants);
			}
			break;
		case R.id.add_from_msg:
			if(dialog!=null&&dialog.isShowing()){
				dialog.dismiss();
			}
			Intent intentMsg = new Intent(this, HarassAddFromSmsActivity.class);
			ArrayList<String> black = new ArrayList<String>();
			for (BlackListEntity bl : mItems)
			{
				black.add(bl.getPhoneNumber());
			}
			intentMsg.putStringArrayListExtra("listnumber", (ArrayList<String>) black);
			if (mNetHarassEntryService.getNetHeadSettingPhone())
			{
				startActivityForResult(intentMsg, 101);
				flag = false;
			}
			else
			{
				startActivity(intentMsg);
			}
			break;
		case R.id.add_from_phone:
			if(dialog!=null&&dialog.isShowing()){
				dialog.dismiss();
			}
			Intent intentPhone = new Intent(this, HarassBlackFromCallActivity.class);
			ArrayList<String> black2 = new ArrayList<String>();
			for (BlackListEntity bl : mItems)
			{
				black2.add(bl.getPhoneNumber());
			}
			intentPhone.putStringArrayListExtra("listnumber", (ArrayList<String>) black2);
			if (mNetHarassEntryService.getNetHeadSettingPhone())
			{
				startActivityForResult(intentPhone, 101);
				flag = false;
			}
			else
			{
				startActivity(intentPhone);
			}
			break;
		}
	}

	@Override
	public void onSuccess()
	{
		// Runs through the SuccessCallback this activity hands to BlackListAdapter. It refreshes
		// rows and writes the count through the add_black_show format string.
		mAdapter.notifyDataSetChanged();
		String data = getString(R.string.add_black_show, mItems.size());
		mTitleView.setText(data);
	}

	/**
	 * 网络新增或删除后与本地的数据的比较
	 */
	public Map<String, BlackListEntity> addList = new HashMap<String, BlackListEntity>();
	/**
	 * Staged edits keyed by phone number: addList holds entities to upload as adds, and delList
	 * holds numbers to delete. Putting a number in one map removes it from the other, and
	 * getNetBlackName also drops any addList key from delList, so an add wins. Both maps are
	 * cleared after an upload that does not close the screen, or when edits are discarded on exit.
	 */
	public Map<String, BlackListEntity> delList = new HashMap<String, BlackListEntity>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// -1 is Activity.RESULT_OK. Each "minusblacklist" entry removes the adapter's
		// selectedEntity from mItems and queues it in delList under the returned entry's number,
		// dropping that number from addList. Each "addblacklist" entry leaves delList, enters
		// addList and is appended to mItems. Example: adding "10086" while it is queued for
		// deletion cancels the deletion and queues an add.
		if (-1 == resultCode)
		{
			flag = true;
			List<BlackListEntity> addlist = (List<BlackListEntity>) data.getSerializableExtra("addblacklist");
			List<BlackListEntity> minuslist = (List<BlackListEntity>) data.getSerializableExtra("minusblacklist");
			
			if (minuslist != null && minuslist.size() > 0)
			{
				for (BlackListEntity bl : minuslist)
				{
					if(addList.containsKey(bl.getPhoneNumber())){
						addList.remove(bl.getPhoneNumber());
					}
					if(mAdapter.selectedEntity != null){
						mItems.remove(mAdapter.selectedEntity);
					}
					
					delList.put(bl.getPhoneNumber(), mAdapter.selectedEntity);
				}
			}
			
			if (addlist != null && addlist.size() > 0)
			{
				for (BlackListEntity bl : addlist){
					if(delList.containsKey(bl.getPhoneNumber())){
						delList.remove(bl.getPhoneNumber());
					}
					addList.put(bl.getPhoneNumber(), bl);
				}
				mItems.addAll(addlist);
			}
			
			mAdapter.notifyDataSetChanged();
			String add_black_show2 = "已添加黑名单" + mItems.size() + "个";
			mTitleView.setText(add_black_show2);
		}
		else if (123 == resultCode)
		{
			// Code 123 replaces the selected entity with the first "minusblacklist" entry.
			// Example: changing "10086" to "10010" puts "10086" in delList and moves "10010" from
			// delList into addList. If the number is unchanged it sits in both maps, and the
			// upload's add-wins step keeps only the add.
			flag = true;
			data.getSerializableExtra("addblacklist");
			List<BlackListEntity> minuslist = (List<BlackListEntity>) data.getSerializableExtra("minusblacklist");
			BlackListEntity blackListEntity = minuslist.get(0);
			if (mAdapter.selectedEntity != null)
			{
				mItems.remove(mAdapter.selectedEntity);
				if(addList.containsKey(mAdapter.selectedEntity.getPhoneNumber())){
					addList.remove(mAdapter.selectedEntity.getPhoneNumber());
				}
				delList.put(mAdapter.selectedEntity.getPhoneNumber(), mAdapter.selectedEntity);
				if(!mAdapter.selectedEntity.getPhoneNumber().equals(blackListEntity.getPhoneNumber())){
					if(delList.containsKey(blackListEntity.getPhoneNumber())){
						delList.remove(blackListEntity.getPhoneNumber());
					}
				}
				
				addList.put(blackListEntity.getPhoneNumber(), blackListEntity);
				mItems.add(blackListEntity);
				mAdapter.notifyDataSetChanged();
				
			}

		}
		else
		{
			// Any other result still sets flag, so onResume keeps the in-memory list instead of
			// reloading it.
			flag = true;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * *网络黑名单管理，增加和删除
	 * @param context 上下文
	 */
	public void getNetBlackName(final Context context, final Boolean IsFinish)
	{

		// Uploads the staged changes on a new thread. Connected but not in staged mode, it does
		// nothing. Once the server replies, unless the reply signals logout, it closes the
		// progress dialog and then either finishes the activity (IsFinish true) or clears both
		// maps.
		if (NetworkUtil2.isConnected(context))
		{
			if (mNetHarassEntryService.getNetHeadSettingPhone())
			{
				showDialogPro();
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{

						// The add wins when a number is queued both ways.
						for (String s1 : addList.keySet())
						{
							delList.remove(s1);
						}

						String addPhones[] = new String[addList.size()];
						String delPhones[] = new String[delList.size()];
						int i = 0;
						Iterator<String> it1 = addList.keySet().iterator();
						Iterator<String> it2 = delList.keySet().iterator();
						while (it1.hasNext())
						{
							// Numbers are normalised for upload by removing "+86", spaces and
							// dashes: "+86 138-0000-0000" becomes "13800000000". The map keys keep
							// their original form, and the local apply step below uses those keys.
							addPhones[i] = it1.next().replace("+86", "").replaceAll(" ", "")
									.replaceAll("-", "");
							i++;
						}
						i = 0;
						while (it2.hasNext())
						{
							delPhones[i] = it2.next().replace("+86", "").replaceAll(" ", "")
									.replaceAll("-", "");
							i++;
						}
						try
						{

							SyncManager.getInstance().uploadJsonToUrl(
									ServerTime.buildPhoneListUpdate(context, addPhones, delPhones,
											1), new ResponseCallback()
									{
										// Holds the server's result for the UI-thread toast. It
										// shadows the activity's flag field, which this callback
										// leaves unchanged.
										boolean flag = false;

										@Override
										public void onFailure(Throwable error)
										{
											super.onFailure(error);
											dismissDialog();
											runOnUiThread(new Runnable()
											{

												@Override
												public void run()
												{
													Toast.makeText(context, "上传名单失败",
															Toast.LENGTH_LONG).show();
												}
											});
											if (IsFinish)
											{
												HarassMainActivity.CanQuit = false;
												finish();
											}
											else
											{
												addList.clear();
												delList.clear();
											}
										}

										@Override
										public void onSuccess(String content)
										{
											super.onSuccess(content);
											if (content != null)
											{
												try
												{
													if(ResponseParser.parseLoginOutFlag(content)){
														dismissDialog();
														runOnUiThread(new ReLoginRunnable(HarassBlackListActiviy.this));
														return;
													}
													
													HashMap<String, Object> map = ResponseParser
															.parseSyncStatus(content);
													// The status map supplies result, addsize, delsize
													// and updatesize. data_version and data_type are
													// read only when result is true, and the version is
													// stored before anything is applied.
													flag = (Boolean) map.get("result");
													final int addsize = (Integer) map.get("addsize");
													final int delsize = (Integer) map.get("delsize");
													int updatesize = (Integer) map.get("updatesize");
													if (flag)
													{
														SQLiteDatabase db = mBlackHistoryNet
																.dbHelper.getmDatabase()
																.openDatabase((DbCallback) null);
														db.beginTransaction();
														int data_type = (Integer) map.get("data_type");
														int version = (Integer) map.get("data_version");
														mNetHarassEntryService
																.setNetBlackListVersion(version);
														// With data_type 1, each deleted number is removed
														// from the manager. Its call history rows are
														// deleted and handed to
														// CallHistoryBackup.backupCallList, and its SMS
														// history is handed to SmsProvider.insertSmsList and
														// then deleted by number. Each added entity is
														// saved, and add2Block moves that number's existing
														// system messages and calls into history, all within
														// one transaction.
														if (data_type == 1)
														{
															for (String s : delList.keySet())
															{
																mBlackHistoryNet.deleteEntry(s);
																List<CallHistoryEntity> calls = mCallHistoryDal.getByNumber(s);
																for (CallHistoryEntity callHistoryEntity : calls)
																{
																	mCallHistoryDal.delete(callHistoryEntity.getId());
																}
																CallHistoryBackup.backupCallList(HarassBlackListActiviy.this, calls);
																
																List<SmsHistoryEntity> smss = mHistoryDal.getByNumber(s);
																SmsProvider.insertSmsList(HarassBlackListActiviy.this, smss);
																mHistoryDal.deletByNumber(s);
															}
															for (String s : addList.keySet())
															{
																mBlackHistoryNet.saveEntry(addList
																		.get(s));
																add2Block(s);
															}
														}
														db.setTransactionSuccessful();
														db.endTransaction();
													}

													// The toast reports the server's counts; for
													// example, addsize 2 and delsize 1 yield a message
													// naming 2 additions and 1 deletion.
													runOnUiThread(new Runnable()
													{

														@Override
														public void run()
														{
															if (flag)
															{
																Toast.makeText(
																		context, "上传名单成功，增加"
																				+ addsize
																				+ "条，删除"
																				+ delsize + "条。",
																		Toast.LENGTH_LONG).show();
															}
															else
															{
																Toast.makeText(context, "上传名单失败",
																		Toast.LENGTH_LONG).show();
															}

														}
													});

												}
												catch (JSONException e)
												{
													// A parse failure closes the dialog and ends like a
													// network failure. Execution then also reaches the
													// shared ending below.
													dismissDialog();
													runOnUiThread(new Runnable()
													{

														@Override
														public void run()
														{
															Toast.makeText(context, "上传名单失败",
																	Toast.LENGTH_LONG).show();
														}
													});
													if (IsFinish)
													{
														HarassMainActivity.CanQuit = false;
														finish();
													}
													else
													{
														addList.clear();
														delList.clear();
													}
												}

											}
											// Shared ending for a success, a parse failure or a
											// null body.
											dismissDialog();
											if (IsFinish)
											{
												HarassMainActivity.CanQuit = false;
												finish();
											}
											else
											{
												addList.clear();
												delList.clear();
											}

										}
									},
									"http://sync.example:10453/CallManager2.0/Cloud/getAndroidResult");
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
		else
		{
			// With no connection, the activity toasts failure and finishes regardless of IsFinish
			// or mode.
			dismissDialog();
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(context, "上传名单失败", Toast.LENGTH_LONG).show();
				}
			});
			HarassMainActivity.CanQuit = false;
			finish();
		}
	}

	/**
	 * 把号码的短信和通话记录移入拦截记录
	 * @param number 号码
	 */

	public void add2Block(String number)
	{
		// Loads the number's calls and SMS from the system stores through CallHistoryBackup and
		// SmsProvider. They are inserted into the history DALs as read, with
		// BlockReason.BlackNumber, and only then deleted from the system stores, so nothing is
		// removed before its copy exists. getNetBlackName calls it for each added number inside
		// its transaction.
		List<CallHistoryEntity> calls = CallHistoryBackup.loadCallsByNumber(this, number);
		List<SmsHistoryEntity> sms = SmsProvider.loadConversation(this, number);

		for (SmsHistoryEntity smsHistoryEntity : sms)
		{
			smsHistoryEntity.setReadState(1);
			smsHistoryEntity.setBlockReason(BlockReason.BlackNumber);
			mHistoryDal.insert(smsHistoryEntity);
		}
		for (CallHistoryEntity callHistoryEntity : calls)
		{
			callHistoryEntity.setReadState(ReadStatus.Read);
			callHistoryEntity.setBlockReason(BlockReason.BlackNumber);
			mCallHistoryDal.insert(callHistoryEntity);
		}
		SmsProvider.deleteSmsByAddress(this, number);
		CallHistoryBackup.deleteCallsByNumber(this, number);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		timeFlag = 0;
		numberFlag = 0;
		// flag is true after returning from a child screen whose result was merged, so only the
		// placeholder is updated; otherwise the list is reloaded.
		if(!flag)	
		{
			initData();
		}else{
			if(mItems.size()>0){
				mBlackEmpty.setVisibility(View.INVISIBLE);
			}else{
				mBlackEmpty.setVisibility(View.VISIBLE);
			}
		}
	}

	// 初始化进度
	private void initDialog()
	{
		// Cancelable, so back dismisses it while it shows; no cancel listener is set, so a request
		// already sent continues.
		mProgressDialog = new ProgressDialog(HarassBlackListActiviy.this);
		mProgressDialog.setCancelable(true);
	}

	final void showDialogPro()
	{
		// Shows the dialog only when it is not already showing and the activity is not finishing,
		// because a dialog cannot be shown for a finishing activity.
		if (null != mProgressDialog && !mProgressDialog.isShowing())
		{
			mProgressDialog.setMessage(getResources().getString(R.string.waitingname));
			if (!isFinishing())
			{
				mProgressDialog.show();
			}
		}
	}

	/**
	 * 返回键处理,联网情况下有未上传的修改时提示
	 */
	final void FinishDialog()
	{
		// In staged mode with pending edits, the user is asked first. OK uploads with IsFinish
		// true, which closes the screen after the reply. Cancel discards mItems and both maps and
		// finishes.
		if(mNetHarassEntryService.getNetHeadSettingPhone()){
			if (addList.size() != 0 || delList.size() != 0)
			{
				exitdialog = new FactoryDialog(HarassBlackListActiviy.this);
				exitdialog.setTitle(R.string.cmcc_warm);
				exitdialog.setMsg(R.string.harass_net_login_back_warm_black);
				exitdialog.mBtnOK.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						exitdialog.dismiss();
						getNetBlackName(HarassBlackListActiviy.this, true);
					}
				});
				exitdialog.mBtnCancel.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						mItems.clear();
						addList.clear();
						delList.clear();
						exitdialog.dismiss();
						finish();
					}
				});
				if (!isFinishing())
				{
					exitdialog.show();
				}
			}
			else
			{
				// Finishes only while CanQuit is false, so back is ignored while initData is
				// loading.
				if (!HarassMainActivity.CanQuit)
				{
					HarassMainActivity.CanQuit = false;
					finish();
				}
			}
		}else{
			if (!HarassMainActivity.CanQuit)
			{
				HarassMainActivity.CanQuit = false;
				finish();
			}
		}
	}

	final void sendSyncDialog()
	{
		// Offered when the server version is newer. The middle button only dismisses, and the left
		// button dismisses and runs syncNetBlack. It is not shown if the activity is finishing,
		// since the version check returns asynchronously.
		syncDialog = new FactoryDialog(this, "黑名单");
		syncDialog.setMsg("您当前的数据不是最新，是否更新？");
		syncDialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (syncDialog != null)
				{
					syncDialog.dismiss();
				}
			}
		});
		syncDialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (syncDialog != null)
				{
					syncDialog.dismiss();
				}
				syncNetBlack();
			}
		});
		if (!HarassBlackListActiviy.this.isFinishing())
		{
			syncDialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// 按下的如果是返回键
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back is consumed by returning true, so the default finish does not run and
			// FinishDialog decides.
			FinishDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
