/*
 * Lets the user type a phone number and an optional name, then either saves it as a white-list
 * entry or hands it back to the calling screen as a contact. The extras choose the mode: a
 * "startActivity" of "HarassContactListActivity" makes it a contact editor that answers through
 * setResult, a "data" entry makes it an editor for that white-list entry, and otherwise it adds
 * one. The commit button runs onClick, which validates, checks the black list, then calls
 * updateItem or add2WhiteList. With the network setting on, white-list changes go back as result
 * lists rather than into WhiteHistoryDal.
 */
package com.torrovik.mobileguard.harass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.NetContactsManager;
import unnamed.FactoryDialog;
import unnamed.PhoneNumbers2;
import unnamed.PhoneRegionLookup;
import unnamed.WhiteListManager;

public class HarassEnterWhiteActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * 电话号码正则表达式
	 */
	private static String REG_EXP;
	private EditText mPhoneNumber;
	private EditText mContactName;
	private TextView ruleTv;
	private Button mAdd;
	WhiteListEntity mItem;
	/**
	 * Copy of the entry as received, filled field by field in initUI, so it keeps the pre-edit
	 * values after updateItem overwrites mItem.
	 */
	private WhiteListEntity OldItem;

	private WhiteHistoryDal mWhiteHistoryDal;
	NetHarassEntryService mNetHarassEntryService;
	WhiteListManager mWhiteHistoryNet;

	private PhoneRegionLookup mRegionUtils;
	private TitleBar tb;
	private HashMap<String, NetContectsEntry> insert_list;
	private NetContectsEntry item_old;
	/** 修改的联系人条目的索引 */
	private int remove_pos;
	private LinearLayout ll_add_despreion;
	/** 启动来源Activity */
	private String start;
	/**
	 * Numbers already in the caller's contact list; a match makes add2OrUpdateInputContacts refuse
	 * the entry.
	 */
	private List<String> hasExitContacts;
	private NetContactsManager mNetContactDal;
	String phoneNumber;
	BlackListManager mBlackHistoryNet;
	BlackHistoryDal blackListService;

	/**
	 * New entries are returned in this list under "addwhitelist", and calljianenterlist carries
	 * the replaced originals under "jianwhitelist", both with result code 20 in network mode.
	 */
	ArrayList<WhiteListEntity> calladdenterlist = new ArrayList<WhiteListEntity>();
	ArrayList<WhiteListEntity> calljianenterlist = new ArrayList<WhiteListEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_white);
		mNetHarassEntryService = NetHarassEntryService
				.getInstance(getApplicationContext());
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
		mWhiteHistoryNet = WhiteListManager.getInstance(this);
		mBlackHistoryNet = BlackListManager.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mNetContactDal = NetContactsManager.getInstance(this);
		// The singletons are fetched first because initUI reads the network setting. getIntents
		// runs after initUI because it writes into the views and may replace the button label that
		// initUI set.
		initUI();
		getIntents();
	}

	/**
	 * 获取intent里的值
	 */
	@SuppressWarnings("unchecked")
	private void getIntents() {

		// 获取跳转该的activity-------假使从HarassContactListActivity 跳转
		// 修改联系人
		Intent intent = getIntent();
		start = intent.getStringExtra("startActivity");
		if ("HarassContactListActivity".equals(start)
		// 必须写成equals因为只要保证调用对象是不为空的，而不保证传进去的值是不为空的
		) {
			// Contact mode only: keep the caller's existing numbers, pre-fill both fields from the
			// "entry" extra when present, and remember the list index.
			hasExitContacts = getIntent().getStringArrayListExtra("listnumber");
			mAdd.setText("添加联系人");
			insert_list = new HashMap<String, NetContectsEntry>();
			item_old = (NetContectsEntry) intent.getSerializableExtra("entry");
			if (item_old != null && item_old.getPhoneNum() != null) {
				mPhoneNumber.setText(item_old.getPhoneNum());
			}
			if (item_old != null && item_old.getPhoneName() != null) {
				mContactName.setText(item_old.getPhoneName());
			}
			remove_pos = intent.getIntExtra("remove", -1);
		}
	}

	/**
	 * initial user interface
	 */
	private void initUI() {
		ll_add_despreion = (LinearLayout) findViewById(R.id.ll_add_despreion);
		mPhoneNumber = (EditText) findViewById(R.id.phone_number);
		mContactName = (EditText) findViewById(R.id.contact_name);
		tb = (TitleBar) findViewById(R.id.tb);
		mAdd = (Button) findViewById(R.id.btn_white_commit);
		ruleTv = (TextView) findViewById(R.id.net_white_input_rule_tv);
		// The setting is read once here to pick the number rule and, in network mode, show its
		// description text.
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			REG_EXP = "^[0-9]{1,}[*]$|[0-9#]{2,}";
			ruleTv.setText(getString(R.string.net_number_describe));
		} else {
			REG_EXP = "[0-9|*|#]+";
		}
		tb.setBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tb.hideRightButton();

		mAdd.setOnClickListener(this);
		// A "data" extra switches to edit mode: the original values are copied into OldItem before
		// the fields are filled, and the button shows the update label.
		mItem = (WhiteListEntity) getIntent()
				.getSerializableExtra("data");
		OldItem = new WhiteListEntity();
		if (mItem != null) {
			OldItem.setDateTime(mItem.getDateTime());
			OldItem.setDisplayName(mItem.getDisplayName());
			OldItem.setAttribution(mItem.getAttribution());
			OldItem.setId(mItem.getId());
			OldItem.setPhoneNumber(mItem.getPhoneNumber());
			mPhoneNumber.setText(mItem.getPhoneNumber());
			mContactName.setText(mItem.getDisplayName());
			mAdd.setText(getResources().getString(
					R.string.update_commit_label));
		}
	}

	/**
	 * 是否合法号码
	 */
	private boolean isLegalNumber(String mobileNumber) {
		// The test reads the phoneNumber field that onClick fills from the number box, so it
		// relies on onClick having run first; null, empty or non-matching text gives false.
		return phoneNumber != null && !"".equals(phoneNumber)
				&& phoneNumber.matches(REG_EXP);
	}

	/**
	 * 更新
	 */
	final void updateItem() {
		// Validates the raw text of the number box; on failure it shows a toast and returns with
		// nothing changed.
		String phoneNumber = mPhoneNumber.getText().toString();
		if (phoneNumber == null || "".equals(phoneNumber)
				|| !phoneNumber.matches(REG_EXP)) {
			Toast.makeText(getApplicationContext(),
					R.string.check_intercept_phone_number, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		String name = mContactName.getText().toString();
		WhiteListEntity data = new WhiteListEntity();
		// An empty name is stored as a single backspace character rather than an empty string,
		// both here and in mItem.
		data.setDisplayName(TextUtils.isEmpty(name) ? "\b" : name);
		data.setPhoneNumber(phoneNumber);
		data.setAttribution(mRegionUtils.getRegion(phoneNumber));
		data.setDateTime(System.currentTimeMillis());

		mItem.setPhoneNumber(phoneNumber);
		mItem.setDisplayName(TextUtils.isEmpty(name) ? "\b" : name);
		mItem.setAttribution(mRegionUtils.getRegion(phoneNumber));
		mItem.setDateTime(System.currentTimeMillis());
		// Network mode returns the new entry together with OldItem so the caller can swap them.
		// Local mode rewrites the stored row only when the original number is still present in
		// WhiteHistoryDal.
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			calladdenterlist.add(data);
			calljianenterlist.add(OldItem);
			Intent intent = new Intent();
			intent.putExtra("addwhitelist", calladdenterlist);
			intent.putExtra("jianwhitelist", calljianenterlist);
			setResult(20, intent);
			finish();
		} else {
			if (mWhiteHistoryDal.exits(OldItem.getPhoneNumber())) {
				mWhiteHistoryDal.update(mItem);
			}
		}

		Toast.makeText(getApplicationContext(), R.string.update_success,
				Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * 添加白名单
	 */
	final void add2WhiteList() {
		WhiteListEntity data = new WhiteListEntity();
		String phoneNumber = mPhoneNumber.getText().toString();
		if (!isLegalNumber(phoneNumber)) {
			Toast.makeText(getApplicationContext(),
					R.string.check_intercept_phone_number, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		data.setPhoneNumber(phoneNumber);
		// The name is stored as typed, even when empty, unlike in updateItem.
		data.setDisplayName(mContactName.getText().toString());
		data.setAttribution(mRegionUtils.getRegion(phoneNumber));
		data.setDateTime(System.currentTimeMillis());
		// Network mode returns the accumulated list with code 20 for the caller to apply;
		// otherwise the entry goes straight into WhiteHistoryDal. Both paths show a toast and
		// close.
		if (mNetHarassEntryService.getNetHeadSettingPhone()) {
			calladdenterlist.add(data);
			Intent intent = new Intent(this, HarassWhiteListActivity.class);
			intent.putExtra("addwhitelist", calladdenterlist);
			setResult(20, intent);
			Toast.makeText(getApplicationContext(),
					R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			mWhiteHistoryDal.insert(data);
			Toast.makeText(getApplicationContext(),
					R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
			finish();
		}

	}

	/**
	 * 添加或修改网络联系人
	 */
	private void add2OrUpdateInputContacts() {
		HashMap<String, NetContectsEntry> updata_old_items = new HashMap<String, NetContectsEntry>();
		NetContectsEntry get_entry = new NetContectsEntry();

		String phoneNum = mPhoneNumber.getText().toString();

		if (isLegalNumber(phoneNum)) {

			// A number already in the caller's list is rejected with a toast, and the screen stays
			// open.
			if (hasExitContacts != null && hasExitContacts.size() > 0) {
				if (hasExitContacts.contains(phoneNum)) {
					Toast.makeText(getApplicationContext(), "该号码已存在于联系人",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}

			get_entry.setPhoneNum(phoneNum);
			get_entry.setPhoneName(mContactName.getText().toString());
			Intent intent = new Intent();
			// 如果是新添加联系人
			if (item_old == null) {
				updata_old_items.put(phoneNum, get_entry);
				intent.putExtra("insert", updata_old_items);
				setResult(RESULT_OK, intent);
			} else if (item_old != null) {
				intent.putExtra("old", item_old);
				intent.putExtra("update", get_entry);
				intent.putExtra("remove", remove_pos);
				setResult(1, intent);
			}
			finish();
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.check_intercept_phone_number, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onClick(View v) {
		// Set before anything else so that isLegalNumber sees the current text.
		phoneNumber = mPhoneNumber.getText().toString();
		switch (v.getId()) {
		case R.id.btn_white_commit:
			/* 加白 */
			if ("HarassContactListActivity".equals(start)) {
				add2OrUpdateInputContacts();
			} else {
				blackListService = BlackHistoryDal
						.getInstance(HarassEnterWhiteActivity.this);
				if (isLegalNumber(PhoneNumbers2
						.removeSeparators(phoneNumber))) {
					Object exitNumer = null;
					// The black-list lookup uses the network manager or the local BlackHistoryDal,
					// depending on the setting; only a hit changes the flow.
					if (mNetHarassEntryService.getNetHeadSettingPhone()) {
						exitNumer = mBlackHistoryNet.findEntry(phoneNumber);
					} else {
						exitNumer = blackListService
								.getByPhoneNumber(phoneNumber);
					}
					if (exitNumer != null) {
						if (mNetHarassEntryService.getNetHeadSettingPhone()) {
							// In network mode a number already on the black list is not added; the
							// user only gets a long toast.
							Toast
							.makeText(
									getApplicationContext(),
									R.string.harass_net_addwhitle_hint,
									Toast.LENGTH_LONG).show();
						} else {
							// Locally the user confirms in a dialog. The left button saves the
							// white-list entry and then deletes the number from the black list,
							// moving it from one list to the other. The middle button just closes
							// the dialog.
							final FactoryDialog ask = new FactoryDialog(
									HarassEnterWhiteActivity.this,
									getString(R.string.cmcc_warm),
									getString(R.string.harass_already_exsit_in_black));
							ask.setButtonOnClickListener(R.id.btn_left,
									new OnClickListener() {

										@Override
										public void onClick(View v) {
											ask.dismiss();
											if (mItem != null) {
												updateItem();
											} else {
												add2WhiteList();
											}
											if (mNetHarassEntryService
													.getNetHeadSettingPhone()) {
												mBlackHistoryNet
														.deleteEntry(phoneNumber);
											} else {
												blackListService
														.deleteByNumber(phoneNumber);
											}
										}
									});
							ask.setButtonOnClickListener(R.id.btn_middle,
									new OnClickListener() {

										@Override
										public void onClick(View v) {
											ask.dismiss();
										}
									});
							ask.show();
						}
					} else {
						// The number is not on the black list: edit when a "data" entry came in,
						// otherwise add.
						if (mItem != null) {
							updateItem();
						} else {
							add2WhiteList();
						}
					}
				} else {
					Toast.makeText(getApplicationContext(),
							R.string.check_intercept_phone_number,
							Toast.LENGTH_SHORT).show();
				}

			}
			break;

		default:
			break;
		}
	}
}
