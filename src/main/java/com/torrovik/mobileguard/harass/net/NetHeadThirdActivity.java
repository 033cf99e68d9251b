/*
 * Runs the last setup step: it shows a contact-upload checkbox and, on "next", commits the wizard.
 * Committing saves the stored flag, writes the NetHeadSettingEntry values into HarassSettings
 * through saveSettings, and shows a blocking progress dialog. It then uploads the entry through
 * CloudSyncClient with a NetHeadSettingCallback, and starts ContactsUploadThread if the box is
 * checked. Static accessors let outside code such as those callbacks reach the dialog, counters
 * and helper objects. uploadNumbers sends a list of numbers through HarassRequestBuilder and
 * UploadNumbersCallback.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.harass.entity.NetHeadSettingEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

import java.util.List;

import org.json.JSONException;

import unnamed.CloudSyncClient;
import unnamed.ContactsUploadThread;
import unnamed.HarassRequestBuilder;
import unnamed.HarassSettings;
import unnamed.ActivityCollector;
import unnamed.NetHeadSettingCallback;
import unnamed.UploadNumbersCallback;

public class NetHeadThirdActivity extends Activity implements View.OnClickListener
{
	private List<ContactsEntry> contactsEntries;
	private NetHarassEntryService harassService;
	private ActivityCollector netHeadManager;
	private WhiteHistoryDal whiteHistoryDal;
	
	private Button upButton;
	private Button downButton;
	private CheckBoxPreference upWhiteCheckBox;
	/**
	 * Counts DialogDismiss calls since onCreate; only the first two actually close the dialog.
	 */
	private int dismissCount = 0;
	
	// 存储用户设置
	private static HarassSettings settingManager;
	private NetHeadSettingEntry settingEntry;
	
	
	public static HarassSettings getSettingManager()
    {
        return settingManager;
    }
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		settingManager = HarassSettings.getInstance(this);
		netHeadManager = ActivityCollector.getInstance() ;
		netHeadManager.addActivity(this);
		settingEntry = (NetHeadSettingEntry) getIntent().getSerializableExtra("entry");
		setContentView(R.layout.activity_harass_netcall_tertiary);
		dismissCount = 0;
		initView();
	}

	private ProgressDialog progressDialog;

	/**
	 * 初始化界面
	 *
	 */
	private void initView()
	{
		upWhiteCheckBox = (CheckBoxPreference) findViewById(R.id.upwhitebreak);		
		// The box shows the stored setting, but settingEntry.upDate changes only when the box is
		// clicked, so an untouched box leaves the entry's incoming upDate value to be saved.
		upWhiteCheckBox.setChecked(settingManager.isNetHeadUpContact().booleanValue());
		upButton = (Button) findViewById(R.id.up_btn);
		downButton = (Button) findViewById(R.id.down_btn);
		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
		upWhiteCheckBox.setOnClickListener(this);

		whiteHistoryDal = WhiteHistoryDal.getInstance(NetHeadThirdActivity.this);
	}

	/**
	 * Requires settingEntry.time to hold at least one element, because time.get(0) throws on an
	 * empty list. Mode, night flag, upDate, song and result come from the entry. Time slots 2 and
	 * 3 and the evening time are always "00:00-23:59", the enable flag is always TRUE, and
	 * call_nethead_white_enabled is always FALSE whatever the entry says.
	 */
	public static void saveSettings(HarassSettings settings, NetHeadSettingEntry settingEntry)
    {
        //拦截模式
		int time = settingEntry.mode ;
		settings.prefs.put("call_nethead_mode", time);
		//第一个时间段
		settings.setNetHeadTime1( settingEntry.time.get(0) ) ;
		//第二个时间段
		settings.setNetHeadTime2( "00:00-23:59" ) ;
		//第三个时间段
		settings.setNetHeadTime3( "00:00-23:59" ) ;
		Boolean nightStatus = settingEntry.night_status;
		settings.prefs.put("call_nethead_night_enabled", nightStatus );
		//netHead开关
		settings.prefs.put("call_nethead_enable", Boolean.TRUE );
		settings.prefs.put("call_nethead_white_enabled", Boolean.FALSE);
		//夜间时间段
        settings.setNetHeadEveningTime( "00:00-23:59" );
        Boolean upDate = settingEntry.upDate;
        settings.prefs.put("call_nethead_up_contact", upDate );
        //铃声
        int song = settingEntry.song;
        settings.prefs.put("phone_Net_Sound_Type", song );
      // The primitive result is boxed with Boolean.valueOf before it is stored, like the other
      // Boolean values above.
      settings.prefs.put("net_night_intercept_set", Boolean.valueOf(settingEntry.result));
    }
    
	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		case R.id.up_btn:
			finish();
			break;
		case R.id.down_btn:
			// This flag is stored before saveSettings and before the upload, so it stays set even
			// if the upload later fails.
			settingManager.prefs.put("call_nethead_setting", Boolean.TRUE);
			
			saveSettings(settingManager, settingEntry);
			
			// Each tap on "next" creates a new non-cancelable dialog, replacing the reference that
			// DialogDismiss later closes.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(this.getResources().getString(R.string.waiting));
			progressDialog.setCancelable(false);
			progressDialog.show();
			try{
				// If uploadNetHeadSetting throws JSONException, the contacts thread is not
				// started, because it comes after that call in the same try.
				CloudSyncClient.getInstance().uploadNetHeadSetting(settingEntry, this, new NetHeadSettingCallback(
						this));
				if (upWhiteCheckBox.isChecked())
				{
					// 勾选时上传联系人
					new ContactsUploadThread(NetHeadThirdActivity.this).start();
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			break;
		case R.id.upwhitebreak:
			// Toggles first and then reads, so upDate matches what the box now shows.
			upWhiteCheckBox.toggle();
			settingEntry.upDate = upWhiteCheckBox.isChecked();
			break;
		default:
			break;
		}

	}

	private void DialogDismiss()
	{
		// Increments before checking: calls 1 and 2 dismiss the dialog, and call 3 and later only
		// raise the count.
		dismissCount++;
		if (dismissCount<=2)
		{
			progressDialog.dismiss();
		}
	}
	
	public static void dismissProgress(NetHeadThirdActivity netHeadThirdActivity)
	{
		netHeadThirdActivity.DialogDismiss();
	}
	
	public static int getDismissCount(NetHeadThirdActivity netHeadThirdActivity)
	{
		return netHeadThirdActivity.dismissCount;
	}
	public static ActivityCollector getNetHeadManager(NetHeadThirdActivity netHeadThirdActivity)
	{
		return netHeadThirdActivity.netHeadManager;
	}
	public static void setHarassService(NetHeadThirdActivity netHeadThirdActivity, NetHarassEntryService szrvice)
	{
		netHeadThirdActivity.harassService = szrvice;
	}
	public static void setContactsEntries(NetHeadThirdActivity netHeadThirdActivity,List list)
	{
		netHeadThirdActivity.contactsEntries = list;
	}
	public static List getContactsEntries(NetHeadThirdActivity netHeadThirdActivity)
	{
		return netHeadThirdActivity.contactsEntries;
	}
	public static WhiteHistoryDal getWhiteHistoryDal(NetHeadThirdActivity netHeadThirdActivity)
	{
		return netHeadThirdActivity.whiteHistoryDal;
	}
	
	/**
	 * Copies the list into an array in the same order; an empty list gives an empty array, which
	 * is still built into a request and uploaded. A JSONException from building the request is
	 * only printed, and nothing is sent.
	 */
	public final void uploadNumbers(Context context, List<String> contactsList)
    {
    	int size = contactsList.size();
    	String[] contacts = new String[size];
    	for (int i = 0; i < contacts.length; i++)
		{
    		contacts[i] = contactsList.get(i);
		}
    	try
        {
    		
    	 CloudSyncClient.getInstance().uploadJson(
    	            HarassRequestBuilder.buildPhoneOperation (context, contacts, 2, 0),
    	            new UploadNumbersCallback( NetHeadThirdActivity.this, context ) );
    	 
        } catch (JSONException e)
    	{
            e.printStackTrace ();
    		
    	}
    }
    
	
}
