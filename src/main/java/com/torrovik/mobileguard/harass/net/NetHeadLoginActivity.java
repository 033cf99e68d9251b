/*
 * Runs the login screen for the network interception service and imports the server's lists after
 * a successful login. A login tap validates the SIM, phone number, password and network in turn.
 * It then shows a blocking progress dialog and rewrites the number into "+86…" form. Next it
 * builds a JSON request with device identifiers and a fresh random timestamp, which is also saved
 * in NetHarassEntryService, encodes the request and posts it, passing the result to
 * LoginResponseHandler. The static methods let code outside the class read and set this activity's
 * private fields, show or hide its dialog, and run processLoginResponse. That method either starts
 * a re-login or syncs the contact, black, white and red lists.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.security.SecureRandom;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Contact;
import unnamed.ContactReader;
import unnamed.CloudSyncClient;
import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.LoginClickListener2;
import unnamed.LoginDialogClickListener;
import unnamed.HarassSettingKeyListener;
import unnamed.LoginFinishClick;
import unnamed.LoginResponseHandler;
import unnamed.NetHarassListSyncer;
import unnamed.NetworkUtils;
import unnamed.ObjectTracer;
import unnamed.ReLoginRunnable;
import unnamed.RequestParams;
import unnamed.ResponseCodec;
import unnamed.ServerJsonParser;
import unnamed.ShowKeyboardTask;

/**
 * 从服务器登录重新导入白名单界面
 *
 */
public class NetHeadLoginActivity extends Activity implements View.OnClickListener
{
	private TitleBar titleBar;
	private Button loginButton;
	private TextView registerView;
	private EditText passwordEdit;
	private EditText phoneEdit;
	private ImageView clearPassView;
	private ImageView clearPhoneView;
	private TextView openText;
	private NetHarassEntryService harassService;
	
