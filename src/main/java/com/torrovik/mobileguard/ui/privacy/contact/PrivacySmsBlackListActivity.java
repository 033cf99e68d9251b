/*
 * Lets the user pick entries from recent SMS records and move those numbers into the privacy
 * contact list. onCreate fetches the singleton managers and calls initUI. initUI shows a
 * non-cancelable progress dialog, starts BlackListLoadRunnable2 on a background thread and binds
 * SmsSelectAdapter. The commit button reads the adapter's selected items. An empty selection shows
 * a toast and closes the screen; otherwise confirmation dialog 1 is shown and its listener acts.
 * The static accessors expose private fields to the helper classes that are built with this
 * activity.
 */
package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlackListButtonClickListener;
import unnamed.BlackListCloseClickListener2;
import unnamed.BlackListDialogClickListener;
import unnamed.BlackListLoadRunnable2;
import unnamed.CallAndSmsDao;
import unnamed.FactoryDialog;
import unnamed.PhoneRegionLookup;
import unnamed.PrivacyContact;
import unnamed.PrivacyManager;
import unnamed.SmsSelectAdapter;
import unnamed.SmsRecord;

/**
 * 添加最近联系人 加入联系人黑名单
 */
public class PrivacySmsBlackListActivity extends BaseActivity implements View.OnClickListener {
	private Button commitButton;                                          //添加确定button
	private CallAndSmsDao recordManager; //短信和通话记录管理类
	private ListView smsList;
	private PrivacyManager privacyManager; //黑名单数据库管理类
	private SmsSelectAdapter smsAdapter;   //最近消息适配器
	private TitleBar titleBar;
	private ProgressDialog progressDialog; //进度条

	private PhoneRegionLookup regionLookup;
	
	private List<SmsRecord> selectedMessages = new ArrayList<SmsRecord>(); //黑名单记录列表
	
	
	public FactoryDialog warningDialog = null; //确认按钮弹出框
	/**
	 * These listeners are created during field initialization, before onCreate runs. Dialog 0 uses
	 * the first listener and dialog 1 uses the second.
	 */
	public View.OnClickListener addConfirmListener = new BlackListDialogClickListener(this);
	public View.OnClickListener importConfirmListener = new BlackListButtonClickListener(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacysmsblacklist);
		regionLookup = PhoneRegionLookup.getInstance(this);
		privacyManager = PrivacyManager.getInstance(this);//黑名单数据库管理类
		recordManager = CallAndSmsDao.getInstance(this);//最新联系人记录管理类
		commitButton = (Button) findViewById(R.id.btn_from_sms_commit);
		// The button must be looked up before initUI, because initUI sets its text and click
		// listener.
		initUI();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_from_sms_commit:  //确定按钮
			// This replaces the list given to the adapter in initUI with the adapter's own
			// selection list. addSelectedToBlackList later iterates over this list.
			selectedMessages = smsAdapter.selectedItems; //获得已选的联系人
			if (selectedMessages.size() == 0) {		// 如果没有选择联系人直接结束
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				finish();
			}
			else{
			    // A new dialog is built on every press and replaces warningDialog.
			    createDialog(1).show();	//点击确定之后显示确认框
			}
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids other than 0 and 1 return whatever warningDialog already holds, which is null if no
		// dialog was built yet.
		return createDialog(id);
	}

	private FactoryDialog createDialog(int id) {
		switch (id) {
		case 0: //添加确认对话框
			warningDialog = new FactoryDialog(PrivacySmsBlackListActivity.this, getString(R.string.cmcc_warm),
					getString(R.string.add_besides_white));

			// The left and middle buttons share one listener.
			warningDialog.setButtonOnClickListener(R.id.btn_left,
					addConfirmListener);
			warningDialog.setButtonOnClickListener(R.id.btn_middle,
					addConfirmListener);
			break;

		case 1:	 //确认对话框确认弹出框
			warningDialog = new FactoryDialog(PrivacySmsBlackListActivity.this,getString(R.string.cmcc_warm),
					getString(R.string.privacy_import_all_record_old));
			warningDialog.setButtonOnClickListener(R.id.btn_left,
					importConfirmListener);
			warningDialog.setButtonOnClickListener(R.id.btn_middle,
					importConfirmListener);
			break;
		default:
			break;
		}
		return warningDialog;
	}
	private void initUI(){
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.waiting));//“请稍后......”
		progressDialog.setCancelable(false);
		// The dialog is shown before the loader thread starts, so the whole load happens behind
		// it.
		if (progressDialog != null && !progressDialog.isShowing()) { //未显示时显示进度条
			progressDialog.show();
		}
		smsList = (ListView) findViewById(R.id.sms_list);
		// The load runs off the main thread. The runnable holds this activity and can reach its
		// fields through the static accessors.
		new Thread( new BlackListLoadRunnable2 (this)).start();// 创建其子线程，加载最新联系人
		smsAdapter = new SmsSelectAdapter(this, selectedMessages);	//列表适配器
		smsList.setAdapter(smsAdapter);
		commitButton.setText(getResources().getString(
				R.string.privacy_commit_label));
		commitButton.setOnClickListener(this);
		
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.showBackButton();
		titleBar.hideRightButton();
	    titleBar.setLeftButton("", new BlackListCloseClickListener2 (this));
	}
	
	/**
	 * 添加选择的联系人到黑名单中
	 */
	public final void addSelectedToBlackList(){
	      // For each selected record, the contact is added first. Its SMS and call logs are then
	      // copied into the privacy store, and only after that are the originals deleted, so the
	      // copies exist before removal. One broadcast is sent per record, so three selections
	      // send three broadcasts.
	      for(SmsRecord ci: selectedMessages){
	    	  PrivacyContact pi = new PrivacyContact();
	    	  pi.phone = ci.number;
	    	  pi.name = ci.name;
	    	  pi.date = ci.date;
	    	  privacyManager.addPrivacyContact(pi);
	    	  
	    	  privacyManager.addSmsRecords(recordManager.querySmsByPhone(pi.phone));
	    	  
	    	  privacyManager.addCallRecords(recordManager.queryCallLogs(pi.phone));
	    	  
	    	  //删除黑名单的短信记录和通信记录
	    	  recordManager.deleteSmsConversation(pi.phone);
	    	  recordManager.deleteCallLogs(pi.phone);
	    	  sendBroadcast(new Intent("com.torrovik.privacy.contact")); //发送隐私联系人
	      }
	}


	/**
	 * Static accessors for helper classes that receive the activity as an argument.
	 */
	public static List<SmsRecord> getSelectedMessages(PrivacySmsBlackListActivity a) {
		return a.selectedMessages;
	}

	public static void setSelectedMessages(PrivacySmsBlackListActivity a, List<SmsRecord> messages) {
		a.selectedMessages = messages;
	}

	public static SmsSelectAdapter getSmsAdapter(PrivacySmsBlackListActivity a) {
		return a.smsAdapter;
	}

	public static void setSmsAdapter(PrivacySmsBlackListActivity a, SmsSelectAdapter adapter) {
		a.smsAdapter = adapter;
	}

	public static ListView getSmsList(PrivacySmsBlackListActivity a) {
		return a.smsList;
	}

	public static ProgressDialog getProgressDialog(PrivacySmsBlackListActivity a) {
		return a.progressDialog;
	}

	public static PrivacyManager getPrivacyManager(PrivacySmsBlackListActivity a) {
		return a.privacyManager;
	}
}
