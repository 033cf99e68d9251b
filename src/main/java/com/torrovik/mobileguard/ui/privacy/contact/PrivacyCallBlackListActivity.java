package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlackListClickListener;
import unnamed.BlackListCloseClickListener;
import unnamed.BlackListCommitClickListener;
import unnamed.BlackListLoadRunnable;
import unnamed.CallBlackListAdapter;
import unnamed.CallBlackListItem;
import unnamed.FactoryDialog;
import unnamed.PrivacyContact;
import unnamed.PrivacyManager;

/**
 * 从通话记录选择号码加为私密联系人
 */
public class PrivacyCallBlackListActivity extends BaseActivity {
	public FactoryDialog confirmDialog;
	private List<CallBlackListItem> callLogs = new ArrayList<CallBlackListItem>();
	private CallBlackListAdapter callLogAdapter;
	private ListView callLogList;
	private PrivacyManager contactStore;
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_import_list);
		contactStore = PrivacyManager.getInstance(getApplicationContext());
		((TitleBar) findViewById(R.id.privacy_import_titlebar)).setLeftButton("", new BlackListCloseClickListener(this));
		callLogList = (ListView) findViewById(R.id.privacy_import_list);
		callLogAdapter = new CallBlackListAdapter(this, callLogs);
		callLogList.setAdapter(callLogAdapter);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage(getString(R.string.waiting));
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		new Thread(new BlackListLoadRunnable(this)).start();
		((Button) findViewById(R.id.privacy_import_commit)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 之后的提交只处理选中的号码
				callLogs = callLogAdapter.selectedItems;
				if (callLogs.size() == 0) {
					confirmDialog = new FactoryDialog(PrivacyCallBlackListActivity.this, getString(R.string.cmcc_warm), getString(R.string.add_2_black_fail));
					confirmDialog.setButtonOnClickListener(R.id.btn_left, new BlackListClickListener(PrivacyCallBlackListActivity.this));
					confirmDialog.setButtonOnClickListener(R.id.btn_middle, new BlackListClickListener(PrivacyCallBlackListActivity.this));
				} else {
					confirmDialog = new FactoryDialog(PrivacyCallBlackListActivity.this, getString(R.string.cmcc_warm), getString(R.string.privacy_import_all_record_old));
					confirmDialog.setButtonOnClickListener(R.id.btn_left, new BlackListCommitClickListener(PrivacyCallBlackListActivity.this));
					confirmDialog.setButtonOnClickListener(R.id.btn_middle, new BlackListCommitClickListener(PrivacyCallBlackListActivity.this));
				}
				confirmDialog.show();
			}
		});
	}

	/** 选中的号码加为私密联系人，并转入其已有的短信和通话记录 */
	public void commitSelected() {
		for (CallBlackListItem item : callLogs) {
			PrivacyContact contact = new PrivacyContact();
			contact.name = item.displayName;
			contact.phone = item.phoneNumber;
			contactStore.importContact(contact);
			sendBroadcast(new Intent("com.torrovik.privacy.contact"));
		}
	}

	public static List<CallBlackListItem> getCallLogs(PrivacyCallBlackListActivity a) {
		return a.callLogs;
	}

	public static void setCallLogs(PrivacyCallBlackListActivity a, List<CallBlackListItem> logs) {
		a.callLogs = logs;
	}

	public static CallBlackListAdapter getCallLogAdapter(PrivacyCallBlackListActivity a) {
		return a.callLogAdapter;
	}

	public static void setCallLogAdapter(PrivacyCallBlackListActivity a, CallBlackListAdapter adapter) {
		a.callLogAdapter = adapter;
	}

	public static ListView getCallLogList(PrivacyCallBlackListActivity a) {
		return a.callLogList;
	}

	public static PrivacyManager getContactStore(PrivacyCallBlackListActivity a) {
		return a.contactStore;
	}

	public static ProgressDialog getLoadingDialog(PrivacyCallBlackListActivity a) {
		return a.loadingDialog;
	}
}
