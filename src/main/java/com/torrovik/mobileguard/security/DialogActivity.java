/*
 * Warns about the app whose name and package EScanConfig holds under its current-virus-install
 * keys, and offers to uninstall or ignore it. onCreate reads both values and fills the title, the
 * HTML message and the two buttons. It then posts a status-bar notification whose tap reopens this
 * activity. Uninstall hands the package to the system delete screen and cancels that notification,
 * and both buttons close the activity.
 */
package com.torrovik.mobileguard.security;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

public class DialogActivity extends Activity implements View.OnClickListener {

	// ///////////////////////////////////////////句柄///////////////////////////////////////////////////////////////////////////////////

	private Button btn_left;// 卸载按钮
	private Button btn_middle;// 忽略
	private String appname_notion;// 应用名称
	private NotificationManager manager;// 通知管理
	/**
	 * notityMe posts with this id and unloaded cancels with it, so the cancel removes that same
	 * notification.
	 */
	public static final int NOTICE_ID = 1222;// ID
	/**
	 * Holds the name wrapped in a red font tag, and is used only as an extra of the notification
	 * intent.
	 */
	private String appname;// 应用名称提醒
	private String sCan_notion;// 提醒信息
	public TextView mTitle, mMsg;// 信息
	private String appcontent;
	private String packagename;
	// ////////////////////////////////////////////应用名称提示信息//////////////////////////////////////////////////////////////////
	private String appremind;
	// ////////////////////////////////////////////通知栏//////////////////////////////////////////////////////////////////

	@SuppressWarnings("deprecation")
	private void notityMe() {
		// Reads sCan_notion, vrius_notion_content, appname, packagename and manager, all of which
		// onCreate sets before calling this as its last step.
		Notification notification = new Notification(R.drawable.logovrius_small,
				sCan_notion, System.currentTimeMillis());
		RemoteViews remoteViews = new RemoteViews(getPackageName(),
				R.layout.activity_scan_notification);
		remoteViews.setImageViewResource(R.id.app_scan_icon,
				R.drawable.logovrius);
		remoteViews.setTextViewText(R.id.app_scan_appname, sCan_notion);
		remoteViews.setTextViewText(R.id.app_scan_mem,
				Html.fromHtml(vrius_notion_content));

		notification.contentView = remoteViews;
		Intent i = new Intent(DialogActivity.this, DialogActivity.class);
		i.putExtra("appname", appname);
		i.putExtra("packagename", packagename);
		PendingIntent pending = PendingIntent.getActivity(DialogActivity.this,
				0, i, 0);
		// 设置了自定义view之后，contentTitle和contentText就不设置了。
		notification.contentIntent = pending;
		manager.notify(NOTICE_ID, notification);
	}

	private String vrius_notion_content;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			// There is no break here, so after the uninstall screen starts, control falls into the
			// btn_middle case and the activity finishes.
			unloaded(packagename);
			// 卸载后同样关闭对话框
		case R.id.btn_middle:
			finish();
			break;
		}
	}

	// ////////////////////////////////////////////////////////////////////Oncreate///////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		EScanConfig config = EScanConfig.getInstance();
		appname_notion = config.getAppInstallVirusCurrentName();
		packagename = config.getAppInstallVirusCurrentPackage();
		setContentView(R.layout.activity_dialog_scan);
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		btn_left = (Button) findViewById(R.id.btn_left);
		btn_middle = (Button) findViewById(R.id.btn_middle);
		appremind = getApplicationContext().getString(R.string.phonevirus_app_remind);
		// Only this red-wrapped copy carries markup. The two formatted strings below receive the
		// plain name.
		appname = "<font color='red'>" + appname_notion + "</font>";
		sCan_notion = getString(R.string.cmcc_warm).toString();
		vrius_notion_content = getString(R.string.phonevrius_notion_content,
				appname_notion);
		appcontent = getApplicationContext().getString(R.string.phonevrius_app_content,
				appname_notion);
		mTitle = (TextView) findViewById(R.id.dialog_factory_title);
		mMsg = (TextView) findViewById(R.id.dialog_factory_msg);
		mTitle.setText(appremind);
		mMsg.setText(Html.fromHtml(appcontent));
		btn_left.setText(R.string.phonevrius_dismount);
		btn_middle.setText(R.string.phonevirus_forget);
		btn_left.setOnClickListener(this);
		btn_middle.setOnClickListener(this);
		notityMe();
	}

	public void unloaded(String packagename) {
		// For example, a packagename of com.example.app gives the URI package:com.example.app. A
		// null package gives package:null.
		Uri packageUri = Uri.parse("package:" + packagename);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
		// Prefers that installer package, and falls back to any handler of the intent when no
		// activity there handles it.
		uninstallIntent.setPackage("com.android.packageinstaller");
		if (uninstallIntent.resolveActivity(getPackageManager()) == null) {
			uninstallIntent.setPackage(null);
		}
		startActivity(uninstallIntent);
		// Cancelled as soon as the uninstall screen is launched, before the user confirms or
		// declines.
		manager.cancel(NOTICE_ID);
	}

}
