/*
 * Lists the phone's contacts with an alphabetical side index and turns the checked contacts into
 * new contacts or whitelist entries. The "startActivity" extra sets the mode and is kept in start
 * for onClick. In contact mode the picks are returned as a number-keyed map with RESULT_OK.
 * Otherwise they become WhiteListEntity objects that are either returned with code 20 or inserted
 * into WhiteHistoryDal, depending on getNetHeadSettingPhone. Contacts load on a worker thread
 * behind a progress dialog. Touching a letter calls WhiteLetterListViewListener, which scrolls the
 * list, shows the overlay and posts WhiteOverlayThread to hide it later. Both helpers read the
 * package-visible fields mContactList, overlay, handler and overlayThread.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ContactAdapter;
import unnamed.ContactsHelper;
import unnamed.NetContactsManager;
import unnamed.PhoneRegionLookup;

//联系人中添加白名单和为设置的电话中添加新的联系人
public class HarassWhiteFromConstantActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleBar tb;

	/** 字母索引列表 */
	private MyLetterListView letterListView;
	/** 联系人列表视图 */
	ListView mContactList;
	/** 全部联系人数据集合 */
	List<ContactsEntry> contacts = new ArrayList<ContactsEntry>();
	/**
	 * Filled only when whitelist entries are returned to the caller rather than stored locally.
	 */
	ArrayList<WhiteListEntity> calladdconstantlist = new ArrayList<WhiteListEntity>();
	private Button mAdd;
	private WhiteHistoryDal mWhiteListService;
	/** 联系人Adapter */
	ContactAdapter mAdapter;
	/** 进度条 */
	ProgressDialog mPd;
	NetHarassEntryService mNetHarassEntryService;
	/** 手机号码归属地服务、联系人数据服务 */
	private PhoneRegionLookup mRegionsService;
	private NetContactsManager mNetContactDal;
	/**
	 * Created on the main thread in onCreate, so the delayed overlay hide posted through it runs
	 * on the UI thread.
	 */
	Handler handler;
	TextView overlay;
	/**
	 * One shared instance, so removeCallbacks can cancel a pending hide when another letter is
	 * touched.
	 */
	WhiteOverlayThread overlayThread;
	/**
	 * Kept as a field because onClick tests this extra directly to choose contact mode.
	 */
	private String start;
	int callfrom = 2;
	private HashMap<String, NetContectsEntry> insert_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_white);
		mNetHarassEntryService = NetHarassEntryService
				.getInstance(getApplicationContext());
		mWhiteListService = WhiteHistoryDal.getInstance(this);
		mRegionsService = PhoneRegionLookup.getInstance(this);
		mNetContactDal = NetContactsManager.getInstance(this);
		handler = new Handler();
		// Built before initUI because the letter listener created there reads this field.
		overlayThread = new WhiteOverlayThread(this);
		getIntents();
		initUI();
	}

	private void getIntents() {
		Intent intent = getIntent();
		start = intent.getStringExtra("startActivity");
		mAdd = (Button) findViewById(R.id.btn_contact_white_commit);
		if ("HarassContactListActivity".equals(start)) {
			mAdd.setText("添加联系人");
			callfrom = 4;
			insert_list = new HashMap<String, NetContectsEntry>();
		}
	}

	/**
	 * 初始化界面控件
	 */
	private void initUI() {
		tb = (TitleBar) findViewById(R.id.tb);
		mContactList = (ListView) findViewById(R.id.contact_list);

		overlay = (TextView) findViewById(R.id.tv_overlay);
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);

		tb.setOnBackClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		tb.showBackButton();
		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);
		if (mPd != null) {
			if (!mPd.isShowing()) {
				mPd.show();
			}
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					// The filtered load also takes the caller's "listnumber" extra; the else
					// branch ignores callfrom and loads getUnblockedContacts.
					contacts = ContactsHelper.getFilteredContacts(
							HarassWhiteFromConstantActivity.this, callfrom,
							getIntent().getStringArrayListExtra("listnumber"));
				} else {
					contacts = ContactsHelper
							.getUnblockedContacts(HarassWhiteFromConstantActivity.this);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdapter = new ContactAdapter(
								HarassWhiteFromConstantActivity.this, contacts);
						mContactList.setAdapter(mAdapter);
						if (mPd != null) {
							if (mPd.isShowing()) {
								mPd.dismiss();
							}
						}
					}
				});
			}
		}).start();
		// A placeholder adapter over the empty list, so mAdapter exists for onClick before the
		// worker thread replaces it.
		mAdapter = new ContactAdapter(HarassWhiteFromConstantActivity.this,
				contacts);
		mContactList.setAdapter(mAdapter);
		// The listener gets this activity so it can reach the list, overlay, handler and
		// overlayThread.
		letterListView
				.setOnTouchingLetterChangedListener(new WhiteLetterListViewListener(HarassWhiteFromConstantActivity.this));
		// Stays hidden until a letter is first touched.
		overlay.setVisibility(View.INVISIBLE);
		mAdd.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_contact_white_commit: {
			List<ContactsEntry> checkedContacts = mAdapter.checkedContacts;
			if (checkedContacts.size() == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, 0).show();
				// With nothing checked the screen closes at once and returns no result.
				finish();
			} else {
				if ("HarassContactListActivity".equals(start)) {
					NetContectsEntry contact;
					for (ContactsEntry conpact : checkedContacts) {
						contact = new NetContectsEntry();
						contact.setPhoneNum(conpact.getCode());
						contact.setPhoneName(conpact.getName());
						// The contact's code serves as both phone number and map key, so duplicate
						// codes collapse to the last contact.
						insert_list.put(conpact.getCode(), contact);
					}
					Intent starts = new Intent();
					starts.putExtra("insert", insert_list);
					setResult(RESULT_OK, starts);
					Toast.makeText(getApplicationContext(),
							R.string.add_2_contact_success, 0).show();
					finish();
				}else{
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					for (ContactsEntry contact : checkedContacts) {
						WhiteListEntity white = new WhiteListEntity();
						white.setDisplayName(contact.getName());
						white.setPhoneNumber(contact.getCode());
						String location = mRegionsService
								.getRegion(contact.getCode());
						white.setAttribution(location);
						white.setDateTime(System.currentTimeMillis());
						calladdconstantlist.add(white);
					}
					// The class set on this Intent starts nothing; setResult only hands it back as
					// result data, with the custom code 20.
					Intent starts = new Intent(this,
							HarassWhiteListActivity.class);
					starts.putExtra("addwhitelist", calladdconstantlist);
					setResult(20, starts);
				} else {
					for (ContactsEntry contact : checkedContacts) {
						WhiteListEntity white = new WhiteListEntity();
						white.setDisplayName(contact.getName());
						white.setPhoneNumber(contact.getCode());
						String location = mRegionsService
								.getRegion(contact.getCode());
						white.setAttribution(location);
						white.setDateTime(System.currentTimeMillis());
						// Each contact is inserted as soon as it is built, so rows written before
						// a failure stay stored.
						mWhiteListService.insert(white);
					}
				}
				Toast.makeText(getApplicationContext(),
						R.string.add_2_white_success, 0).show();
				finish();}
			}
			break;
		}
		default:
			break;

		}
	}
}
