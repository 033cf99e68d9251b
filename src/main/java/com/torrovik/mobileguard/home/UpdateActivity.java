/*
 * Shows an upgrade prompt dialog built from a serialized ContactSnapshot passed in the "UPSAFT"
 * extra, and sets the download preference key true on entry. The snapshot's groupName is read as
 * the size in bytes, lastName as the version text and memberNumbers as the rows of the change
 * list. The confirm, cancel, dismiss and key listeners each receive this activity.
 */
package com.torrovik.mobileguard.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ListView;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ContactSnapshot;
import unnamed.FactoryUpAdapter;
import unnamed.FactoryUpDialog;
import unnamed.PreferenceStore;
import unnamed.UpdateCancelClickListener;
import unnamed.UpdateConfirmClickListener;
import unnamed.UpdateDismissListener;
import unnamed.UpdateKeyListener;

/**
 * 更新提示
 */

public class UpdateActivity extends Activity {
	
	private NotificationManager notificationManager;
	private DownloadManager downloadManager;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private PreferenceStore settings;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = TAApplication.getInstance().getPreferenceStore();
		settings.putBoolean(MainSetActivity.downloadKey, true);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// DownloadManager exists from API level 9, so below that the field stays null.
		if(android.os.Build.VERSION.SDK_INT>8){
			downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		}
		
		Intent  intent = getIntent();		
		Calendar cal  = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));   
		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		//获取更新数据
		ContactSnapshot factoryUpdate = (ContactSnapshot) intent.getSerializableExtra("UPSAFT");
		final FactoryUpDialog dialog = new FactoryUpDialog(UpdateActivity.this);
		dialog.setTitle(R.string.cmcc_warm_noti);
		// groupName must be a decimal byte count, or this throws NumberFormatException.
		// formatFileSize turns it into a short string with a unit such as kilobytes or megabytes.
		long sizelong = Long.parseLong(factoryUpdate.groupName);
		String size = Formatter.formatFileSize(this, sizelong);
		dialog.setSizeText("大小："+size);
		String versionText = factoryUpdate.lastName;
		// Needs a string of at least 9 characters and takes characters 6 to 8.
		String version = versionText.substring(6,9);
		dialog.setButtonText(R.id.btn_left,"立即升级");
		dialog.setButtonText(R.id.btn_middle,"取消升级");
		dialog.setVersionText(factoryUpdate.lastName);
		final ListView appListView = dialog.getListView();
		appListView.setDivider(null);
		List<String> list = factoryUpdate.memberNumbers;
		FactoryUpAdapter fuAdptr = new FactoryUpAdapter(UpdateActivity.this, list);
		appListView.setAdapter(fuAdptr);
		ContactSnapshot fa =((ContactSnapshot)factoryUpdate);
		// The confirm listener gets both the dialog and the snapshot, the cancel listener only the
		// dialog.
		dialog.setButtonListener(R.id.btn_left, new UpdateConfirmClickListener(this,dialog,fa));
		dialog.setButtonListener(R.id.btn_middle, new UpdateCancelClickListener(this,dialog));
		dialog.setOnDismissListener(new UpdateDismissListener(this));
		dialog.setOnKeyListener(new UpdateKeyListener(this));
		dialog.show();
	}

	/**
	 * Static getters let outside code holding an instance reach its notification manager and
	 * preference store.
	 */
	public static NotificationManager getNotificationManager(UpdateActivity activity) {
		return activity.notificationManager;
	}

	public static PreferenceStore getSettings(UpdateActivity activity) {
		return activity.settings;
	}
}
