package com.torrovik.mobileguard.ui.privacy.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.List;

import unnamed.CallDetailAdapter;
import unnamed.CallRecord;
import unnamed.DetailChatClickListener;
import unnamed.DetailCloseClickListener;
import unnamed.DetailRefreshClickListener;
import unnamed.PrivacyManager;

/**
 * 一个私密号码的通话明细（extra "number"）：通话次数、清空、发短信
 */
public class PrivacyDetailActivity extends BaseActivity {
	public String number;
	public PrivacyManager privacyManager;
	public List<CallRecord> callRecords;
	public TextView callCountText;
	public ListView callList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_list);
		number = getIntent().getStringExtra("number");
		privacyManager = PrivacyManager.getInstance(getApplicationContext());
		privacyManager.cancelCallNotification();
		PrivacyManager.pendingCalls.clear();
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_list_titlebar);
		String name = privacyManager.getContactName(number);
		titleBar.setTitle("".equals(name) ? number : name);
		titleBar.setLeftButton("", new DetailCloseClickListener(this));
		findViewById(R.id.privacy_list_empty).setVisibility(View.GONE);
		callCountText = (TextView) findViewById(R.id.privacy_list_header);
		callCountText.setVisibility(View.VISIBLE);
		callList = (ListView) findViewById(R.id.privacy_list);
		callRecords = privacyManager.queryCallRecords(number);
		callCountText.setText("累积通话" + callRecords.size() + "次");
		callList.setAdapter(new CallDetailAdapter(this, callRecords));
		findViewById(R.id.privacy_list_bottom).setVisibility(View.VISIBLE);
		findViewById(R.id.privacy_list_input).setVisibility(View.GONE);
		Button chat = (Button) findViewById(R.id.privacy_list_button);
		chat.setText(R.string.privacy_chat);
		chat.setOnClickListener(new DetailChatClickListener(this));
		Button clear = (Button) findViewById(R.id.privacy_list_button2);
		clear.setVisibility(View.VISIBLE);
		clear.setText(R.string.privacy_clear_calls);
		clear.setOnClickListener(new DetailRefreshClickListener(this));
	}
}
