package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.FactoryDialog;
import unnamed.MessageCloseClickListener;
import unnamed.MessageItemClickListener;
import unnamed.MessageItemLongClickListener;
import unnamed.MessageLoadTask;
import unnamed.MessageRefreshCallback;
import unnamed.MessageReloadRunnable;
import unnamed.PrivacyContact;
import unnamed.PrivacyManager;
import unnamed.PrivacySmsListAdapter;
import unnamed.SmsMessage2;

/**
 * 私密短信：每个号码一行（最新一条），点开进入对话，长按删除
 */
public class PrivacyMsgActivity extends BaseActivity {
	public List<SmsMessage2> messages = new ArrayList<SmsMessage2>();
	public PrivacySmsListAdapter adapter;
	public PrivacyManager messageManager;
	public View emptyView;
	private String selectedNumber;
	private boolean reloadNeeded = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_list);
		messageManager = PrivacyManager.getInstance(getApplicationContext());
		messageManager.cancelSmsNotification();
		PrivacyManager.pendingSms.clear();
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_list_titlebar);
		titleBar.setTitle(getString(R.string.privacy_tab_sms));
		titleBar.setLeftButton("", new MessageCloseClickListener(this));
		emptyView = findViewById(R.id.privacy_list_empty);
		ListView list = (ListView) findViewById(R.id.privacy_list);
		loadMessages(this);
		adapter = new PrivacySmsListAdapter(this, messages);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new MessageItemClickListener(this));
		list.setOnItemLongClickListener(new MessageItemLongClickListener(this));
		messageManager.setSmsListener(new MessageRefreshCallback(this));
		if (messages.size() > 0) {
			emptyView.setVisibility(View.GONE);
		}
		reloadNeeded = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		messageManager.setSmsListener(new MessageRefreshCallback(this));
		new MessageReloadRunnable(this).run();
	}

	@Override
	protected void onPause() {
		messageManager.setSmsListener(null);
		super.onPause();
	}

	/** 1：删除所选号码全部私密短信的确认 */
	@Override
	public Dialog onCreateDialog(int id) {
		final FactoryDialog dialog = new FactoryDialog(this, getString(R.string.cmcc_warm), getString(R.string.privacy_sms_delete));
		dialog.setButtonText(R.id.btn_left, getString(R.string.privacy_yes));
		dialog.setButtonText(R.id.btn_middle, getString(R.string.privacy_no));
		dialog.setButtonVisibility(R.id.btn_right, false);
		dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				new MessageLoadTask(PrivacyMsgActivity.this).execute();
			}
		});
		dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	public static String getSelectedNumber(PrivacyMsgActivity a) {
		return a.selectedNumber;
	}

	public static void setSelectedNumber(PrivacyMsgActivity a, String number) {
		a.selectedNumber = number;
	}

	/** 每个私密联系人取最新的一条短信 */
	public static void loadMessages(PrivacyMsgActivity a) {
		List<SmsMessage2> latest = new ArrayList<SmsMessage2>();
		for (PrivacyContact contact : a.messageManager.getPrivacyContacts()) {
			List<SmsMessage2> all = a.messageManager.queryAllSms(contact.phone);
			if (all.size() > 0) {
				latest.add(all.get(all.size() - 1));
			}
		}
		a.messages = latest;
	}

	public static boolean isReloadNeeded(PrivacyMsgActivity a) {
		return a.reloadNeeded;
	}

	public static void setReloadNeeded(PrivacyMsgActivity a, boolean needed) {
		a.reloadNeeded = needed;
	}
}
