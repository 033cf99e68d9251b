/*
 * Share menu in which each row calls shareTo with a package name and a flag for image sharing.
 * shareTo builds an ACTION_SEND intent, asks the package manager for matching activities and takes
 * the first one whose package or class name contains the given string. For image shares with
 * mounted storage, it also attaches the launcher icon, which saveImgToSD writes to external
 * storage. A toast appears when there are candidates but none matches.
 */
package com.torrovik.mobileguard.home;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.ShareItemFinishListener;

public class ShareItemActivity extends Activity implements View.OnClickListener {

	private CheckBoxPreference weixinCbp;
	private CheckBoxPreference friendCbp;
	private CheckBoxPreference tweixinCbp;
	private CheckBoxPreference sweixinCbp;
	private CheckBoxPreference smsCbp;
	private TitleBar titleBar;
	View.OnClickListener tbListener = new ShareItemFinishListener(this);
	/**
	 * Rebuilt on each shareTo call, so no extras carry over from an earlier share.
	 */
	private Intent shareIntent;
	private File imageFilePath;

	private void initUI() {
		titleBar = (TitleBar)findViewById(R.id.tb_share_item);
		weixinCbp = (CheckBoxPreference)findViewById(R.id.cbp_share_to_weixin);
		friendCbp = (CheckBoxPreference)findViewById(R.id.cbp_share_to_moments);
		tweixinCbp = (CheckBoxPreference)findViewById(R.id.cbp_share_to_tencent_weibo);
		sweixinCbp = (CheckBoxPreference)findViewById(R.id.cbp_share_to_sina_weibo);
		smsCbp = (CheckBoxPreference)findViewById(R.id.cbp_share_to_message);
		titleBar.setBackListener(tbListener);
		weixinCbp.setOnClickListener(this);
		friendCbp.setOnClickListener(this);
		tweixinCbp.setOnClickListener(this);
		sweixinCbp.setOnClickListener(this);
		smsCbp.setOnClickListener(this);
	}
	
	private void shareTo(String packageName, boolean type) {
		String shareSubject;
		// For this one package, the subject is the content string followed by a space and the hint
		// string. Every other target gets the content string alone.
		if(packageName.equals("com.tencent.mm")) {
			shareSubject = new StringBuilder(getString(R.string.shared_et_content)).
					append(" ").append(getString(R.string.shared_et_content_hint)).toString();
		} else {
			shareSubject = getString(R.string.shared_et_content);
		}
		shareIntent = new Intent(Intent.ACTION_SEND);
		if (type) {
			shareIntent.setType("image/*");	
		} else {
			shareIntent.setType("text/plain");
		}
		PackageManager pm = getPackageManager();
		List<ResolveInfo> appList = pm.queryIntentActivities(shareIntent, 0);
		// An empty result list ends the method without a toast or an activity start.
		if (!appList.isEmpty()) {
			boolean avaliable = false;
			for (ResolveInfo resolveInfo : appList) {
				String packageInfo = resolveInfo.activityInfo.packageName;
				String activityInfo = resolveInfo.activityInfo.name;
				// Only the resolved names are lowercased, and the test is a substring match. A
				// package "x.y.share" therefore matches "x.y".
				if (!packageInfo.toLowerCase().contains(packageName)
						&& !activityInfo.toLowerCase().contains(packageName)) {
					continue;
				}
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareSubject);
				// The image extras are added only when type is true and storage is mounted. They
				// set a fixed target component, save the icon and attach its file Uri as
				// EXTRA_STREAM. With type true and storage missing, the intent keeps the image
				// type but carries no stream.
				if(type && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					shareIntent.putExtra("Kdescription", shareSubject);
					ComponentName comp = new ComponentName("com.tencent.mm", 
							"com.tencent.mm.ui.tools.ShareToTimeLineUI");
					shareIntent.setComponent(comp);
					saveImgToSD();
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFilePath));
				}
				avaliable = true;
				shareIntent.setPackage(resolveInfo.activityInfo.packageName);
				// Stops at the first match, so later candidates from the same package are never
				// considered.
				break;
			}
			if (!avaliable) {
				Toast.makeText(this, getString(R.string.share_no_app), Toast.LENGTH_SHORT).show();
				return;
			}
			startActivity(shareIntent);
		}
	}

	/**
	 * Writes the launcher icon only when the file is missing, so an existing file is reused as it
	 * is. The mobile_guard directory is created when missing. PNG is lossless, so the quality value
	 * 100 is ignored.
	 */
	private void saveImgToSD() {
		Bitmap img = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
		// imageFilePath is set before the write, so shareTo attaches the Uri even when writing
		// fails.
		imageFilePath = new File(Environment.getExternalStorageDirectory().getAbsoluteFile()+"/mobile_guard/mobileguard.png");
		if(!imageFilePath.exists()) {
			imageFilePath.getParentFile().mkdirs();
			FileOutputStream fos = null;
			try {
				imageFilePath.createNewFile();
				fos = new FileOutputStream(imageFilePath);
				img.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The stream is closed in finally whether or not compress or flush threw.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	@TargetApi(19)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cbp_share_to_weixin:
			shareTo("com.tencent.mm",false);
			break;
		case R.id.cbp_share_to_moments:
			shareTo("com.tencent.mm",true);
			break;
		case R.id.cbp_share_to_tencent_weibo:
			shareTo("com.tencent.wblog",false);
			break;
		case R.id.cbp_share_to_sina_weibo:
			shareTo("com.sina.weibo",false);
			break;
		case R.id.cbp_share_to_message:
			// SDK_INT > 18 means API 19 or later, where Telephony.Sms.getDefaultSmsPackage exists.
			// Older devices use the fixed messaging package name instead.
			if (Build.VERSION.SDK_INT > 18) {
				shareTo(Telephony.Sms.getDefaultSmsPackage(getApplicationContext()),false);
			} else {
				shareTo("com.android.mms",false);
			}
			break;
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shareitem);
		initUI();
		
	}	
	
	
}
