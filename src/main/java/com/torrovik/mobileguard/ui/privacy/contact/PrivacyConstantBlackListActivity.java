package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConstantBlackListAdapter;
import unnamed.ConstantBlackListClickListener;
import unnamed.ConstantBlackListCloseClickListener;
import unnamed.ConstantBlackListCommitClickListener;
import unnamed.ConstantBlackListItem;
import unnamed.ConstantBlackListLoadRunnable;
import unnamed.ConstantHideOverlayRunnable;
import unnamed.ConstantLetterChangeListener;
import unnamed.FactoryDialog;
import unnamed.PrivacyContact;
import unnamed.PrivacyManager;

/**
 * 从系统联系人选择号码加为私密联系人（已是私密联系人的不列出）
 */
public class PrivacyConstantBlackListActivity extends BaseActivity {
	public FactoryDialog confirmDialog;
	private List<ConstantBlackListItem> contacts = new ArrayList<ConstantBlackListItem>();
	private List<PrivacyContact> privacyContacts;
	private ConstantBlackListAdapter contactAdapter;
	private ListView contactList;
	private PrivacyManager contactStore;
	private ProgressDialog loadingDialog;
	private Handler handler = new Handler();
	private Runnable hideOverlayRunnable = new ConstantHideOverlayRunnable(this, (byte) 0);
	private TextView letterOverlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_import_list);
		contactStore = PrivacyManager.getInstance(getApplicationContext());
		((TitleBar) findViewById(R.id.privacy_import_titlebar)).setLeftButton("", new ConstantBlackListCloseClickListener(this));
		contactList = (ListView) findViewById(R.id.privacy_import_list);
		letterOverlay = (TextView) findViewById(R.id.privacy_import_overlay);
		MyLetterListView letters = (MyLetterListView) findViewById(R.id.privacy_import_letters);
		letters.setVisibility(View.VISIBLE);
		letters.setOnTouchingLetterChangedListener(new ConstantLetterChangeListener(this, (byte) 0));
		contactAdapter = new ConstantBlackListAdapter(this, contacts);
		contactList.setAdapter(contactAdapter);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage(getString(R.string.waiting));
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		new Thread(new ConstantBlackListLoadRunnable(this)).start();
		findViewById(R.id.privacy_import_commit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 之后的提交只处理选中的联系人
				contacts = contactAdapter.selectedItems;
				if (contacts.size() == 0) {
					confirmDialog = new FactoryDialog(PrivacyConstantBlackListActivity.this, getString(R.string.cmcc_warm), getString(R.string.add_2_black_fail));
					confirmDialog.setButtonOnClickListener(R.id.btn_left, new ConstantBlackListClickListener(PrivacyConstantBlackListActivity.this));
					confirmDialog.setButtonOnClickListener(R.id.btn_middle, new ConstantBlackListClickListener(PrivacyConstantBlackListActivity.this));
				} else {
					confirmDialog = new FactoryDialog(PrivacyConstantBlackListActivity.this, getString(R.string.cmcc_warm), getString(R.string.privacy_import_all_record_old));
					confirmDialog.setButtonOnClickListener(R.id.btn_left, new ConstantBlackListCommitClickListener(PrivacyConstantBlackListActivity.this));
					confirmDialog.setButtonOnClickListener(R.id.btn_middle, new ConstantBlackListCommitClickListener(PrivacyConstantBlackListActivity.this));
				}
				confirmDialog.show();
			}
		});
	}

	/** 选中的联系人加为私密联系人，并转入其已有的短信和通话记录（number 为名称，label 为号码） */
	public void commitSelected() {
		for (ConstantBlackListItem item : contacts) {
			PrivacyContact contact = new PrivacyContact();
			contact.name = item.number;
			contact.phone = item.label;
			contactStore.importContact(contact);
			sendBroadcast(new Intent("com.torrovik.privacy.contact"));
		}
	}

	public static List<ConstantBlackListItem> getContacts(PrivacyConstantBlackListActivity a) {
		return a.contacts;
	}

	public static void setContacts(PrivacyConstantBlackListActivity a, List<ConstantBlackListItem> contacts) {
		a.contacts = contacts;
	}

	public static void setPrivacyContacts(PrivacyConstantBlackListActivity a, List<PrivacyContact> contacts) {
		a.privacyContacts = contacts;
	}

	public static ConstantBlackListAdapter getContactAdapter(PrivacyConstantBlackListActivity a) {
		return a.contactAdapter;
	}

	public static void setContactAdapter(PrivacyConstantBlackListActivity a, ConstantBlackListAdapter adapter) {
		a.contactAdapter = adapter;
	}

	public static ListView getContactList(PrivacyConstantBlackListActivity a) {
		return a.contactList;
	}

	public static PrivacyManager getContactStore(PrivacyConstantBlackListActivity a) {
		return a.contactStore;
	}

	public static ProgressDialog getLoadingDialog(PrivacyConstantBlackListActivity a) {
		return a.loadingDialog;
	}

	public static Handler getHandler(PrivacyConstantBlackListActivity a) {
		return a.handler;
	}

	public static Runnable getHideOverlayRunnable(PrivacyConstantBlackListActivity a) {
		return a.hideOverlayRunnable;
	}

	public static TextView getLetterOverlay(PrivacyConstantBlackListActivity a) {
		return a.letterOverlay;
	}
}
