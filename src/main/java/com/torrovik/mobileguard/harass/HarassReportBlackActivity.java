/*
 * Report dialog for the number held in the static reportnumber. The user tags it as one of four
 * kinds, and may also block it or add it as a contact. A tag-row tap records the tag locally,
 * uploads it, and blocks the number when the add-black box is ticked, unless the number is
 * white-listed. NetHarassEntryService's net setting is read afresh on each call to choose between
 * the local DALs and the cloud-backed managers. This class never assigns reportnumber, so it must
 * be set before the activity resumes; onResume shows it and the click handlers use it.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.harass.entity.NumberReport;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.CallEnder;
import unnamed.CloudSyncClient;
import unnamed.FactoryDialog;
import unnamed.HarassListSync;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;
import unnamed.PhoneRegionLookup;
import unnamed.ResponseCodec;
import unnamed.ServerJsonParser;
import unnamed.WhiteListManager;

/**
 * 主页来电举报弹框
 *
 */
@SuppressWarnings("deprecation")
public class HarassReportBlackActivity extends Activity implements View.OnClickListener {

	/**
	 * Set by the add-contact tap and reset only in onCreate. Once true, every later tap in this
	 * instance skips tagging, blocking and the closing finish().
	 */
	boolean isAddContacts=false;
	private TextView mAddCall;// 添加联系
	private ImageView iv_close;
	private LinearLayout ll_defraud_number;
	private LinearLayout ll_notice_number;
	private LinearLayout ll_harass_number;
	private LinearLayout ll_express_call_number;
	private CheckBox cb_add_black;
	/**
	 * Static, so it is shared by every instance.
	 */
	public static String reportnumber;
	/**
	 * Static flag that gates blocking in onClick. A tag-row tap sets it, while close and each
	 * onResume clear it.
	 */
	public static boolean isaddreport=false;
	
	private TextView tv_phone_number;
	
	
	/**
	 * 黑名单数据库操作类
	 */
	private BlackHistoryDal mBlackHistoryDal;

	/**
	 * 白名单数据库操作类
	 */

	private WhiteHistoryDal mWhiteHistoryDal;
	

	/**
	 * 敏感号码库记录操作类
	 */

	NumberRemarkDal mNumberRemarkDal;

	/**
	 * 归属地查询工具类
	 */

	private PhoneRegionLookup mRegionUtils;
	
