/*
 * Settings screen of the app: onCreate binds every row and routes its clicks to onClick, and
 * onStart copies the stored switch states from AppSettings onto the checkboxes each time the
 * screen becomes visible. A click either opens another screen or a browser, or it toggles a
 * checkbox, writes the new state into appSettings.settings under a fixed key and applies it at
 * once, for example by enabling the boot receiver or showing a floating window. The update row
 * runs SoftUpdate, which checks the download flag, the network and external storage in that order
 * before it shows progress dialog 1 and sends a version check request. Static accessors at the end
 * let code outside the class read and set this activity's private state.
 */
package com.torrovik.mobileguard.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.deskfloating.CallFloatingSettingsActivity;
import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.receiver.BootReceiver;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

import unnamed.AppSettings;
import unnamed.FactoryDialog;
import unnamed.PreferenceStore;
import unnamed.NetworkUtils;
import unnamed.CloudSyncClient;
import unnamed.HarassRequestBuilder;
import unnamed.SetActivityFinishListener;
import unnamed.UpdateCheckCallback;
import unnamed.ConfirmDismissClickListener;
import unnamed.ExitAppClickListener;
import unnamed.NotificationControl;

public class MainSetActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar tb;
	private CheckBoxPreference aboutCbp;
	private CheckBoxPreference officeWebCbp;
	private CheckBoxPreference officeForumCbp;
	private CheckBoxPreference bootStartCbp;
	private CheckBoxPreference notificationCbp;
	private CheckBoxPreference deskWindowMemoryCbp;
	private CheckBoxPreference deskWindowTrafficCbp;
	private CheckBoxPreference safeReportCbp;
	private CheckBoxPreference attributionCbp;
	private CheckBoxPreference feedbackCbp;
	private CheckBoxPreference shareCbp;
	private CheckBoxPreference backupCbp;
	private CheckBoxPreference updateCbp;
	private Button exitAppBtn;
	/**
	 * Comes from TAApplication and holds the update download flag and the last check day. The
	 * toggles are stored in appSettings.settings instead.
	 */
	private PreferenceStore settings;
	private MemoryFloatingView memoryView;
	/**
	 * Singleton whose settings store receives every toggle write and whose is...Enabled getters
	 * are read in onStart and after each toggle.
	 */
	private AppSettings appSettings = AppSettings.getInstance();
	/**
	 * Points at BootReceiver; the boot-start toggle enables or disables this component through the
	 * package manager.
	 */
	private ComponentName componentName;
	private ProgressDialog progressDialog;
	/**
	 * While this flag reads true, SoftUpdate only shows a toast and returns. The no-network and
	 * no-storage paths reset it to false.
	 */
	public static String downloadKey = "is_download";
	/**
	 * Receives the day of the year, from 1 to 366, on which the last manual update check started.
	 */
	public static String autoUpdateDateKey = "auto_update_date";
	/**
	 * Changed only through setUpdating and read only through isUpdating, both static helpers
	 * below.
	 */
	private boolean isUpdate = false;
	View.OnClickListener tbListener = new SetActivityFinishListener(this);
	private CheckBoxPreference wifiCbp;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cbp_office_net:
			// FLAG_ACTIVITY_NEW_TASK starts the browser in its own task rather than on top of this
			// activity's stack.
			Intent webInent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/"));
			webInent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(webInent);
			break;
		case R.id.cbp_office_forum:
			Intent forumIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example:8080/"));
			forumIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(forumIntent);
			break;
		case R.id.cbp_mainset_share:
			// 分享到
			Intent shareItemIntent = new Intent(this,ShareItemActivity.class);
			startActivity(shareItemIntent);
			break;
		case R.id.cbp_mainset_backup:
			Intent backupIntent = new Intent(this,BackupSettingsActivity.class);
			startActivity(backupIntent);
			break;
		case R.id.cbp_mainset_bootstart:
			// The checkbox is toggled before the write, so the stored value is always the new
			// state.
			bootStartCbp.toggle();
			appSettings.settings.putBoolean("settings_boot_start", Boolean.valueOf(bootStartCbp.isChecked()));
			if (bootStartCbp.isChecked()) {
				// An enabled component receives its broadcasts. A disabled one gets none until it
				// is enabled again. DONT_KILL_APP keeps the running process alive across the
				// change.
				getPackageManager().setComponentEnabledSetting(componentName,
						PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
						PackageManager.DONT_KILL_APP);
			} else {
				getPackageManager().setComponentEnabledSetting(componentName,
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
						PackageManager.DONT_KILL_APP);
			}
			break;
		case R.id.cbp_mainset_notification_icon:
			notificationCbp.toggle();
			appSettings.settings.putBoolean("settings_notification_bar_icon",
					Boolean.valueOf(notificationCbp.isChecked()));
			// The branch reads the state back from appSettings after the write rather than from
			// the checkbox.
			if (appSettings.isNotificationBarIconEnabled()) {
				NotificationControl.sendNotificationControl(getApplicationContext(),
						"show_notification", null, null);
			} else {
				// Removal sends an explicit intent straight to NotificationService with the
				// control action and cmd_key "remove_notification". Showing goes through the
				// NotificationControl helper instead.
				Context applicationContext = getApplicationContext();
				Intent removeIntent = new Intent(applicationContext, NotificationService.class);
				removeIntent.setAction("action_notification_control");
				removeIntent.putExtra("cmd_key", "remove_notification");
				applicationContext.startService(removeIntent);
			}
			break;
		case R.id.cbp_mainset_desk_window_memory:
			deskWindowMemoryCbp.toggle();
			appSettings.settings.putBoolean("settings_desk_window_memory",
					Boolean.valueOf(deskWindowMemoryCbp.isChecked()));
			if (appSettings.isDeskWindowMemoryEnabled()) {
				// memoryView is the shared instance fetched in onCreate.
				memoryView.show();
			} else {
				memoryView.hide();
			}
			break;
		case R.id.cbp_mainset_desk_window_traffic:
			deskWindowTrafficCbp.toggle();
			appSettings.settings.putBoolean("settings_desk_window_traffic",
					Boolean.valueOf(deskWindowTrafficCbp.isChecked()));
			// The traffic window lives on the application object, so this cast needs the
			// application to be a SecurityApplication, or it throws ClassCastException.
			SecurityApplication nApp = (SecurityApplication) getApplication();
			
			if (appSettings.isDeskWindowTrafficEnabled()) {
				nApp.flowFloatingView.show();
			} else {
				nApp.flowFloatingView.hide();
			}
			break;
		case R.id.cbp_mainset_safe_report:
			// The safe report and wifi toggles only persist their state and have no immediate
			// effect here.
			safeReportCbp.toggle();
			appSettings.settings.putBoolean("settings_safe_report", Boolean.valueOf(safeReportCbp.isChecked()));
			break;
		case R.id.cbp_mainset_wificheak:
			wifiCbp.toggle();
			// onStart reads this key back with a default of true, so the switch shows as on until
			// it is first turned off.
			appSettings.settings.putBoolean("wifi_switch_status", Boolean.valueOf(wifiCbp.isChecked()));
			break;
		case R.id.cbp_mainset_desk_window_attribution:
			Intent intent = new Intent(this,CallFloatingSettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.cbp_mainset_feekback:
			Intent feedbackIntent = new Intent(this,FeedbackActivity.class);
			startActivity(feedbackIntent);
			break;
		case R.id.cbp_mainset_update:
			SoftUpdate();
			break;
		case R.id.cbp_mainset_about_us:
			Intent aboutIntent = new Intent(this,AboutUsActivity.class);
			startActivity(aboutIntent);
			break;
		case R.id.btn_mainset_exit:
			exitAppAll();
			break;
		}
		
		
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainset); 
		// Calls the no-argument overload below, which needs the layout set on the line above.
		// Otherwise every lookup returns null and the listener setup that follows throws.
		findViewById();
		settings = TAApplication.getInstance().getPreferenceStore();
		memoryView = MemoryFloatingView.getInstance(getApplicationContext());
		componentName = new ComponentName(this, BootReceiver.class);
		tb.setBackListener(tbListener);
		aboutCbp.setOnClickListener(this);
		bootStartCbp.setOnClickListener(this);
		notificationCbp.setOnClickListener(this);
		deskWindowMemoryCbp.setOnClickListener(this);
		deskWindowTrafficCbp.setOnClickListener(this);
		safeReportCbp.setOnClickListener(this);
		attributionCbp.setOnClickListener(this);
		feedbackCbp.setOnClickListener(this);
		shareCbp.setOnClickListener(this);
		backupCbp.setOnClickListener(this);
		updateCbp.setOnClickListener(this);
		exitAppBtn.setOnClickListener(this);
		officeWebCbp.setOnClickListener(this);
		officeForumCbp.setOnClickListener(this);
		wifiCbp.setOnClickListener(this);
	}
	
	/**
	 * Looks up and casts each row. A missing id or a different view type in activity_mainset fails
	 * here.
	 */
	private void findViewById() {
		tb = (TitleBar)findViewById(R.id.tb_main_set);
		aboutCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_about_us);
		officeWebCbp = (CheckBoxPreference)findViewById(R.id.cbp_office_net);
		officeForumCbp = (CheckBoxPreference)findViewById(R.id.cbp_office_forum);
		bootStartCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_bootstart);
		notificationCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_notification_icon);
		deskWindowMemoryCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_desk_window_memory);
		deskWindowTrafficCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_desk_window_traffic);
		safeReportCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_safe_report);
		attributionCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_desk_window_attribution);
		feedbackCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_feekback);
		shareCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_share);
		backupCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_backup);
		updateCbp = (CheckBoxPreference)findViewById(R.id.cbp_mainset_update);
		wifiCbp = (CheckBoxPreference) findViewById(R.id.cbp_mainset_wificheak);
		exitAppBtn = (Button)findViewById(R.id.btn_mainset_exit);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the screen, so changes stored while it was hidden show up on the
		// checkboxes.
		bootStartCbp.setChecked(appSettings.isBootStartEnabled());
		notificationCbp.setChecked(appSettings.isNotificationBarIconEnabled());
		deskWindowMemoryCbp.setChecked(appSettings.isDeskWindowMemoryEnabled());
		deskWindowTrafficCbp.setChecked(appSettings.isDeskWindowTrafficEnabled());
		safeReportCbp.setChecked(appSettings.isSafeReportEnabled());
		wifiCbp.setChecked(appSettings.settings.getBoolean("wifi_switch_status", Boolean.valueOf(true)));
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
        switch(id) {
        case 1:
            progressDialog = new ProgressDialog(MainSetActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.submit_loading));
            dialog = progressDialog;
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
	}
	
	/**
	 * Each early return leaves the progress dialog unshown. Only the mounted-storage path starts
	 * the remote check.
	 */
	private void SoftUpdate() {
		// an update download is already running
		if (settings.getBoolean(downloadKey, Boolean.valueOf(false))){
			Toast.makeText(this, "正在更新！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, R.string.network_is_not_available,
					Toast.LENGTH_SHORT).show();
			settings.putBoolean(downloadKey, false);
			return;
		}
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			if (!isFinishing()) {
				showDialog(1);
			}
			try {
				// The current time is reduced to its day of the year, so 1 February gives 32, and
				// that number is stored and also handed to the callback.
				Calendar c = Calendar.getInstance();
				c.setTime(new Date(System.currentTimeMillis()));
				int currentDate = c.get(Calendar.DAY_OF_YEAR);
				settings.putInt(autoUpdateDateKey, currentDate);
				// The request is built with the argument "01", and the callback receives the
				// activity and the same day number. Any of the caught exceptions is printed and
				// not rethrown, so no request is sent.
				CloudSyncClient.getInstance().uploadJson(
						HarassRequestBuilder.buildVersionCheckRequest(
								MainSetActivity.this, "01"),
						new UpdateCheckCallback(MainSetActivity.this, currentDate));
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch(RuntimeException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(this, R.string.no_sdcard_insert, Toast.LENGTH_SHORT).show();
			settings.putBoolean(downloadKey, false);
			return;
		}
	}
	
	/**
	 * These static helpers give code that holds a MainSetActivity reference access to its private
	 * fields.
	 */
	public static ProgressDialog getProgressDialog(MainSetActivity activity) {
		return activity.progressDialog;
	}
	
	public static void setUpdating(MainSetActivity activity, boolean updating) {
		activity.isUpdate = updating;
	}
	
	public static PreferenceStore getSettings(MainSetActivity activity) {
		return activity.settings;
	}
	
	public static boolean isUpdating(MainSetActivity activity) {
		return activity.isUpdate;
	}
	
	public static AppSettings getAppSettings(MainSetActivity activity) {
		return activity.appSettings;
	}
	
	public static ComponentName getBootComponent(MainSetActivity activity) {
		return activity.componentName;
	}
	
	/**
	 * Builds a two-button exit prompt. It is shown only when the activity is not finishing.
	 */
	private void exitAppAll() {
		FactoryDialog dialog = new FactoryDialog(this, 
				getString(R.string.short_prompt), getString(R.string.exit_prompt_msg));
		dialog.setButtonText(R.id.btn_left, getString(R.string.exit_confirm));
		dialog.setButtonText(R.id.btn_middle, getString(R.string.exit_cancel));
		if (!isFinishing()) {
			dialog.show();
		}
		// Both buttons are looked up and wired even when the prompt was not shown. Confirm gets
		// the exit listener, and cancel gets a listener that is given the dialog.
		Button confirm = (Button)dialog.findViewById(R.id.btn_left);
		Button cancel = (Button)dialog.findViewById(R.id.btn_middle);
		confirm.setOnClickListener(new ExitAppClickListener(
				MainSetActivity.this));
		cancel.setOnClickListener(new ConfirmDismissClickListener(
				MainSetActivity.this, dialog));
	}
}