	/**
	 * Holds the normalized "+86…" number once a login tap passes validation; getPhoneNumber
	 * exposes it to the response side.
	 */
	private String phoneNumber;
	/**
	 * These four lists start as null and change only through the static setters;
	 * processLoginResponse hands whatever they hold at that moment to the list syncer.
	 */
	private List<Contact> contactList;
	private List<WhiteListEntity> whiteList ;
	private List<BlackListEntity> blackList;
	private List<RedListEntity> redList ;
	private ContactReader contactManager ;
	/**
	 * Read through isLoginInProgress and cleared through resetLoginInProgress; nothing in this
	 * class sets it to true.
	 */
	private boolean loginInProgress = false;
	private ProgressDialog progressDialog;
	/**
	 * Created in initView and cancelled in onDestroy; Timer.cancel discards the keyboard task if
	 * it has not run yet, and it ends the timer's thread.
	 */
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_net_login);
		
		// The dialog is built before any listener is attached, so showDialog and dismissDialog
		// always find a non-null progressDialog once a click can happen.
		initDialog();
		initView();
	}

	@Override
	protected void onDestroy()
	{
		if (timer != null)
		{
			timer.cancel();
		}
		super.onDestroy();
	}

	private void initDialog()
	{
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(this.getResources().getString(R.string.waiting));
		// Not cancelable, so the back key cannot close it while a request is pending; only
		// dismissDialog closes it.
		progressDialog.setCancelable(false);
	}
	
	/**
	 * 初始化View
	 */
	private void initView()
	{
		harassService = NetHarassEntryService.getInstance(this);
		// An empty string means no number was saved; any other value pre-fills the phone field.
		String lastNetHeadPhoneCall = harassService.getLastNetHeadPhoneCall();
		
		contactManager = ContactReader.getInstance(getContentResolver());
		
		 loginButton = (Button) findViewById(R.id.btn_login);
		 registerView = (TextView) findViewById(R.id.register);
		 passwordEdit = (EditText) findViewById(R.id.password_num);
		 phoneEdit = (EditText) findViewById(R.id.phone_num);
		 clearPassView = (ImageView) findViewById(R.id.clear_imageview_pass);
		 clearPhoneView = (ImageView) findViewById(R.id.clear_imageview_phone);
		 openText = (TextView) findViewById(R.id.open_text);
		 
		phoneEdit.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
		 titleBar = (TitleBar) findViewById(R.id.tb);
		 openText.setOnClickListener(this);
		 clearPassView.setOnClickListener(this);
		 clearPhoneView.setOnClickListener(this);
		 loginButton.setOnClickListener(this);
		 registerView.setOnClickListener(this);
		 registerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		 openText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		 
		 if (!"".equals(lastNetHeadPhoneCall))
		{
			phoneEdit.setText(lastNetHeadPhoneCall);
		}
		 timer = new Timer();
		 //显示键盘 
		 timer.schedule(new ShowKeyboardTask(this,phoneEdit), 998); 
		 
		 titleBar.setOnBackClickListener(new LoginFinishClick(this));
	}
	
	
	/**
	 * The number may carry an optional +86, 0086 or 86 prefix, followed by 1 and exactly ten more
	 * digits. For example, "13812345678" and "+8613812345678" match, but "2381234567" does not.
	 */
	private static  String phonePattern = "^((\\+86)|(0086)|(86))?(1)[0-9]{10}$";
	/**
	 * Because matches() must consume the whole input, only exactly six digits pass: "123456" is
	 * accepted, while "12345" and "1234567" are rejected.
	 */
	private static  String passwordPattern = "\\d{6}";
	@Override
	public void onClick(View v)
	{
		Intent intent = null;
		switch (v.getId())
		{
		case R.id.register:
			intent = new Intent(this,NetHarassForgetPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_login:
			// The SIM check comes before any field is read, so without a SIM the input is not
			// validated at all.
			if (!DeviceInfo.hasSim(this))
			{
				Toast.makeText(this, getString(R.string.no_sim_card_hint), Toast.LENGTH_SHORT).show();
				return;
			}
			// Trimming turns whitespace-only input into "", so it fails the empty check below.
			this.phoneNumber = phoneEdit.getText ().toString ().trim ();
			String password = passwordEdit.getText ().toString ().trim ();
			if (this.phoneNumber == null || this.phoneNumber.equals ("") || password == null || password.equals (""))
			{
				Toast.makeText(this, "手机号或密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!Pattern.compile (phonePattern).matcher(this.phoneNumber).matches ())
			{
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			//密码长度
			if (!Pattern.compile (passwordPattern).matcher(password).matches ())
			{
				Toast.makeText(this, "请输入正确的6位密码", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!NetworkUtils.isNetworkAvailable (this))
			{
				Toast.makeText (this, "请检查您的网络", Toast.LENGTH_SHORT).show ();
				return;
			}
			// The dialog stays up after this method returns; it closes only when something calls
			// dismissDialog, such as processLoginResponse on a logout flag or dismissDialog2.
			showDialog();
			//拼装号码
			if (this.phoneNumber.startsWith("0086"))
            {
            	this.phoneNumber = "+" + this.phoneNumber.substring(2);
            }
			else if (this.phoneNumber.startsWith("86"))
            {
            	this.phoneNumber = "+" + this.phoneNumber;
            }
			else if (!this.phoneNumber.startsWith("+86"))
            {
            	this.phoneNumber = "+86" + this.phoneNumber;
            }
			//调用登陆接口
			try
            {
			CloudSyncClient cloudSyncClient = CloudSyncClient.getInstance();
			String number = this.phoneNumber;
			LoginResponseHandler loginResponseHandler = new  LoginResponseHandler(NetHeadLoginActivity.this);
			JSONObject loginRequest = new JSONObject ();
            loginRequest.put ("IMEI", DeviceInfo.getImei (this));
            // A null IMSI is sent as "" so the key is always present in the request.
            loginRequest.put ("IMSI", DeviceInfo.getImsi (this) == null ? "" : DeviceInfo.getImsi (this));
            loginRequest.put ("phone", number);
            loginRequest.put ("password",password);
   			loginRequest.put("UUID",139);
   			//生成随机时间戳，保存后传给服务器
   			SecureRandom random = new SecureRandom();
   			NetHarassEntryService entryService = NetHarassEntryService.getInstance(this);
   			entryService.setLoginTimeStamp(random.nextLong()+"");
			loginRequest.put ("time", entryService.getLoginTimeStamp());    
            loginRequest.toString ();
            ObjectTracer.clearTraces ();
            // The JSON is encoded as UTF-8 by ResponseCodec and sent as the single form field
            // "jsonStringAndroid".
            String encoded = ResponseCodec.encode (loginRequest.toString (), "utf-8");
	        RequestParams params = new RequestParams ();
	        params.put ("jsonStringAndroid", encoded);
	        // The server reply goes to loginResponseHandler, which was given this activity so it
	        // can reach the static accessors below.
	        cloudSyncClient.httpClient.post (
	            "http://cloud.example:10453/CallManager2.0/Cloud/getAndroidResult",
	            params,
	            loginResponseHandler);
	        
            } catch (JSONException e)
            {
            	e.printStackTrace ();
            }
			break;
		case R.id.open_text:
			intent = new Intent(this,NetHeadOpenHarassActivity.class);
			startActivity(intent);
			break;
		case R.id.clear_imageview_pass:
			passwordEdit.setText(""); // 清空文本框
			break;
		case R.id.clear_imageview_phone:
			phoneEdit.setText("");
			break;
		default:
			break;
		}
	}

	private void showDialog()
	{
		// Checking isShowing makes repeated show calls harmless; dismissDialog below applies the
		// same guard in reverse.
		if (null != progressDialog && !progressDialog.isShowing())
		{
			progressDialog.show();
		}
	}

	private void dismissDialog()
	{
		if (null != progressDialog && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}


    /**
     * The static methods below take the activity as a parameter and read or write its private
     * state.
     */
    public static NetHarassEntryService getService(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.harassService;
    }
    public static boolean isLoginInProgress(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.loginInProgress ;
    }
    public static void showDialog2(NetHeadLoginActivity netHeadLoginActivity)
    {
        netHeadLoginActivity.showDialog();
    }
    public static void dismissDialog2(NetHeadLoginActivity netHeadLoginActivity)
    {
        netHeadLoginActivity.dismissDialog();
    }
    public static ContactReader getContactManager(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.contactManager;
    }
    public static void resetLoginInProgress(NetHeadLoginActivity netHeadLoginActivity)
    {
        netHeadLoginActivity.loginInProgress = false ;
    }
    public static String getPhoneNumber(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.phoneNumber;
    }
    public static List getContactList(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.contactList ;
    }
    public static List getBlackList(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.blackList ;
    }
    
    public static List getWhiteList(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.whiteList ;
    }
    
    public static List getRedList(NetHeadLoginActivity netHeadLoginActivity)
    {
        return netHeadLoginActivity.redList ;
    }
    public static void setContactList(NetHeadLoginActivity netHeadLoginActivity, List list)
    {
        netHeadLoginActivity.contactList = list ;
    }
    public static void setBlackList(NetHeadLoginActivity netHeadLoginActivity, List list)
    {
        netHeadLoginActivity.blackList = list ;
    }
    public static void setWhiteList(NetHeadLoginActivity netHeadLoginActivity, List list)
    {
        netHeadLoginActivity.whiteList = list ;
    }
    
    public static void setRedList(NetHeadLoginActivity netHeadLoginActivity, List list)
    {
        netHeadLoginActivity.redList = list ;
    }
    /**
     * A logout flag in the reply closes the dialog, posts ReLoginRunnable to the UI thread and
     * returns false. Any other reply passes the reply and the current lists to syncHarassLists and
     * returns true. JSONException from parsing reaches the caller.
     */
    private boolean processLoginResponse( String loginResult, boolean transferLog )
        throws JSONException
        
        {
            if( ServerJsonParser.parseLoginOutFlag( loginResult ) )
            {
                dismissDialog();
                runOnUiThread( new ReLoginRunnable( NetHeadLoginActivity.this ) );
                return false ;
            }
            else
            {
                new NetHarassListSyncer();
               NetHarassListSyncer.syncHarassLists(NetHeadLoginActivity.this, loginResult, transferLog, contactList, blackList,  whiteList,redList);
                return true ;
            }
        }
    
    public static boolean processLoginResponse( NetHeadLoginActivity netHeadLoginActivity, String loginResult, boolean transferLog )
        throws JSONException
        {
            return netHeadLoginActivity.processLoginResponse( loginResult, transferLog );
        }
    private void sendSMS(){
		Uri uri = Uri.parse("smsto:10086"); 
		Intent intent = new  Intent( Intent. ACTION_SENDTO , uri); 
		intent.setPackage("com.android.mms");
		intent.putExtra("sms_body", "KTLHGJ#"); 
		startActivity(intent); 
		
	}  
    
    /**
     * Builds a two-button dialog on the given context: the message depends on firstLogin, "导入"
     * goes to LoginClickListener2, and "不导入" goes to LoginDialogClickListener, which also receives
     * firstLogin, phoneNumber and transferLog. Key presses go to HarassSettingKeyListener with the
     * same number.
     */
    public final void showImportTip(Context context, final String phoneNumber, boolean firstLogin, final boolean transferLog)
    {
		FactoryDialog dlg = new FactoryDialog(context);
        dlg.setTitle(getString(R.string.cmcc_warm));
		dlg.setButtonText(R.id.btn_left, "导入");
		dlg.setButtonText(R.id.btn_middle, "不导入");
		
		if (firstLogin)
		{
			dlg.setMsg(getString(R.string.harass_net_login_first_tip));
		}
		else
		{
			dlg.setMsg(getString(R.string.harass_net_login_second_tip));
		}
		dlg.setButtonOnClickListener(R.id.btn_left, new LoginClickListener2(NetHeadLoginActivity.this, dlg,context));
		dlg.setButtonOnClickListener(R.id.btn_middle, new LoginDialogClickListener(NetHeadLoginActivity.this, dlg,firstLogin,context,phoneNumber,transferLog));
		
        dlg.setOnKeyListener(new HarassSettingKeyListener(NetHeadLoginActivity.this,phoneNumber));
        dlg.show();
	}
    
}
