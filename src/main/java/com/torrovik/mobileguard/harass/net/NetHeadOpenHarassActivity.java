/*
 * Takes a service password and sends a one-way SMS to a fixed short number. The SMS holds a fixed
 * command prefix followed by the password. After sending it shows a toast and closes the screen;
 * no sending or delivery result is tracked.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.DeviceInfo;
import unnamed.FinishClickListener7;

public class NetHeadOpenHarassActivity extends Activity implements View.OnClickListener
{
	private TitleBar titleBar;
	private EditText passwordEdit;
	private Button openButton;
	private ImageView clearView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_harass_net_setpass);
		
		initView();
	}

	/**
	 * 初始化
	 */
	private void initView()
	{
		titleBar = (TitleBar) findViewById(R.id.tb);
		passwordEdit = (EditText) findViewById(R.id.password_send);
		openButton = (Button) findViewById(R.id.btn_open);
		clearView = (ImageView) findViewById(R.id.clear_imageview);
		
		openButton.setOnClickListener(this);
		clearView.setOnClickListener(this);
		
		titleBar.setOnBackClickListener(new FinishClickListener7(NetHeadOpenHarassActivity.this));
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_open:
			monitorEdit();
			break;
		case R.id.clear_imageview:
			passwordEdit.setText(""); // 清空文本框
			break;
		default:
			break;
		}
	}

	
	//校验密码长度（6到8位）后发送开通短信
	private void monitorEdit() 
	{
		String passNumber = passwordEdit.getText().toString();
		if (passNumber.equalsIgnoreCase("") && passNumber == null) {
			Toast.makeText(NetHeadOpenHarassActivity.this, "请输入6的密码", Toast.LENGTH_SHORT).show();
		} else {
			// Lengths 6 to 8 inclusive are accepted: "1234567" (7) goes through, while "12345" (5)
			// or a nine-character input shows the error toast.
			int length = passNumber.length();
			if (length >= 6 && length <= 8) {
				//判断是否插入Sim卡
				if (DeviceInfo.getImsi(this) == null) {
					Toast.makeText(NetHeadOpenHarassActivity.this, "请插入SIM卡", Toast.LENGTH_SHORT).show();
				} else {
						// The toast is shown before the send call, and the activity finishes right
						// after it.
						Toast.makeText(NetHeadOpenHarassActivity.this, "开通请求已发送", Toast.LENGTH_SHORT).show();
						sendOpenSms("KTLHGJ#", passNumber);
						finish();
				}
			} else {
				Toast.makeText(NetHeadOpenHarassActivity.this, "请输入6位的密码", Toast.LENGTH_SHORT).show();
			}
		}
	}
	

	/**
	 * 发送开通短信
	 * 
	 * @param tip  短信指令
	 * @param pass 服务密码
	 *
	 */
	public static void sendOpenSms(String tip, String pass)
	{
		// The prefix and password are joined with no separator; for example, prefix "AB#" and
		// password "123456" give "AB#123456". Passing null for both PendingIntents means no sent
		// or delivery callback comes back.
		StringBuffer sb = new StringBuffer(tip).append(pass);
		SmsManager.getDefault().sendTextMessage("10086", null, sb.toString(), null, null);
	}

	
}