	private WhiteListManager mWhiteHistoryDalNet;
	private BlackListManager mBlackHistoryDalNet;
	FactoryDialog dialog=null;
	/**
	 * 添加到黑名单
	 */
	private void add2BlackList(final String number)
	{
		
		// The existing entry is looked up in the store the net setting picks: the cloud manager or
		// the local DAL.
		BlackListEntity entity=null;
		if (NetHarassEntryService.getInstance(HarassReportBlackActivity.this).getNetHeadSettingPhone()) {
			
			entity=mBlackHistoryDalNet.findEntry(number);
		}else 
		{
			 
			 entity = mBlackHistoryDal.getByPhoneNumber(number);
			
		}
		 
		// A new entry is built with type Calls_Sms. Cloud mode sends it through syncListsToCloud
		// without a toast; local mode inserts it and toasts only on success.
		if (entity == null) {
			 entity = new BlackListEntity();
			entity.setPhoneNumber(number);
			entity.setAttribution(mRegionUtils.getRegion(number));
			entity.setBlockedType(BlockEntries.Calls_Sms);
			entity.setDateTime(System.currentTimeMillis());
			if (NetHarassEntryService.getInstance(HarassReportBlackActivity.this).getNetHeadSettingPhone()) {
				List<BlackListEntity> addblackLists= new ArrayList<BlackListEntity>();
				addblackLists.add(entity);
				List removewhiteLists= new ArrayList();
				new HarassListSync().syncListsToCloud(HarassReportBlackActivity.this, addblackLists, removewhiteLists, 1, false); 
				
			} else {
			
			boolean insert = mBlackHistoryDal.insert(entity);
			if (insert) {
				
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_success, Toast.LENGTH_SHORT)
						.show();
			}
           }
		} else {
			// An existing entry keeps its number and attribution; only the type and the time are
			// refreshed, then it is updated in the same store.
			entity.setBlockedType(BlockEntries.Calls_Sms);
			entity.setDateTime(System.currentTimeMillis());
			boolean update;
			if (NetHarassEntryService.getInstance(HarassReportBlackActivity.this).getNetHeadSettingPhone()) {
				 update=mBlackHistoryDalNet.updateEntry(entity);
				 
			}else {
				 update = mBlackHistoryDal
						.update(entity);
			}
			
			if (update) {
				
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_success, Toast.LENGTH_SHORT)
						.show();
			}
		}

	}
	
	/**
	 * 挂断电话
	 */
	private void endcall() {
		CallEnder.endCall(getApplicationContext()); // 结束通话 (ITelephony has no endCall on SDK 28+)
	}


	/**
	 * 获取ITelephony
	 */
	@SuppressWarnings("rawtypes")
	private static ITelephony getITelephony(Context context) {
		ITelephony iTelephony = null;
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		Method getITelephonyMethod = null;
		try {
			Class c = TelephonyManager.class;
			getITelephonyMethod = c.getDeclaredMethod("getITelephony",
					(Class[]) null);
			getITelephonyMethod.setAccessible(true);
			iTelephony = (ITelephony) getITelephonyMethod.invoke(manager,
					(Object[]) null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return iTelephony;
	}
	// 本地备注
	private void remark2Local(final String number, final int remark) {
		// Returns early without writing or toasting when the stored code already equals the new
		// one. Otherwise it inserts or updates with synced reset to 0, so the row counts as not
		// uploaded until remark2Web's success handler sets it to 1.
		NumberRemarkEntity numberRemark = mNumberRemarkDal
				.getByNumber(number);
		boolean successed = false;
		if (numberRemark == null) {
			numberRemark = new NumberRemarkEntity();
			numberRemark.setPhoneNumber(number);
			numberRemark.setRemark(remark);
			numberRemark.setSynced(0);
			numberRemark.setData(System.currentTimeMillis());

			successed = mNumberRemarkDal.insert(numberRemark);
		} else {
			if (numberRemark.getRemark() == remark) {// 已经是该状态不用重新标记了
				return;
			}

			numberRemark.setPhoneNumber(number);
			numberRemark.setRemark(remark);
			numberRemark.setSynced(0);
			numberRemark.setData(System.currentTimeMillis());

			successed = mNumberRemarkDal.update(numberRemark);
		}

		if (successed) {
			
			Toast.makeText(this, R.string.number_remark_success,
					Toast.LENGTH_SHORT).show();
		}
	}

	// 上传备注
	private void remark2Web(final String number, final int remark) {
		// The outer catch only covers building and starting the upload; the response is handled
		// later in the callbacks.
		NumberReport numberReport = new NumberReport(number, remark, null);
		// 联网上传标记
		try {
			CloudSyncClient cloudSyncClient = CloudSyncClient.getInstance();
			String json = HarassRequestBuilder.buildHarassReport(
					getApplicationContext(), numberReport);
			cloudSyncClient.uploadJson(
					json,
					new HttpResponseHandler() {
						@Override
						public void onFailure(Throwable error, String content) {
							super.onFailure(error, content);
						}

						@Override
						public void onSuccess(int statusCode,
								Header[] headers, String content) {
							//收到返回后操作
							
							if (!TextUtils.isEmpty(content)) {
								 try {
									// The body is decoded with ResponseCodec, and reportTimes from
									// the first Message-body element is shown as a toast. A
									// missing key or empty array throws JSONException, which is
									// caught here.
									String decode = ResponseCodec.decode(content);
									JSONObject jsonObject = new JSONObject(decode.toString());
									JSONArray array = jsonObject.getJSONArray("Message-body");
									JSONObject json = array.getJSONObject(0);
									String reportTimes = json.getString("reportTimes");
								
									Toast.makeText(getApplicationContext(), reportTimes, Toast.LENGTH_SHORT).show();
								} catch (JSONException e) {
									e.printStackTrace();
								}
								
								// This block still runs if the first one failed, because each
								// catches its own JSONException. It parses the raw content, not
								// the decoded text.
								try {
									boolean result = ServerJsonParser.parseBodyBoolean(content);

								
									if (result) {
										// The row is read again by number when the response
										// arrives. If no row exists, nothing is marked.
										NumberRemarkEntity numberRemark = mNumberRemarkDal
												.getByNumber(number);
										if (numberRemark != null) {
											// 已上传备注的
											numberRemark
													.setSynced(1);
											mNumberRemarkDal
													.update(numberRemark);
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							super.onSuccess(statusCode, headers, content);
						}

					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void onClick(View v) {
		
		// -1 means no tag was tapped; only positive codes are recorded and uploaded.
		int remark = -1;
		switch (v.getId()) {
		case R.id.iv_close:
			Log.d("zhangsan", "finddkdkdk");
			finish();
			isaddreport=false;
			break;

		case R.id.add_contects://添加联系人
			Log.d("zhangsan", "添加联系人");
			isAddContacts=true;
			//对话框
			final FactoryDialog dialog = new FactoryDialog(this);
			// The dialog is shown as a system alert window, which needs the platform's
			// system-alert-window permission.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.setTitle(getString(R.string.add_2_contacts_title));
			dialog.setItems(getResources().getStringArray(
					R.array.add_contacts_operation),
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							Intent intent = null;

							// Position 0 opens the system contact-insert screen and position 1
							// opens the app's single-contact picker. Both pass the number as
							// "phone" and finish this activity, while any other position only
							// dismisses the dialog.
							switch (position) {
							case 0:
								//调用系统联系人界面
								intent = new Intent(
										Intent.ACTION_INSERT,
										ContactsContract.Contacts.CONTENT_URI);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("phone",
										reportnumber);
								startActivity(intent);
								HarassReportBlackActivity.this.finish();
								break;

							case 1:
								//调用内部联系人界面
								intent = new Intent(HarassReportBlackActivity.this,
										SinglePickContactsActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("phone",
										reportnumber);
								startActivity(intent);
								HarassReportBlackActivity.this.finish();
								break;
							}

							if (dialog.isShowing()) {
								dialog.dismiss();
							}

						}
					});

			dialog.show();
			break;
			
			
			
		case R.id.ll_defraud_number:
			
			// finish() here only schedules closing, so the tag is still recorded and the block
			// check still runs below.
			finish();
			 isaddreport=true;
			 remark = 1;
			break;

		case R.id.ll_notice_number:
			isaddreport=true;
			
			remark = 14;
			break;

		case R.id.ll_harass_number:
			remark = 2;
			 isaddreport=true;
			break;
		case R.id.ll_express_call_number:
					isaddreport=true;
					remark = 10;
					// Unticks the add-black box so this tag never blocks, even if the box was
					// ticked.
					cb_add_black.setChecked(false);
			break;

		default:
			break;
		}

		// After the add-contact tap this returns with the dialog still open, skipping tagging,
		// blocking and the closing finish().
		if(isAddContacts)return;
		if (remark > 0) {
			
			// The tag is stored locally first, so remark2Web's success handler finds the row and
			// can mark it synced.
			remark2Local(reportnumber, remark);
			remark2Web(reportnumber, remark);
		}
		
		// Blocking needs both the ticked box and a tag row tapped since the last onResume.
		if (cb_add_black.isChecked() && isaddreport) {
			Object entity = null;
			
			if (NetHarassEntryService.getInstance(HarassReportBlackActivity.this).getNetHeadSettingPhone()) {
				// The white-list check uses the store the net setting picks. A white-listed number
				// gets a hint instead of being blocked.
				entity=mWhiteHistoryDalNet.findWhiteNum(reportnumber);
			}else {
				entity=mWhiteHistoryDal
						.getByNumber(reportnumber);
			}
		
			
			
			if (entity!=null) {
				Toast.makeText(HarassReportBlackActivity.this, R.string.harass_net_addblack_hint, Toast.LENGTH_LONG).show();
			 
			} else {
			add2BlackList(reportnumber);}
			
		}
		// Every path except the add-contact one ends by closing, including close and unknown ids.
		HarassReportBlackActivity.this.finish();
	}

	
	/**
	 * 初始化黑、白库、敏感电话库
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, which the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_add);
		mNumberRemarkDal = NumberRemarkDal.getInstance(this);
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
		mBlackHistoryDal = BlackHistoryDal.getInstance(this);
		mBlackHistoryDalNet = BlackListManager.getInstance(this);
		mWhiteHistoryDalNet = WhiteListManager.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mAddCall = (TextView) findViewById(R.id.add_contects);
		
		mAddCall.setOnClickListener(this);
		
		
		ll_defraud_number = (LinearLayout) findViewById(R.id.ll_defraud_number);
		ll_notice_number = (LinearLayout) findViewById(R.id.ll_notice_number);
		ll_harass_number = (LinearLayout) findViewById(R.id.ll_harass_number);
		ll_express_call_number = (LinearLayout) findViewById(R.id.ll_express_call_number);

		tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
		cb_add_black = (CheckBox) findViewById(R.id.cb_add_black);
		// The box starts ticked, so a tag tap blocks the number unless the user unticks it.
		cb_add_black.setChecked(true);
		iv_close = (ImageView) findViewById(R.id.iv_close);

		ll_defraud_number.setOnClickListener(this);
		ll_notice_number.setOnClickListener(this);
		ll_harass_number.setOnClickListener(this);
		ll_express_call_number.setOnClickListener(this);
		iv_close.setOnClickListener(this);
		
		isAddContacts=false;
		

	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// isaddreport is cleared on every resume, and the title is refreshed from the static
		// number so it matches the current value.
		isaddreport=false;
		tv_phone_number.setText(reportnumber);
	}
}
