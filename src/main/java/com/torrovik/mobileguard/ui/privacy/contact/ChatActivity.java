package com.torrovik.mobileguard.ui.privacy.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatCloseClickListener;
import unnamed.ChatRefreshListener;
import unnamed.ChatSendClickListener;
import unnamed.PasswordStore;
import unnamed.PrivacyManager;
import unnamed.PrivacySmsListAdapter;
import unnamed.SmsMessage2;

/**
 * 与一个私密号码的短信对话（extra "number"）：查看与发送
 */
public class ChatActivity extends BaseActivity {
	public String phoneNumber;
	public String contactName;
	public List<SmsMessage2> messages = new ArrayList<SmsMessage2>();
	public PrivacyManager messageStore;
	private PrivacySmsListAdapter adapter;
	private EditText inputEdit;
	private ListView messageList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_list);
		messageStore = PrivacyManager.getInstance(getApplicationContext());
		phoneNumber = getIntent().getStringExtra("number");
		contactName = messageStore.getContactName(phoneNumber);
		if ("".equals(contactName)) {
			contactName = phoneNumber;
		}
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_list_titlebar);
		titleBar.setTitle(contactName);
		titleBar.setLeftButton("", new ChatCloseClickListener(this));
		findViewById(R.id.privacy_list_empty).setVisibility(View.GONE);
		findViewById(R.id.privacy_list_bottom).setVisibility(View.VISIBLE);
		inputEdit = (EditText) findViewById(R.id.privacy_list_input);
		Button send = (Button) findViewById(R.id.privacy_list_button);
		send.setText(R.string.privacy_send);
		send.setOnClickListener(new ChatSendClickListener(this));
		messageList = (ListView) findViewById(R.id.privacy_list);
		reloadMessages(this);
		adapter = new PrivacySmsListAdapter(this, messages);
		messageList.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		messageStore.cancelSmsNotification();
		PrivacyManager.pendingSms.clear();
		messageStore.setSmsListener(new ChatRefreshListener(this));
		PasswordStore.getInstance(this).putValue(PasswordStore.KEY, phoneNumber);
	}

	@Override
	protected void onPause() {
		super.onPause();
		messageStore.setSmsListener(null);
		PasswordStore.getInstance(this).putValue(PasswordStore.KEY, "");
	}

	public static PrivacySmsListAdapter getAdapter(ChatActivity a) {
		return a.adapter;
	}

	public static EditText getInputEdit(ChatActivity a) {
		return a.inputEdit;
	}

	public static ListView getMessageList(ChatActivity a) {
		return a.messageList;
	}

	public static void reloadMessages(ChatActivity a) {
		a.messages.clear();
		a.messages.addAll(a.messageStore.queryAllSms(a.phoneNumber));
	}
}
