/*
 * Shows a phone-number list stored in a local database, lets the user add, edit, clear and sort
 * its entries, and syncs changes with a server. The list is loaded and sorted in the background at
 * start. When the server setting is on, the local data version is then compared with the server's,
 * and a newer server version can be downloaded and applied. User edits are not written at once:
 * they collect in two maps keyed by number, insert_list and delete_list, while the list on screen
 * shows them. An upload sends both maps, then applies them to the database and stores the version
 * the server returns. Leaving with pending changes offers to upload them or discard them.
 */
package com.torrovik.mobileguard.harass;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.SortButton;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Contact;
import unnamed.ContactReader;
import unnamed.ContactsAdapter;
import unnamed.CloudSyncClient;
import unnamed.DbCallback;
import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.HttpResponseHandler;
import unnamed.LetterChangeListener;
import unnamed.NetContactsManager;
import unnamed.NetworkUtils;
import unnamed.ObjectTracer;
import unnamed.ReLoginRunnable;
import unnamed.RequestEncoder;
import unnamed.ServerJsonParser;
import unnamed.TimeUtils;

/**
 * Activity that keeps the shown list and the pending insert and delete maps in step, and writes to
 * the database only after a sync with the server.
 */
public class HarassContactListActivity extends BaseActivity implements View.OnClickListener {

	ListView mListView;
	private TitleBar tb;
	private FrameLayout mAdd;
	LinearLayout mIcon;
	/**
	 * Counts clicks on the length-sort button; its parity picks the direction of the next sort.
	 */
	private int lengthInt = 0;
	private Button mClernAll;
	NetContactsManager mNetContactsDal;
	TextView contact_num;

	ContactsAdapter mAdapter;
	/**
	 * Rows the adapter shows. getLocalList and dealList replace this reference, so they also build
	 * a new adapter.
	 */
	List<NetContectsEntry> list;
	/**
	 * Pending additions keyed by number. A second put for the same number replaces the first, so
	 * each number is queued at most once.
	 */
	HashMap<String, NetContectsEntry> insert_list;
	/**
	 * Pending removals keyed by number. Adding or importing a number drops its entry here, so an
	 * add cancels an earlier delete.
	 */
	HashMap<String, NetContectsEntry> delete_list;

	private SortButton co_yuan, co_length;
	private MyLetterListView myLetterListView;
	TextView tv_overlay_co;
	private ProgressDialog progressDialog;
	Handler handler;
	Runnable overlayThread;

	private Boolean updateContacts;

