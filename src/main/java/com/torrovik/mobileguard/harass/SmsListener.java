/*
 * Reacts to SMS content changes by reading the newest outbox message. If it matches the checked
 * conditions and its number is not already blocked, it shows a system-level dialog offering to
 * blacklist that number. The NetHarassEntryService setting picks the store. When the setting is
 * on, the number is uploaded through CloudSyncClient and saved to BlackListManager only after the
 * server confirms. When it is off, the number goes straight into BlackHistoryDal. Upload results
 * reach the caller's Handler as empty messages: 0 for failure, 1 for saved and 2 for the logout
 * flag.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.tmsecure.utils.PhoneInfoUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import unnamed.CloudSyncClient;
import unnamed.FactoryDialog;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;
import unnamed.BlackListManager;
import unnamed.PhoneRegionLookup;
import unnamed.ServerJsonParser;

public class SmsListener extends ContentObserver {
	
	private List<SmsHistoryEntity> infos = null;
	
	PhoneRegionLookup mRegionsService;
	
	public static boolean isDailogShow = false;
	
	/**
	 * Last number offered in the dialog, shared across instances; either button clears it, so the
	 * number can be offered again afterwards.
	 */
	public static String oldNumber = "";
	
	/**
	 * The prompt only fires when the newest outbox body equals this exact string.
	 */
	public static String oldSms = "0000";
	
	public static String mCurrentSms = "";
	
	FactoryDialog dialog = null;
	
	int listenerCount = 0;
	
	/**
	 * Time of the newest outbox message already handled; the starting value of -1 means the first
	 * message always counts as new.
	 */
	long mOld = -1;

	Thread mThread = null;
	
	boolean state = false;
	BlackHistoryDal blackListService ;
	private ProgressDialog mProgressDialog;
	BlackListManager netBlackDal;
	
	Handler myHandler;
	public SmsListener(Handler handler) {
		super(handler);
		myHandler = handler;
		mRegionsService = PhoneRegionLookup.getInstance(service);
	}

	
	public SmsListener(Handler handler, Context context) {
		super(handler);
		service = context;
		myHandler = handler;
		mRegionsService = PhoneRegionLookup.getInstance(service);
	}

	Context service;
	final void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

	}

	/**
	 * Builds a new ProgressDialog on each call and replaces the field; the system alert window
	 * type lets it show without an activity window.
	 */
	final void initDialog() {
		mProgressDialog = new ProgressDialog(service);
		mProgressDialog.setCancelable(true);
		mProgressDialog.setMessage(service.getResources().getString(
				R.string.waitingname));
		mProgressDialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
	}
	
	final void showDialogPro() {
		if (mProgressDialog != null && !mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	 @Override
     public void onChange(boolean selfChange) {
		    Uri uri = Uri.parse("content://sms/outbox");
			SmsContent smsContent = new SmsContent(service, uri);
			if(infos != null && infos.size() > 0)
				infos.clear();
			// Each change rebuilds infos from a new SmsContent, which holds at most the newest
			// outbox message.
			infos = smsContent.getSmsInfo();
			if(infos.size() == 0)
				return;
			// One message can trigger several change notifications, and comparing the newest
			// message time with mOld skips the repeats; for example, two calls that both see time
			// 5000 run only once.
			if(mOld != infos.get(0).getDateTime())
			{
				mOld = infos.get(0).getDateTime();
			}
			else 
			{
				return;
			}
			// Static; the button handler uses its own copy of the number taken when the dialog is built.
			mCurrentSms = infos.get(0).getPhoneNumber();
			
			// 仅在退订短信发往新的非运营商号码时提示加入黑名单
			if(PhoneInfoUtil.getNetworkOperatorCode(service) == 0
					&& oldSms.equals(infos.get(0).getBody())
					&& !oldNumber.equals(infos.get(0).getPhoneNumber())
					&& !infos.get(0).getPhoneNumber().equals("10086")
					&& !infos.get(0).getPhoneNumber().equals("10010")){
				boolean isBlock = false;
				if (NetHarassEntryService.getInstance(service).getNetHeadSettingPhone()) {
					netBlackDal      = BlackListManager.getInstance(service);
					// The cloud store check strips "+86" and trims the number, while the local
					// check below strips "+86" only.
					isBlock  = netBlackDal.isBlocked(infos.get(0).getPhoneNumber().replace("+86", "").trim());
				} else {
					blackListService = BlackHistoryDal.getInstance(service);
					isBlock = (blackListService.exits(infos.get(0).getPhoneNumber().replace("+86", "")));
				}
				if(!isBlock){
				// Set before the dialog shows, so further changes for this number skip the prompt
				// until a button clears it.
				oldNumber = infos.get(0).getPhoneNumber();
				final String shownNumber = mCurrentSms;
				dialog=new FactoryDialog(service);
				dialog.setTitle("黑名单");
				dialog.setMsg(Html.fromHtml("您已选择退订" + "<font color='#F27935' >"+infos.get(0).getPhoneNumber()+"</font>" + "的信息，是否将该号码加入黑名单？"));
				dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {
					public void onClick(View v) {
						oldNumber = "";
						dialog.dismiss();
					} 
				});
				dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						// The progress dialog stays up until the upload callback or the local
						// insert dismisses it.
						initDialog();
						showDialogPro();
						final BlackListEntity entity = new BlackListEntity();
						entity.setBlockedType(BlockEntries.Calls_Sms);
						entity.setPhoneNumber(shownNumber.replace("+86", "").trim());
						entity.setAttribution(mRegionsService.getRegion(shownNumber));
						
						if (NetHarassEntryService.getInstance(service).getNetHeadSettingPhone()) {
							try {
								CloudSyncClient.getInstance().uploadJson(
										HarassRequestBuilder
												.buildPhoneListUpdate(service,
														new String[] { shownNumber }, 
														new String[] {}, 1),
										new HttpResponseHandler() {
											@Override
											public void onFailure(
													Throwable error) {
												super.onFailure(error);
												myHandler
														.sendEmptyMessage(0);
												dismissDialog();
											}

											@Override
											public void onSuccess(
													String response) {
												super.onSuccess(response);

												try {
													if (ServerJsonParser
															.parseLoginOutFlag(response)) {
														myHandler
																.sendEmptyMessage(2);
														// The finally block still runs on this return, so
														// the progress dialog is dismissed on this path too.
														return;
													} else {
														HashMap<String, Object> map = ServerJsonParser
																.parseSyncStatus(response);
														if ((Boolean) map
																.get("result")) {
															// Only a true result with data_type 1 updates the
															// stored version, saves the entry locally and sends
															// message 1; any other response just closes the
															// progress dialog without a message.
															if ((Integer) map
																	.get("data_type") == 1) {
																NetHarassEntryService.getInstance(
																				service)
																		.setNetBlackListVersion(
																				(Integer) map
																						.get("data_version"));
																// 更新版本号, 保存到本地黑名单
																netBlackDal.saveEntry(entity);
																myHandler
																		.sendEmptyMessage(1);
															}
														}
													}

												} catch (JSONException e) {
													e.printStackTrace();
													myHandler
															.sendEmptyMessage(0);
												} finally {
													dismissDialog();
												}
											}
										});
							} catch (JSONException e) {
								// If building the request fails, no handler message is sent and
								// only the progress dialog is closed.
								e.printStackTrace();
								dismissDialog();
							}
						} else {
							blackListService = BlackHistoryDal.getInstance(service);
							blackListService.insert(entity);
							dismissDialog();
							Toast.makeText(service,service.getResources().getString(R.string.add_2_black_success), Toast.LENGTH_SHORT).show();
						}						
						// Runs as soon as the upload has started, not when it finishes.
						oldNumber = "";
					}
				});
				// The system alert type lets the dialog appear from a non-activity context.
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				dialog.show();
				}
			}
			super.onChange(selfChange);
	 }

}
