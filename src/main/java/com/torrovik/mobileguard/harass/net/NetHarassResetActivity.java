/*
 * Lets the user change the password for the number kept by NetHarassEntryService by posting the
 * old and new passwords to a remote endpoint. onCreate fetches the service first. initView then
 * binds the widgets, wires every clear icon and button to onClick, and shows the stored number.
 * The open button checks the three fields in a fixed order, stopping at the first failure with a
 * toast, and then checks the network. With a connection it shows a waiting dialog, builds a JSON
 * request and posts it through CloudSyncClient with a ResetResponseHandler.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloudSyncClient;
import unnamed.HarassRequestBuilder;
import unnamed.NetworkUtils;
import unnamed.ObjectTracer;
import unnamed.RequestParams;
import unnamed.ResetFinishClick;
import unnamed.ResetResponseHandler;
import unnamed.ResponseCodec;

public class NetHarassResetActivity extends Activity implements View.OnClickListener{

	//密码正则表达式
	private static String passwordPattern = "\\d{6}";
	//等待页框
	private ProgressDialog mProgressDialog;
	//标题栏
	private TitleBar titleBar;
	//手机号码话句柄
	private TextView phoneText;
	//原密码句柄
	private EditText oldPasswordEdit;
	//新密码句柄
	private EditText newPasswordEdit;
	//确认密码句柄
	private EditText surePasswordEdit;
	//清除原密码按钮
	private ImageView oldClearIcon;
	//清除新密码按钮
	private ImageView newClearIcon;
	//清除确认密码按钮
	private ImageView sureClearIcon;
	//取消按钮
	private Button cancelButton;
	//开启按钮
	private Button openButton;
	//sqilite 记录对象
	private NetHarassEntryService service;
	
	/**
	 * Read from the service in initView, shown in phoneText, and sent as the request's phone
	 * field.
	 */
	private String phoneNumber;
	
	
	/**
	 * 部分内容控件控制隐藏弹出框
	 */
	
	public static void hideDialog(NetHarassResetActivity netHarassActivity) {
		// Static entry point so that code outside the class can close the waiting dialog of a
		// given instance.
		netHarassActivity.dismissDialog();
	}
	
	/**
	 * 关闭弹出框
	 */
	private void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	/**
	 * 初始化弹出框
	 */
	private void initDialog() {
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getResources().getString(R.string.waiting));
		// Not cancelable, so the waiting dialog stays up until dismissDialog runs.
		mProgressDialog.setCancelable(false);

	}
	
	/**
	 * 布局初始化等界面控件工作
	 */
	private void initView() {
		initDialog();
		titleBar = (TitleBar)findViewById(R.id.tb);
		phoneText = (TextView)findViewById(R.id.phone_text);
		oldPasswordEdit = (EditText)findViewById(R.id.old_password);
		newPasswordEdit = (EditText)findViewById(R.id.new_password);
		surePasswordEdit = (EditText)findViewById(R.id.sure_password);
		oldClearIcon = (ImageView)findViewById(R.id.old_clear);
		newClearIcon = (ImageView)findViewById(R.id.new_clear);
		sureClearIcon = (ImageView)findViewById(R.id.sure_clear);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		openButton = (Button)findViewById(R.id.btn_open);
		
		oldClearIcon.setOnClickListener(this);
		newClearIcon.setOnClickListener(this);
		sureClearIcon.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		openButton.setOnClickListener(this);
		titleBar.setOnBackClickListener(new ResetFinishClick(this));
		// Needs service to be set already, which is why onCreate assigns it before calling
		// initView.
		phoneNumber = service.getNetHeadPhoneCall();
		phoneText.setText(phoneNumber);
	}
	
	/*
	 * 显示dialog
	 */
	private void showDialog() {
		// The null and isShowing checks mean repeated taps show the dialog only once.
		if (mProgressDialog != null && !mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * 事件监听入口
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.old_clear :
			oldPasswordEdit.setText("");
			break;
		case R.id.new_clear :
			newPasswordEdit.setText("");
			break;
		case R.id.sure_clear :
			surePasswordEdit.setText("");
			break;
		case R.id.btn_cancel :
			finish();
			break;
		case R.id.btn_open :
			String oldPassword = oldPasswordEdit.getText().toString();
			String newPassword = newPasswordEdit.getText().toString();
			String surePassword = surePasswordEdit.getText().toString();
			//旧密码验证
			if(oldPassword != null && !oldPassword.equalsIgnoreCase("")){
				
			}else{
				// Each field only has to be non-empty at this stage; the old password gets no
				// pattern check below, so any non-empty text is sent.
				Toast.makeText(NetHarassResetActivity.this, "请输入旧密码", Toast.LENGTH_SHORT).show();
				return;
			}
			//新密码验证
			if(newPassword != null && !newPassword.equalsIgnoreCase("")){
				
			}else{
				Toast.makeText(NetHarassResetActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
				return;
			}
			//重复密码验证
			if(surePassword != null && !surePassword.equalsIgnoreCase("")){
				
			}else{
				Toast.makeText(NetHarassResetActivity.this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Pattern pattern = Pattern.compile(passwordPattern);
			Matcher oldMatcher = pattern.matcher(oldPassword);
			Matcher newMatcher = pattern.matcher(newPassword);
			Matcher sureMatcher = pattern.matcher(surePassword);
			// Both new entries must be exactly six digits: "123456" passes, while "12345" and
			// "12345a" fail.
			if(!newMatcher.matches()){
				Toast.makeText(NetHarassResetActivity.this, "请输入正确的新密码", Toast.LENGTH_SHORT).show();
				return;
			}
			if(!sureMatcher.matches()){
				Toast.makeText(NetHarassResetActivity.this, "请输入正确的新密码", Toast.LENGTH_SHORT).show();
				return;
			}
			// For digit-only strings equalsIgnoreCase acts like equals, so "123456" and "123465"
			// are rejected here.
			if(!newPassword.equalsIgnoreCase(surePassword)){
				Toast.makeText(NetHarassResetActivity.this, "请确保二次输入的密码一致", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// 网络判断
			if (NetworkUtils.isNetworkAvailable(NetHarassResetActivity.this)) {
				// 网络通畅
				showDialog();

				try {
					CloudSyncClient client = CloudSyncClient.getInstance();
					String phone = this.phoneNumber;
					// The handler holds this activity. With the non-cancelable dialog already
					// shown, closing it is left to code outside this method, such as hideDialog.
					ResetResponseHandler handler = new ResetResponseHandler(this);
					// 组装重置密码请求
					JSONObject object = new JSONObject();
					object.put("phone", phone);
					object.put("oldpassword", oldPassword);
					// The confirmation value is sent; the check above ensures it equals
					// newPassword.
					object.put("newpassword", surePassword);
					object.put("time", HarassRequestBuilder.formatLoginTimeStamp(this));
					object.put("UUID", 140);
					ObjectTracer.clearTraces();
					// The JSON text is encoded by ResponseCodec as utf-8 and posted as the single
					// jsonStringAndroid form parameter.
					String encoded = ResponseCodec.encode(object.toString(), "utf-8");
					RequestParams params = new RequestParams();
					params.put("jsonStringAndroid", encoded);
					client.httpClient.post("http://safe.example:10453/CallManager2.0/Cloud/getAndroidResult",
							params, handler);
				} catch (JSONException e) {
					e.printStackTrace();
					// No request was sent, so the dialog shown above is closed here instead of
					// being left open.
					dismissDialog();
				}
			} else {
				Toast.makeText(this, "请检查您的网络", Toast.LENGTH_SHORT).show();
				return;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_harass_net_reset);
		service = NetHarassEntryService.getInstance(NetHarassResetActivity.this); 
		initView();
	}

	
}