	/**
	 * Request codes for the child activities. onActivityResult branches only on resultCode, so
	 * these only tell the launches apart.
	 */
	private int FromSms, FromHands, FromContacts, FromTele;
	NetHarassEntryService mNetHarassEntryService;
	private FactoryDialog mDialog;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_list);
		// Hides the letter overlay. It is posted 1500 ms after each letter touch.
		overlayThread = new Runnable() {
            @Override
            public void run() {
            	tv_overlay_co.setVisibility(View.GONE);
            }
		};
		// A Handler built with no arguments in onCreate is bound to the main looper, so the import
		// thread's message is handled on the UI thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
			        // The import thread sends only numbers that were in neither list nor each
			        // other, so list cannot get duplicates from here.
			        List<NetContectsEntry> itemList = (List<NetContectsEntry>) msg.obj;
			        for(NetContectsEntry entry:itemList){
			        	String phoneNum=entry.getPhoneNum();
			        	// A number that is imported again is no longer deleted.
			        	if(delete_list.containsKey(phoneNum)){
			        		delete_list.remove(phoneNum);
			        	}
			        	// put returns the earlier value for that number, so a row is appended to
			        	// list only when the number was not already pending. Example: with 123
			        	// already in insert_list, importing 123 again replaces the map value and
			        	// leaves list unchanged.
			        	NetContectsEntry _entry=insert_list.put(phoneNum, entry);
			        	if(_entry==null){
			        		list.add(entry);
			        	}
			        }
			        String s="insert_list.size:"+insert_list.size();
			        ObjectTracer.clearTraces();
			        mAdapter.notifyDataSetChanged();
					// Shows the list only when it has rows. An empty result leaves visibility as
					// it was.
					if(list.size()>0)
						setListViewAndAddVisibility(View.INVISIBLE, View.VISIBLE);
					contact_num.setText(getString(R.string.add_contact_show,list.size()+""));
					// Closes the progress dialog that the import click opened.
					hideProDialog();
					break;
				default:
					break;
				}
			}
		};
		
		// Shared service that stores the list's data version and the server-sync setting read
		// below.
		mNetHarassEntryService = NetHarassEntryService
				.getInstance(getApplicationContext());
		FromSms = 0;
		FromHands = 1;
		FromContacts = 2;
		FromTele = 3;
		updateContacts = false;
		list = new ArrayList<NetContectsEntry>();
		insert_list = new HashMap<String, NetContectsEntry>();
		delete_list = new HashMap<String, NetContectsEntry>();
		initUI();
		getLocalList();

	}

	/**
	 * Index in list that the child activity asked to remove. It is reset to -1 after use.
	 */
	private int remove_pos = -1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK brings a map of new entries under the insert key.
		if (resultCode == RESULT_OK) {
			@SuppressWarnings("unchecked")
			HashMap<String, NetContectsEntry> input = (HashMap<String, NetContectsEntry>) data
					.getSerializableExtra("insert");
			if (input.size() > 0) {

				for (Map.Entry<String, NetContectsEntry> entry : input.entrySet()) {
					NetContectsEntry t = entry.getValue();
					if(delete_list.containsKey(t.getPhoneNum())){
						delete_list.remove(t.getPhoneNum());
					}
					// Entries already shown only raise a toast and are not queued.
					if (list.contains(t)) {
						Toast.makeText(HarassContactListActivity.this, "该联系人已存在",
								Toast.LENGTH_SHORT).show();

					} else {

						// Sort key rule: with no name, use the normalized pinyin of the number.
						// With a name, keep an existing key, or build one from the name if the key
						// is missing.
						if (t.getPhoneName() == null || t.getPhoneName().equals("")) {
							t.setSortKey(ContactReader.normalize(ContactReader
									.toPinyin(t.getPhoneNum())));
						} else {
							if (t.getSortKey() == null || t.getSortKey().equals("")) {
								t.setSortKey(ContactReader
										.normalize(ContactReader.toPinyin(t
												.getPhoneName())));
							}
						}
						// The entry is only queued here. onResume runs after this callback and
						// adds it to list through refreshInsertList.
						insert_list.put(t.getPhoneNum(), t);
					}
				}

			}

		}

		else if (resultCode == 1) {
			// Result code 1 carries an optional old entry, an optional replacement, and an
			// optional index to remove.
			NetContectsEntry oldEntry = (NetContectsEntry) data
					.getSerializableExtra("old");
			NetContectsEntry updateEntry = (NetContectsEntry) data
					.getSerializableExtra("update");
			remove_pos = data.getIntExtra("remove", -1);
			if (remove_pos != -1) {

				// Removes by position, so the index must match the order of list that the child
				// saw.
				list.remove(remove_pos);
				remove_pos = -1;
			}
			// The old number loses any pending add and is queued for deletion, even if it was
			// never uploaded.
			if (oldEntry != null) {
				if (insert_list.containsKey(oldEntry.getPhoneNum())) {
					insert_list.remove(oldEntry.getPhoneNum());
				}
				delete_list.put(oldEntry.getPhoneNum(), oldEntry);
			}
			if (updateEntry != null) {
				// Keeps the pending delete when an edit keeps the same number. Example: renaming
				// the entry for 123 leaves 123 in both maps, and the upload then removes it from
				// delete_list so only the add is sent.
				if(delete_list.containsKey(updateEntry.getPhoneNum())&&!updateEntry.getPhoneNum().equals(oldEntry.getPhoneNum()))
					delete_list.remove(updateEntry.getPhoneNum());
				// Unlike the add path, this always rebuilds the sort key, because the name may
				// have changed.
				if (updateEntry.getPhoneName() == null || updateEntry.getPhoneName().equals("")) {
					updateEntry.setSortKey(ContactReader.normalize(ContactReader
							.toPinyin(updateEntry.getPhoneNum())));
				} else {
					updateEntry.setSortKey(ContactReader.normalize(ContactReader
							.toPinyin(updateEntry.getPhoneName())));
				}
				// The replacement goes into insert_list only. refreshInsertList puts it on screen
				// during onResume.
				insert_list.put(updateEntry.getPhoneNum(), updateEntry);

			}

			// Rebinds the adapter to list so that the index removal above is shown.
			mAdapter.setEntries(list);
			mAdapter.notifyDataSetChanged();

		}
	}
	
	/**
	 * Returns the live map the activity changes, not a snapshot.
	 */
	public HashMap<String, NetContectsEntry> getDelete_list() {
		return delete_list;
	}

	/**
	 * Returns the live map of pending additions.
	 */
	public HashMap<String, NetContectsEntry> getInsert_list() {
		return insert_list;
	}

	/**
	 * True from the start of an upload until its result is handled. A second upload is refused
	 * while it is set.
	 */
	boolean isSyncList = false;

	/**
	 * Runs after the server accepts an upload. In the background it applies the pending deletes
	 * and inserts to the local database, stores the server's version and clears both maps.
	 */
	protected void NetSyncDataSuccess(final int dataVersion) {
		new AsyncTask<String, String, String>() {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String doInBackground(String... params) {

				// 执行同步，
				NetContactsManager dal;
				// All deletes run in one transaction. Single quotes are doubled to build the
				// literal, so a number O'1 becomes 'O''1'.
				if (delete_list.size() > 0) {
					dal = NetContactsManager
							.getInstance(HarassContactListActivity.this);
					HashMap<String, NetContectsEntry> map = delete_list;
					// Gets the database helper lazily if the manager does not have one yet.
					if (dal.dbHelper == null) {
						dal.dbHelper = NetHarassDatabaseHelper.getInstance(dal.context);
					}
					SQLiteDatabase database = dal.dbHelper.getmDatabase()
							.getWritableDatabase((DbCallback) null);
					database.beginTransaction();
					for (Map.Entry<String, NetContectsEntry> entry : map.entrySet()) {
						NetContectsEntry value = entry.getValue();
						dal.dbHelper.delete(NetContectsEntry.class, "phone_num='"
								+ String.valueOf(value.getPhoneNum()).replace("'", "''") + "'");
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				// Inserts go through saveContacts in one call.
				if (insert_list.size() > 0) {
					dal = NetContactsManager
							.getInstance(HarassContactListActivity.this);
					dal.saveContacts(insert_list);
				}
				// The version is stored only after both writes, so an exception above leaves the
				// old version in place.
				mNetHarassEntryService.setNetContactListVersion(dataVersion);
				// Clearing here means nothing counts as pending once the upload succeeds.
				insert_list.clear();
				delete_list.clear();

				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				// Releases the upload guard. isExit is set by the save choice in the back dialog
				// and makes the activity close once the writes finish.
				isSyncList = false;
				if (isExit) {
					finish();
				}
			}

		}.execute("");
	}

	FactoryDialog syncDialog;

	/**
	 * 跟服务器判断是否需要同步数据
	 */
	final void IsSyncList() {
		// Sends the locally stored version to the server. If the server reports a higher one, the
		// user is offered a download.
		final int local_dataVersion = mNetHarassEntryService
				.getNetContactListVersion();
		// Without a network, closes the progress dialog that getLocalList left open.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "请检查您的网络", Toast.LENGTH_SHORT).show();
			hideProDialog();
			return;
		}
		try {
			CloudSyncClient.getInstance().uploadNetListVersion(
					HarassContactListActivity.this, 0,
					local_dataVersion + "", new HttpResponseHandler() {

						@Override
						public void onFailure(Throwable arg0, String arg1) {

							super.onFailure(arg0, arg1);
							hideProDialog();
							Toast.makeText(HarassContactListActivity.this,
									"同步失败", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(String content) {
							super.onSuccess(content);
							try {
								// A logout flag in the reply starts the re-login runnable instead
								// of the version check.
								if (ServerJsonParser.parseLoginOutFlag(content)) {
									HarassContactListActivity.this
											.runOnUiThread(new ReLoginRunnable(
													HarassContactListActivity.this));
								} else {
									int dataVersion = ServerJsonParser
											.parseVersion(content);
									compareVersion(local_dataVersion,
											dataVersion);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							} finally {
								// The progress dialog closes on every success-path outcome,
								// including a parse error.
								hideProDialog();
							}
						}

						private void compareVersion(int local_dataVersion,
								int dataVersion) {

							// Only a strictly newer server version prompts. An equal or older one
							// does nothing.
							if (local_dataVersion < dataVersion) {
								// 提示是否更新联系人
								sendSyncDialog();
							}

						}
					});
		} catch (JSONException e1) {

			e1.printStackTrace();
		}

	}

	/**
	 * The middle button only closes the dialog. The left button downloads the server's changes
	 * since the local version and hands them to dealList.
	 */
	protected void sendSyncDialog() {
		syncDialog = new FactoryDialog(HarassContactListActivity.this,
				"联系人");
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
					public void onClick(View v) {// 下载最新的数据
						if (syncDialog != null) {
							syncDialog.dismiss();
						}
						if (NetworkUtils.isNetworkAvailable(HarassContactListActivity.this)) {
							// The current local version is sent so the server can return only the
							// changes made after it.
							int local_dataVersion = mNetHarassEntryService
									.getNetContactListVersion();
							showProDialog();
							try {
								CloudSyncClient.getInstance().uploadSyncQuery(
										HarassContactListActivity.this, "03",
										local_dataVersion + "",
										new HttpResponseHandler() {

											@Override
											public void onFailure(
													Throwable arg0, String arg1) {
												Toast.makeText(
														HarassContactListActivity.this,
														"同步失败",
														Toast.LENGTH_LONG).show();
												hideProDialog();
											}

											/**
											 * 下载名单同步数据入库
											 */
											@Override
											public void onSuccess(String content) {
												try {
													if (content != null) {
														if (ServerJsonParser
																.parseLoginOutFlag(content)) {
															HarassContactListActivity.this
																	.runOnUiThread(new ReLoginRunnable(
																			HarassContactListActivity.this));
														} else {
															// Expected to hold version, addphones and delphones,
															// which dealList reads.
															sum = ServerJsonParser
																	.parseSyncListMap(content);
															// On success the progress dialog stays open until
															// dealList's task finishes.
															dealList(sum);
														}
													}

												} catch (JSONException e) {
													// A parse failure closes the dialog here, because
													// dealList will not run.
													e.printStackTrace();
													hideProDialog();
												}
											}

										});
							} catch (JSONException e) {
								e.printStackTrace();
								hideProDialog();
							}

						} else {
							Toast.makeText(HarassContactListActivity.this,
									"请检查您的网络", Toast.LENGTH_SHORT).show();
						}
					}
				});
		// The dialog is not shown on an activity that is already closing.
		if (!isFinishing()) {
			syncDialog.show();
		}
	}

	/**
	 * Last sync result parsed from the server.
	 */
	HashMap<String, Object> sum;

	/**
	 * Applies the server's changes to the database in the background, saves the new version, then
	 * reloads the whole list from the database and rebinds it.
	 */
	final void dealList(HashMap<String, Object> sum) {
		// Must be a decimal integer string, because it is parsed with Integer.parseInt before
		// being stored.
		final String version = (String) sum.get("version");// 服务端上的最新版本号
		final List<NetContectsEntry> addList = (List<NetContectsEntry>) sum
				.get("addphones");// 增加的名单
		final List<NetContectsEntry> delList = (List<NetContectsEntry>) sum
				.get("delphones");// 删除的名单
		new AsyncTask<String, String, String>() {

			@Override
			protected void onPreExecute() {
				showProDialog();
			}

			@Override
			protected String doInBackground(String... params) {
				// 执行同步，
				if (addList.size() > 0) {
					NetContactsManager dal = NetContactsManager
							.getInstance(HarassContactListActivity.this);
					if (dal.dbHelper == null) {
						dal.dbHelper = NetHarassDatabaseHelper.getInstance(dal.context);
					}
					SQLiteDatabase database = dal.dbHelper.getmDatabase()
							.getWritableDatabase((DbCallback) null);
					database.beginTransaction();
					for (NetContectsEntry entry : addList) {
						// Upsert: a number already saved is updated, any other is inserted, all in
						// one transaction.
						if (dal.isContactSaved(entry)) {
							dal.dbHelper.update(entry);
						} else {
							dal.dbHelper.insert(entry);
						}
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				if (delList.size() > 0) {
					NetContactsManager dal = NetContactsManager
							.getInstance(HarassContactListActivity.this);
					if (dal.dbHelper == null) {
						dal.dbHelper = NetHarassDatabaseHelper.getInstance(dal.context);
					}
					SQLiteDatabase database = dal.dbHelper.getmDatabase()
							.getWritableDatabase((DbCallback) null);
					database.beginTransaction();
					// Deletes each number with the same quote doubling used for uploads.
					for (int i = 0; i < delList.size(); i++) {
						dal.dbHelper.delete(NetContectsEntry.class, "phone_num='"
								+ String.valueOf(delList.get(i).getPhoneNum()).replace("'", "''") + "'");
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				mNetHarassEntryService.setNetContactListVersion(Integer
						.parseInt(version));
				NetContactsManager mDal = NetContactsManager
						.getInstance(HarassContactListActivity.this);
				// The reloaded list is not sorted here, unlike in getLocalList.
				list = mDal.getAllContacts();

				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				
				 
					hideProDialog();
				
				// A new adapter is needed because list now points to a different object.
				mAdapter = new ContactsAdapter(HarassContactListActivity.this,
						list);
				mListView.setAdapter(mAdapter);
				contact_num.setText(getString(R.string.add_contact_show,list.size()+""));
				Toast.makeText(HarassContactListActivity.this, "名单同步成功",
						Toast.LENGTH_LONG).show();
				// The empty-list icon shows only when nothing was loaded.
				if (list.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);
				}
				
			}
		}.execute("");

	}

	FactoryDialog exitdialog;
	/**
	 * Set when the user chooses to save on leaving, so the activity closes after the local writes.
	 */
	boolean isExit;

	@Override
	public void onBackPressed() {
		// Leaving with pending changes asks whether to upload them. With none pending it closes at
		// once.
		if (insert_list.size() > 0 || delete_list.size() > 0) {
			exitdialog = new FactoryDialog(this);
			exitdialog.setTitle(R.string.cmcc_warm);
			exitdialog.setMsg("您的联系人信息已变更但还未保存，是否保存？");
			exitdialog.mBtnOK.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					exitdialog.dismiss();
					// Starts the upload. isExit makes NetSyncDataSuccess close the activity once
					// the database is updated.
					isExit = true;
					upLoadNetContact();

				}
			});
			exitdialog.mBtnCancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Discarding clears both maps and leaves the database untouched.
					insert_list.clear();
					delete_list.clear();
					//两个收集器清零后，关闭dialog，退出本联系人列表
					exitdialog.dismiss();
					finish();

				}
			});
			if (!isFinishing()) {
				exitdialog.show();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.co_yuan:// 按姓名排序(拼音)
				new AsyncTask<String,String,String>(){
	
					@Override
					protected void onPreExecute() {
						showProDialog();
					}
	
					@Override
					protected String doInBackground(String... params) {
						// Sorts by sort key on a background thread. Every entry is expected to
						// carry a key, which the load, add and import paths fill in.
						Collections.sort(list, new Comparator<NetContectsEntry>() {
							public int compare(
									NetContectsEntry hashMap,
									NetContectsEntry hashMap2) {
								String str1 = hashMap.getSortKey();
								String str2 = hashMap2.getSortKey();
								return str1.compareTo(str2);
							}
						});
						return null;
					}

					@Override
					protected void onPostExecute(String result) {
						// The adapter is notified back on the UI thread, after the sort is done.
						mAdapter.notifyDataSetChanged();
						hideProDialog();
					}
					
				}.execute("");
				break;
			case R.id.co_length:// 按号码长度排序
				// The first click makes lengthInt 1 and sorts ascending, the second makes it 0 and
				// sorts descending, and so on. initUI sets the icon to sort_down at start.
				lengthInt++;
				switch (lengthInt % 2) {
				case 0:
					co_length.setSortIcon(R.drawable.sort_down);
					// Descending: longer numbers first, equal lengths in reverse string order,
					// empty numbers last. Example: 123, 12345, 129 become 12345, 129, 123.
					Collections.sort(list, new Comparator<NetContectsEntry>() {
						public int compare(NetContectsEntry hashMap, NetContectsEntry hashMap2) {
							int flag = 1;
							if (hashMap.getPhoneNum() == null && hashMap2.getPhoneNum() == null) {
								flag = 0;
							}else{
								if (hashMap.getPhoneNum() == null) {
									flag = 1;
								} else if (hashMap2.getPhoneNum() == null) {
									flag = -1;
								} else if (hashMap.getPhoneNum().length() > hashMap2.getPhoneNum().length()) {
									flag = -1;
								} else if (hashMap.getPhoneNum().length() < hashMap2.getPhoneNum().length()) {
									flag = 1;
								} else {
									String str1 = hashMap.getPhoneNum();
									String str2 = hashMap2.getPhoneNum();
									flag = -str1.compareTo(str2);
								}
							}
							return flag;
						}
					});
					mAdapter.notifyDataSetChanged();
					break;
				case 1:
					co_length.setSortIcon(R.drawable.sort_up);
					// Ascending: empty numbers first, shorter numbers first, equal lengths in
					// string order. Example: 12345, 129, 123 become 123, 129, 12345.
					Collections.sort(list, new Comparator<NetContectsEntry>() {
						public int compare(NetContectsEntry hashMap, NetContectsEntry hashMap2) {
							int flag = -1;
							if (hashMap.getPhoneNum() == null && hashMap2.getPhoneNum() == null) {
								flag = 0;
							}else{
								if (hashMap.getPhoneNum() == null) {
									flag =-1;
								} else if (hashMap2.getPhoneNum() == null) {
									flag = 1;
								} else if (hashMap.getPhoneNum().length() > hashMap2.getPhoneNum().length()) {
									flag = 1;
								} else if (hashMap.getPhoneNum().length() < hashMap2.getPhoneNum().length()) {
									flag =-1;
								} else {
									String str1 = hashMap.getPhoneNum();
									String str2 = hashMap2.getPhoneNum();
									flag =str1.compareTo(str2);
								}
							}
							return flag;
						}
					});
					mAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				switch (lengthInt % 2) {
				case 0:
					co_length.setSortIcon(R.drawable.sort_down);
					break;
				case 1:
					co_length.setSortIcon(R.drawable.sort_up);
					break;
				default:
					break;
				}
				break;

			case R.id.contact_clernAll:
				// Asks for confirmation before queueing every entry for deletion.
				deleAll();
				break;
			case R.id.add_contact:// 添加到联系人
				// The deprecated showDialog calls onCreateDialog only the first time for id 0 and
				// reuses that dialog afterwards.
				showDialog(0);
				break;
				
			
			case R.id.add_from_msg:// 从短信导入白名单
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// Each source activity gets the numbers already listed under listnumber and the
				// caller's name under startActivity.
				Intent intent = new Intent(HarassContactListActivity.this,
						HarassWhiteFromSmsActivity.class);
				ArrayList<String> ns = new ArrayList<String>();
				for (NetContectsEntry ice : list) {
					ns.add(ice.getPhoneNum());
				}
				intent.putStringArrayListExtra("listnumber", ns);
				intent.putExtra("startActivity", "HarassContactListActivity");
				// The source reports its picks through onActivityResult.
				startActivityForResult(intent, FromSms);
				break;
			case R.id.add_from_phone:// 从通话记录导入白名单
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				Intent intent2 = new Intent(HarassContactListActivity.this,
						HarassWhiteFromCallActivity.class);
				ArrayList<String> ns1 = new ArrayList<String>();
				for (NetContectsEntry ice : list) {
					ns1.add(ice.getPhoneNum());
				}
				intent2.putStringArrayListExtra("listnumber", ns1);
				intent2.putExtra("startActivity", "HarassContactListActivity");
				startActivityForResult(intent2, FromTele);

				break;
			case R.id.add_from_contacts:// 为该联系人名单从手机联系人导入用户
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				Intent intent3 = new Intent(HarassContactListActivity.this,
						HarassWhiteFromConstantActivity.class);
				ArrayList<String> ns2 = new ArrayList<String>();
				for (NetContectsEntry ice : list) {
					ns2.add(ice.getPhoneNum());
				}
				intent3.putStringArrayListExtra("listnumber", ns2);
				intent3.putExtra("startActivity", "HarassContactListActivity");
				startActivityForResult(intent3, FromContacts);
				break;
			case R.id.add_from_input:// 手动输入用户
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				Intent intent1 = new Intent(HarassContactListActivity.this,
						HarassEnterWhiteActivity.class);
				ArrayList<String> ns3 = new ArrayList<String>();
				for (NetContectsEntry ice : list) {
					ns3.add(ice.getPhoneNum());
				}
				intent1.putStringArrayListExtra("listnumber", ns3);
				intent1.putExtra("startActivity", "HarassContactListActivity");
				startActivityForResult(intent1, FromHands);
				break;
			case R.id.import_contacts_to_net_tv:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// Reads all phone contacts on a worker thread and posts the new numbers to the
				// handler.
				showProDialog();
				new Thread(new Runnable() {

					@Override
					public void run() {
						ContactReader reader = ContactReader
								.getInstance(getContentResolver());
						List<Contact> contacts = reader.getAllContacts();
						List<NetContectsEntry> selectedContacs = new ArrayList<NetContectsEntry>();

						// The set starts with the listed numbers. add returns false for any number
						// already present, so each number is imported once. Example: if contacts A
						// and B both have 123, only A's entry is taken.
						HashSet<String> phoneSet = new HashSet<String>();

						for (int i = 0; i < list.size(); i++) {
							phoneSet.add(list.get(i).getPhoneNum());

						}
						for (Contact contact : contacts) {
							for (String phone : contact.phones) {
								boolean alreadyExist = !(phoneSet.add(phone));
								if (!alreadyExist) {
									NetContectsEntry selectedContact = new NetContectsEntry();
									selectedContact.setPhoneName(contact.name);
									selectedContact.setPhoneNum(phone);
									selectedContact.setSortKey(contact.sortKey);
									selectedContacs.add(selectedContact);
								}
							}
						}
						// Message 0 tells the handler to merge the imported entries on the UI
						// thread.
						Message message = Message.obtain();
						message.obj = selectedContacs;
						message.what = 0;
						handler.sendMessage(message);

					}
				}).start();
				break;
		default:
			break;

		}
	}

	/**
	 * Finds the views, wires the listeners and binds an adapter to the still-empty list. The
	 * adapter is replaced after the load.
	 */
	private void initUI() {
		initProDialog();
		tb = (TitleBar) findViewById(R.id.contact_tb);
		mListView = (ListView) findViewById(R.id.lv_contact_list);
		mAdd = (FrameLayout) findViewById(R.id.add_contact);
		tv_overlay_co = (TextView) findViewById(R.id.tv_overlay_co);
		mIcon = (LinearLayout) findViewById(R.id.contact_icon);
		mClernAll = (Button) findViewById(R.id.contact_clernAll);
		myLetterListView = (MyLetterListView) findViewById(R.id.MyLetterListView);
		contact_num = (TextView) findViewById(R.id.contact_tv_title);
		co_length = (SortButton) findViewById(R.id.co_length);
		co_yuan = (SortButton) findViewById(R.id.co_yuan);
		tb.setOnBackClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				onBackPressed();
			}
		});
		myLetterListView.setOnTouchingLetterChangedListener(new LetterChangeListener() 
		{
			@Override
			public void onTouchingLetterChanged(final String s) 
			{
				// indexMap maps a letter to a row position, and sectionTitles is read at that same
				// position for the overlay text.
				if(ContactsAdapter.indexMap.get(s)!=null) 
				{
					int position = ContactsAdapter.indexMap.get(s);
					mListView.setSelection(position);
					String[] sections = ContactsAdapter.sectionTitles;
					tv_overlay_co.setText(sections[position]);
					tv_overlay_co.setVisibility(View.VISIBLE);
					// Removing the pending hide first restarts the 1500 ms timer on each new
					// letter touch.
					handler.removeCallbacks(overlayThread);
					handler.postDelayed(overlayThread, 1500);
				}
			}
		});
		// The upload button exists only when the server-sync setting is on. Otherwise it is
		// hidden.
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			tb.setRightButtonListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					upLoadNetContact();
				}
			});
		}else{
			tb.hideRightButton();
		}
		
		mAdd.setOnClickListener(this);
		mClernAll.setOnClickListener(this);
		co_length.setOnClickListener(this);
		co_yuan.setOnClickListener(this);
		mAdapter = new ContactsAdapter(HarassContactListActivity.this, list);
		
		// 按姓名（拼音）排序设置
		co_yuan.setLabel(R.string.harass_net_name);
		// 按号码长度排序设置
		co_length.setLabel(R.string.leng);
		co_length.setSortIcon(R.drawable.sort_down);
		mListView.setAdapter(mAdapter);
		tv_overlay_co.setVisibility(View.INVISIBLE);
		
	}

	private void deleAll() {
		// 弹出对话框
		final FactoryDialog dialog = new FactoryDialog(this);
		dialog.setTitle(R.string.cmcc_warm);
		dialog.setMsg(R.string.deleall);
		dialog.setCancelable(false);
		dialog.mBtnOK.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The isShowing check means a quick double tap clears the list only once.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					clearListMap();
				}

			}
		});
		dialog.mBtnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		if (!isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * Queues every shown entry for deletion, then moves every pending add into delete_list too. An
	 * entry for the same number replaces the first one, and each is sent as a delete on the next
	 * upload.
	 */
	final void clearListMap() {
		for (int i = 0; i < list.size(); i++) {
			delete_list.put(list.get(i).getPhoneNum(), list.get(i));
		}
		list.clear();
		mAdapter.setEntries(list);
		mAdapter.notifyDataSetChanged();
		// This comes after the loop, so pending adds are queued for deletion as well as the listed
		// rows.
		delete_list.putAll(insert_list);
		insert_list.clear();
		contact_num.setText(getString(R.string.add_contact_show,list.size()+""));
		setListViewAndAddVisibility(View.VISIBLE, View.INVISIBLE);
	}

	/**
	 * 从数据库中填充名单列表到内存
	 */
	private void getLocalList() {

		// In the background, fills missing sort keys in the database in one transaction, loads all
		// entries and sorts them by key. It then binds the result and either checks the server
		// version or closes the progress dialog.
		new AsyncTask<String, String, String>() {

			@Override
			protected void onPreExecute() {
				showProDialog();
			}

		

			@Override
			protected String doInBackground(String... params) {
				mNetContactsDal = NetContactsManager.getInstance(HarassContactListActivity.this);
				SQLiteDatabase wdb = mNetContactsDal.dbHelper.getmDatabase()
						.getWritableDatabase((DbCallback) null);
				wdb.beginTransaction();
				// 对数据表中未获取首字母的联系人额外编程逻辑
				NetContactsManager dal = mNetContactsDal;
				if (dal.dbHelper == null) {
					dal.dbHelper = NetHarassDatabaseHelper.getInstance(dal.context);
				}
				List<NetContectsEntry> tempList = dal
						.dbHelper
						.query(NetContectsEntry.class,
								"sort_key is null", null);
				// Each entry stored without a key gets one from its name, or from its number when
				// it has no name, and is written back.
				for (NetContectsEntry o : tempList) {
					if (o.getPhoneName() == null
							|| o.getPhoneName().equals("")) {
						o.setSortKey(ContactReader.normalize(ContactReader.toPinyin(o.getPhoneNum())));
					} else {
						o.setSortKey(ContactReader.normalize(ContactReader
								.toPinyin(o.getPhoneName())));
					}
					dal = mNetContactsDal;
					if (dal.dbHelper == null) {
						dal.dbHelper = NetHarassDatabaseHelper.getInstance(dal.context);
					}
					dal.dbHelper.update(o);
				}
				wdb.setTransactionSuccessful();
				wdb.endTransaction();
				dal = mNetContactsDal;
				list = dal.getAllContacts();
				
				// Rows are sorted by sort key before they are bound.
				Collections.sort(list, new Comparator<NetContectsEntry>() {
					public int compare(NetContectsEntry hashMap,
							NetContectsEntry hashMap2) {
						String str1 = hashMap.getSortKey();
						String str2 = hashMap2.getSortKey();
						return str1.compareTo(str2);
					}

				});
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				
				mAdapter = new ContactsAdapter(HarassContactListActivity.this,
						list);
				mListView.setAdapter(mAdapter);
				contact_num.setText(getString(R.string.add_contact_show,list.size()+""));
				
				if (list.size() > 0) {
					mIcon.setVisibility(View.INVISIBLE);
				} else {
					mIcon.setVisibility(View.VISIBLE);
				}
				// When sync is on, IsSyncList closes the progress dialog once the server replies.
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					IsSyncList();
				} else {
					hideProDialog();
				}
			}


		}.execute("");

	}

	/**
	 * The first argument sets the empty-list icon, the second the list itself.
	 */
	final void setListViewAndAddVisibility(int iconVisibility,
			int lvisibility) {
		mIcon.setVisibility(iconVisibility);
		mListView.setVisibility(lvisibility);
	}

	private void initProDialog() {
		progressDialog = new ProgressDialog(this);
		// Not cancelable, so only hideProDialog closes it.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("请稍候……");
	}

	final void showProDialog() {
		// Skips showing on a closing activity or when the dialog is already open.
		if (!isFinishing() && progressDialog != null
				&& !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	final void hideProDialog() {
		if (!isFinishing() && progressDialog != null
				&& progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected Dialog onCreateDialog(int i) {
		// Builds the add menu once. Every option, including the import entry made visible here,
		// routes to onClick.
		mDialog = new FactoryDialog(this,
				R.string.add_contact_list);
		mDialog.setAllButtonGone();
		View view = getLayoutInflater().inflate(
				R.layout.layout_add_black_white_dialog, null);
		View divider = view
				.findViewById(R.id.import_contacts_to_net_divider_llyt);
		divider.setVisibility(View.VISIBLE);
		View importToNet_tv = view
				.findViewById(R.id.import_contacts_to_net_tv);
		importToNet_tv.setVisibility(View.VISIBLE);
		view.findViewById(R.id.add_from_msg).setOnClickListener(this);
		view.findViewById(R.id.add_from_phone).setOnClickListener(this);
		view.findViewById(R.id.add_from_input).setOnClickListener(this);
		view.findViewById(R.id.add_from_contacts).setOnClickListener(this);
		importToNet_tv.setOnClickListener(this);
		mDialog.addView(view);
		return mDialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onActivityResult, so entries queued there appear now.
		refreshInsertList();

		if (list.size() > 0)
			setListViewAndAddVisibility(View.INVISIBLE, View.VISIBLE);
		
		contact_num.setText(getString(R.string.add_contact_show,list.size()+""));
	}

	private void refreshInsertList() {
		// Adds pending entries not yet in list. A key is built here only for unnamed entries,
		// while named ones keep the key set when they were queued.
		if (insert_list.size() > 0)
			for (Map.Entry<String, NetContectsEntry> t : insert_list.entrySet()) {
				NetContectsEntry tmp = t.getValue();
				// 未在列表中的新增项才加入，无名字时按号码生成排序键
				if (!list.contains(tmp)) {
					String s="name is null?"+tmp.getPhoneName();
					ObjectTracer.clearTraces();
					if (tmp.getPhoneName() == null
							|| tmp.getPhoneName().equals("")) {
						tmp.setSortKey(ContactReader.normalize(ContactReader
								.toPinyin(tmp.getPhoneNum())));
					}
					list.add(tmp);
				}
			}
		// Rebinds so that the appended rows show.
		mAdapter.setEntries(list);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any open dialog so none stays attached to the destroyed window.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		if (exitdialog != null && exitdialog.isShowing()) {
			exitdialog.dismiss();
		}
		if (syncDialog != null && syncDialog.isShowing()) {
			syncDialog.dismiss();
		}
	}
	
	/**
	 * Replaces the map reference. The getters then return the new object.
	 */
	public void setInsert_list(HashMap<String, NetContectsEntry> insert_list) {
		this.insert_list = insert_list;
	}

	public void setDelete_list(HashMap<String, NetContectsEntry> delete_list) {
		this.delete_list = delete_list;
	}

	public void setlist(List<NetContectsEntry> list) {
		// The count label uses the new list before the field is reassigned.
		contact_num.setText(getString(R.string.add_contact_show,list.size()+""));
		this.list = list;
	}

	/**
	 * Uploads pending adds and deletes as one request. On acceptance it applies them locally, and
	 * it closes the activity on most outcomes.
	 */
	protected void upLoadNetContact() {
		// With nothing pending it shows a toast and returns without closing.
		if (insert_list.size() <= 0 && delete_list.size() <= 0) {
			Toast.makeText(this, "没有需要同步的数据", Toast.LENGTH_SHORT).show();
			return;
		} else {
			if (NetworkUtils.isNetworkAvailable(this)) {

				if (!isSyncList) {
					showProDialog();
					isSyncList = true;
					// 删除掉重复的
					for (String key : insert_list.keySet()) {
						delete_list.remove(key);
					}
					try {
						CloudSyncClient client = CloudSyncClient.getInstance();
						// These are the live maps, so NetSyncDataSuccess later clears the same
						// objects.
						HashMap<String, NetContectsEntry> addMap = insert_list;
						HashMap<String, NetContectsEntry> delMap = delete_list;
						JSONObject request = new JSONObject();
						request.put("IMEI", DeviceInfo.getImei(this));
						request.put("IMSI", DeviceInfo.getImsi(this) == null ? "" : DeviceInfo.getImsi(this));
						request.put("phone", NetHarassEntryService.getInstance(this).getNetHeadPhoneCall());
						request.put("UUID", 119);
						request.put("time", TimeUtils.getRequestTime(this));
						JSONArray body = new JSONArray();
						JSONObject operation = new JSONObject();
						operation.put("data_type", 0);
						operation.put("operate_type", 0);
						JSONArray addPhones = new JSONArray();
						JSONArray delPhones = new JSONArray();
						// 每项格式为 "名字;号码"
						for (Map.Entry<String, NetContectsEntry> entry : addMap.entrySet()) {
							NetContectsEntry value = entry.getValue();
							addPhones.put((value.getPhoneName() == null ? "" : value.getPhoneName())
									+ ";" + value.getPhoneNum());
						}
						for (Map.Entry<String, NetContectsEntry> entry : delMap.entrySet()) {
							NetContectsEntry value = entry.getValue();
							delPhones.put((value.getPhoneName() == null ? "" : value.getPhoneName())
									+ ";" + value.getPhoneNum());
						}
						operation.put("addphone", addPhones);
						operation.put("delphone", delPhones);
						// The body holds a single operation object, at index 0.
						body.put(0, operation);
						request.put("Message-body", body);
						String logText = "清空：" + request.toString();
						ObjectTracer.clearTraces();
						// The request JSON is encoded with UTF-8 through RequestEncoder before it
						// is sent.
						client.uploadSyncData(RequestEncoder.encode(request.toString(), "utf-8"),
								new HttpResponseHandler() {

									@Override
									public void onFailure(Throwable arg0,
											String arg1) {

										// On failure the guard is released and a toast shows on
										// the UI thread. The activity then closes, and the maps
										// are not saved.
										super.onFailure(arg0, arg1);
										String s="onFailure upload:"+arg1;
										ObjectTracer.flushTraces();
										isSyncList = false;
										HarassContactListActivity.this
												.runOnUiThread(new Runnable() {

													@Override
													public void run() {
														Toast.makeText(
																HarassContactListActivity.this,
																"上传名单失败",
																Toast.LENGTH_LONG)
																.show();
													}
												});
										hideProDialog();
										finish();
									}

									@Override
									public void onSuccess(int arg0,
											Header[] arg1, String arg2) {
										
										super.onSuccess(arg0, arg1, arg2);
										boolean loginFlag1 = false;
											try {
											// A logout reply sets loginFlag1, which keeps the
											// activity open for the re-login.
											if (ServerJsonParser
															.parseLoginOutFlag(arg2)) {
															loginFlag1 = true;
														HarassContactListActivity.this
																	.runOnUiThread(new ReLoginRunnable(
																			HarassContactListActivity.this));
														}else{
												Map<String, Object> map = ServerJsonParser
														.parseSyncStatus(arg2);
												boolean result = (Boolean) map
														.get("result");
												final int dataVersion = (Integer) map
														.get("data_version");
												final int addSize = (Integer) map
														.get("addsize");
												final int delSize = (Integer) map
														.get("delsize");
												int updateSize = (Integer) map
														.get("updatesize");
												String s="119 result:"+dataVersion;
												ObjectTracer.clearTraces();
												// When the server accepts, the maps are applied
												// locally under the server's version.
												// NetSyncDataSuccess clears the guard when it
												// finishes.
												if (result) {
													NetSyncDataSuccess(dataVersion);
													HarassContactListActivity.this
															.runOnUiThread(new Runnable() {

																@Override
																public void run() {
																	Toast.makeText(
																			HarassContactListActivity.this,
																			"上传名单成功，增加"
																					+ addSize
																					+ "条，删除"
																					+ delSize
																					+ "条。",
																			Toast.LENGTH_LONG)
																			.show();
																}
															});
												}else{
													// When the server rejects, the guard is released and
													// nothing is written locally.
													isSyncList=false;
													HarassContactListActivity.this
													.runOnUiThread(new Runnable() {

														
														@Override
														public void run() {
															Toast.makeText(
																	HarassContactListActivity.this,
																	"上传名单失败",
																	Toast.LENGTH_LONG)
																	.show();
														}
													});
												}
													}
													
												} catch (JSONException e) {
													isSyncList = false;
													e.printStackTrace();
												}finally{
													// The activity closes after every reply except a
													// logout. The task started by NetSyncDataSuccess
													// keeps running after finish is called.
													hideProDialog();
													if(!loginFlag1)
														finish();
												}
											
										
									}

								});
					} catch (JSONException e) {
						e.printStackTrace();
						isSyncList = false;
					}

				} else {
					// An upload is already running, so this call only shows a toast and closes.
					Toast.makeText(this, "正在同步中，请稍后", Toast.LENGTH_SHORT)
							.show();
					finish();
				}

			} else {
				// Without a network nothing is sent and the activity closes with the changes still
				// pending.
				Toast.makeText(this, "上传名单失败", Toast.LENGTH_LONG).show();

				finish();
			}
		}

	}

}
