/*
 * Collects a new six-digit password and, once it passes the checks in onClick, asks the user to
 * confirm a reset sent by SMS. onCreate binds the title bar, the password field, its clear icon
 * and the reset button, and routes both controls to onClick. The reset branch checks the text in
 * order: its length, that an IMSI can be read, and then the six-digit pattern, stopping at the
 * first failure with a toast. Only after all three pass does it build a dialog. The dialog's left
 * button hands the password and this activity to ForgetPasswordConfirmClick, and its middle button
 * dismisses it.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.regex.Pattern;

import unnamed.DeviceInfo;
import unnamed.DismissClick;
import unnamed.FactoryDialog;
import unnamed.FinishClick;
import unnamed.ForgetPasswordConfirmClick;

public class NetHarassForgetPasswordActivity extends Activity implements View.OnClickListener {

	//密码正则表达式
	private static String passwordPattern = "\\d{6}";
	//标题栏
	private TitleBar titleBar;
	//新密码话句柄
	private EditText newPasswordEdit;
	//清楚密码按钮
	private ImageView clearButton;
	//确定按钮
	private Button resetButton;
	
	/**
	 * 发送短信方法
	 */
	private void sendSMS() {
		
		// Builds a send-to intent for number 10086, pinned to the com.android.mms package, with
		// the message body prefilled; this opens a compose screen rather than sending directly.
		Uri smsUri = Uri.parse("smsto:10086");
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
				smsUri);
		intent.setPackage("com.android.mms");
		//重置密码短信指令
		String encryptCode = "KTLHGJ#";
		intent.putExtra("sms_body", encryptCode);
		startActivity(intent);
	}
	
	/**
	 * 屏幕内控件的点击事件入口
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.old_clear:
			newPasswordEdit.setText("");
			break;
		case R.id.btn_reset:
			String password = newPasswordEdit.getText().toString();
			if (password.equalsIgnoreCase("") && password == null) {
				Toast.makeText(NetHarassForgetPasswordActivity.this,
						"请输入6的密码", Toast.LENGTH_SHORT).show();
				return;
			} else {
				int textLength = password.length();
				// Input of 6 to 8 characters passes this check, and the six-digit pattern below
				// then narrows it, so "1234567" gets through here but is rejected there.
				if (textLength < 6 || textLength > 8) {
					Toast.makeText(NetHarassForgetPasswordActivity.this,
							"请输入6位的密码", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// A null IMSI is taken to mean there is no SIM card, and the flow stops before any
			// dialog is shown.
			String phone = DeviceInfo.getImsi(NetHarassForgetPasswordActivity.this);
			if (phone == null) {
				Toast.makeText(NetHarassForgetPasswordActivity.this,
						"请插入SIM卡", Toast.LENGTH_SHORT).show();
				return;
			}
			//密码正则表达式验证
			Pattern pattern = Pattern.compile(passwordPattern);
			if (!pattern.matcher(password).matches()) {
				Toast.makeText(NetHarassForgetPasswordActivity.this,
						"请输入正确的新密码", Toast.LENGTH_SHORT).show();
				return;
			}

			//短信重置密码提示框
			FactoryDialog forgetDialog = new FactoryDialog(this);
			forgetDialog.setTitle(this.getString(R.string.cmcc_warm));
			forgetDialog.setMsg("点击确认后，会自动发送重置密码短信到10086");
			forgetDialog.setButtonOnClickListener(R.id.btn_left, new ForgetPasswordConfirmClick(NetHarassForgetPasswordActivity.this, forgetDialog, password,NetHarassForgetPasswordActivity.this));
			forgetDialog.setButtonOnClickListener(R.id.btn_middle, new DismissClick(this,forgetDialog));
		
			forgetDialog.show();
			
			break;
		default:
			break;
		}
	}
	/**
	 * 设置相关参数，和各控件的初始化和事件监听。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_net_harass_forget_password);
		titleBar = (TitleBar) findViewById(R.id.tb);
		newPasswordEdit = (EditText)findViewById(R.id.new_password_et);
		clearButton = (ImageView)findViewById(R.id.old_clear);
		resetButton = (Button)findViewById(R.id.btn_reset);
		titleBar.setOnBackClickListener(new FinishClick(this));
		titleBar.setupDefault();
		clearButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}
	
}
