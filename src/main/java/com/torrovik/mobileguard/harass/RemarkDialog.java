/*
 * Shows a dialog where the user picks a remark category for one phone number, then saves that
 * remark locally and on the server, and can block the number. The constructor inflates the layout
 * and wires the radio group and buttons. setRemarkNumber then loads any stored remark and checks
 * the matching radio. Each radio choice sets remarkType and a default for the add-to-block
 * checkbox. OK writes the remark to the local table, uploads it, and marks the row synced when the
 * server accepts it. When the checkbox is ticked, it then checks the white list and adds or
 * updates a black-list entry, using either the network-backed managers or the local DALs as
 * NetHarassEntryService's setting selects.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.harass.entity.NumberReport;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import org.apache.http.Header;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.CloudSyncClient;
import unnamed.FactoryDialog;
import unnamed.HarassListSync;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;
import unnamed.PhoneRegionLookup;
import unnamed.ServerJsonParser;
import unnamed.WhiteListManager;

public class RemarkDialog extends FactoryDialog {
	private View view;
	private RadioGroup radioGroup;
	private TextView tvRemarkNumber;
	
	private RadioButton radio1, radio2, radio3, radio4,radio5,radio7;
    private View deviderCancel;
	CheckBox ckAdd2Black;
	
	/**
	 * -1 means no radio has been picked yet. OK does no remark work for it, because it is neither
	 * positive nor -10.
	 */
	int remarkType=-1;

	/**
	 * This stays null when the dialog is built with the two-argument constructor, until
	 * setRemarkNumber assigns it.
	 */
	String remarkNumber;

	/**
	 * 上下文引文
	 */
	private Context mContext;

	/**
	 * 数据库访问辅助类
	 */
	NumberRemarkDal mNumberRemarkDal;
	private BlackHistoryDal mBlackHistoryDal;
	private WhiteHistoryDal mWhiteHistoryDal;
	private BlackListManager mBlackHistoryDalNet;
	private WhiteListManager mWhiteHistoryDalNet;
	/**
	 * 电话归属地查询辅助类
	 */
	private PhoneRegionLookup mRegionUtils;

	
	public interface DataChangedListener {
        void onDataChanged();
    }

	
	DataChangedListener mListener;
	
	private Button btnOk, btnCancel;
	
	/**
	 * Callers of this constructor must call setRemarkNumber before OK is pressed, because the OK
	 * path reads remarkNumber.
	 */
	public RemarkDialog(Context context, DataChangedListener listener) {
		this(context, null, listener);
	}

	/**
	 * Every store is taken through getInstance. The layout brings its own OK and Cancel buttons,
	 * which are wired at the end of this constructor.
	 */
	public RemarkDialog(Context context, String remarkNumber, DataChangedListener listener) {
		super(context);
		this.mContext = context;
		this.mListener=listener;
		mNumberRemarkDal = NumberRemarkDal
				.getInstance(mContext);
		mBlackHistoryDal = BlackHistoryDal.getInstance(mContext);
		mWhiteHistoryDal = WhiteHistoryDal.getInstance(mContext);
		mBlackHistoryDalNet=BlackListManager.getInstance(mContext);
		mWhiteHistoryDalNet=WhiteListManager.getInstance(mContext);
		mRegionUtils = PhoneRegionLookup.getInstance(mContext);
		this.remarkNumber=remarkNumber;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = mInflater.inflate(
				R.layout.harass_report_call_dialog, null);
		addView(view);
		setTitle(R.string.reprot_call_title);
	    setAllButtonGone();
		
		radioGroup=(RadioGroup) view.findViewById(R.id.rg);   
		tvRemarkNumber=(TextView) view.findViewById(R.id.tv);   
		// With no number, the headline stays as the layout defines it; setRemarkNumber builds it
		// later.
		if(!TextUtils.isEmpty(remarkNumber)){
			tvRemarkNumber.setText(Html.fromHtml(context.getString(R.string.remark)+"<font color='#F27935'>"
				+remarkNumber+"</font>"+context.getString(R.string.to)));
		}
        
		radio1=(RadioButton) view.findViewById(R.id.rb1);  
		radio2= (RadioButton) view.findViewById(R.id.rb2);   
		radio3=(RadioButton) view.findViewById(R.id.rb3);   
		radio4=(RadioButton) view.findViewById(R.id.rb4);  
		radio5=(RadioButton) view.findViewById(R.id.rb5);  
		radio7=(RadioButton) view.findViewById(R.id.rb7); 
		deviderCancel=view.findViewById(R.id.devider_cancel);
		  
	    ckAdd2Black=(CheckBox) view.findViewById(R.id.cb_add_2_black_list); 
	    btnOk=(Button) view.findViewById(R.id.btn_ok); 
	    btnCancel=(Button) view.findViewById(R.id.btn_cancel); 
	    
	    radioGroup.setOnCheckedChangeListener(onCheckedChanged);
	    
	    btnOk.setOnClickListener(okClickListener);
	    btnCancel.setOnClickListener(cancelClickListener);
	    
	}
	
	/**
	 * Maps radio ids to remark codes: rb1 gives 2, rb2 gives 3, rb3 gives 1, rb4 gives 14, rb7
	 * gives 10 and rb5 gives -10. The first four tick the add-to-block box and the last two untick
	 * it, but the user can still change the box before pressing OK.
	 */
	RadioGroup.OnCheckedChangeListener onCheckedChanged= new RadioGroup.OnCheckedChangeListener() {
		

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.rb1:
				remarkType=2;
				ckAdd2Black.setChecked(true);
				break;
			case R.id.rb2:
				remarkType=3;
				ckAdd2Black.setChecked(true);
				break;	
			case R.id.rb3:
				remarkType=1;
				ckAdd2Black.setChecked(true);
				break;
			case R.id.rb4:
				remarkType=14;
			    ckAdd2Black.setChecked(true);
			    break;
		    case R.id.rb7:
				remarkType=10;
			    ckAdd2Black.setChecked(false);
			    break;
			case R.id.rb5:
				remarkType=-10;
				ckAdd2Black.setChecked(false);
				break;

			default:
				break;
			}	
		}
	};
	
	private View.OnClickListener okClickListener = new View.OnClickListener() {
		public void onClick(View v) {			
			// Positive codes are stored locally and then uploaded. -10 deletes the local remark
			// row without any server call.
			if(remarkType>0){
				remarkNumber.replace("+", "");
				remark2Local(remarkNumber, remarkType);
				remark2Web(remarkNumber, remarkType);	
			}else if(remarkType==-10){
			 //清除标记	
				mNumberRemarkDal.deleteByNumber(remarkNumber);
				if(isShowing())
				dismiss();
			}
			// When the box is ticked, showAdd2BlackDialog does the blocking and dismisses the
			// dialog itself; otherwise the dialog is dismissed here.
			if(getBlackStatus()){
				showAdd2BlackDialog();
			}else{
				dismiss();
			}
			// The listener is notified on every OK press, whichever branch ran.
			mListener.onDataChanged();
		}
	};

	/**
	 * Looks the number up first. With no row, it inserts one with synced 0, the looked-up region
	 * and the current time. With a row of another type, it updates that row in place. A toast
	 * reports the insert or update result.
	 */
	final void remark2Local(String phoneNumber, int remarkType) {
		final NumberRemarkEntity remarkEntity = mNumberRemarkDal
				.getByNumber(phoneNumber);

		boolean status;
		if (remarkEntity == null) {// 之前未备注过该号码
			NumberRemarkEntity entity = new NumberRemarkEntity();
			entity.setPhoneNumber(phoneNumber);
			entity.setRemark(remarkType);
			entity.setSynced(0);
			entity.setAttribution(mRegionUtils.getRegion(phoneNumber));
			entity.setData(System.currentTimeMillis());
			status = mNumberRemarkDal.insert(entity);
		} else {
			// 如果之前备注过该号码,则修改备注类型并进行同步
			if (remarkEntity.getRemark() == remarkType) {// 之前已进行了同类型的备注，则不再做任何提示
				// A row that already has this type is left alone and no toast is shown.
				return;
			}
			// Number and type change here and the row is marked unsynced until the server accepts
			// the new type; the loaded date is written back as it was.
			remarkEntity.setPhoneNumber(phoneNumber);
			remarkEntity.setRemark(remarkType);
			remarkEntity.setSynced(0);
			status = mNumberRemarkDal.update(remarkEntity);
		}
		if (!status) {			
			Toast.makeText(mContext, R.string.number_remark_fail,
					Toast.LENGTH_SHORT).show();
		} 
		if (status) {
			Toast.makeText(mContext, R.string.operation_success,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Wraps the number and type in a NumberReport and uploads it asynchronously. The local row's
	 * synced flag changes only in the success callback.
	 */
	final void remark2Web(final String phoneNumber, int remarkType) {

		NumberReport report = new NumberReport(phoneNumber, remarkType, null);
		
		try {
			CloudSyncClient.getInstance().uploadJson(
					HarassRequestBuilder.buildHarassReport(mContext, report),
					new HttpResponseHandler() {

						public void onFailure(Throwable error, String content) {							
							super.onFailure(error, content);
						}
						
						public void onSuccess(int statusCode, Header[] headers,
								String jsonString) {
							// An empty body or a false parse result leaves the local row at synced
							// 0.
							if (!TextUtils.isEmpty(jsonString)) {
								boolean isSuccess;
								try {
									isSuccess = ServerJsonParser
											.parseBodyBoolean(jsonString);																				
									if (isSuccess) {
										// Re-reads the row when the response arrives, instead of
										// keeping the entity written by remark2Local.
										NumberRemarkEntity remarkEntity = mNumberRemarkDal
												.getByNumber(phoneNumber);
										if (remarkEntity != null) {
											// 如果之前备注过该号码,这云端同步后记录同步标志
											remarkEntity.setSynced(1);
											mNumberRemarkDal
													.update(remarkEntity);
										}

									}
								} catch (JSONException e) {
									e.printStackTrace();
								}

							}
							super.onSuccess(statusCode, headers, jsonString);
						}
					});
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	private View.OnClickListener cancelClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			
				dismiss();
		}
	};
	
	/**
	 * The lookup, insert and update all go to the same store: the network managers when
	 * getNetHeadSettingPhone is true, otherwise the local DAL. An existing entry gets blocked type
	 * Calls_Sms and a fresh timestamp.
	 */
	private void add2BlackList(final String phoneNumber) {
	    BlackListEntity entity;
	    if(NetHarassEntryService.getInstance(mContext).getNetHeadSettingPhone()){
            entity=mBlackHistoryDalNet.findEntry(phoneNumber);

        }else {
            entity = mBlackHistoryDal.getByPhoneNumber(phoneNumber);
        }
		if (entity == null) {
			//未添加当前联系人到黑名单
			// 不在拦截名单中－－－>添加到拦截名单
			if(remarkType!=-10&&remarkType>0){
			    
			    
				entity = new BlackListEntity();
				entity.setPhoneNumber(phoneNumber);				
				entity.setAttribution(mRegionUtils.getRegion(phoneNumber));
				entity.setBlockedType(BlockEntries.Calls_Sms);
				entity.setDateTime(System.currentTimeMillis());
			    if(NetHarassEntryService.getInstance(mContext).getNetHeadSettingPhone()){

			        // In network mode, the new entry goes out as a one-element black list with an
			        // empty white list rather than through a local insert.
			        List<BlackListEntity> list=new ArrayList<BlackListEntity>();
		                list.add(entity);
	                    new HarassListSync().syncListsToCloud((Activity)mContext,	list, new ArrayList<WhiteListEntity>(), 1, false);
			    }else{
                    boolean status = mBlackHistoryDal.insert(entity);
                    if(!status){
                        Toast.makeText(mContext, R.string.add_2_black_unsuccess,
                                Toast.LENGTH_SHORT).show();
                    }
			    }
			}
		} else {
			entity.setBlockedType(BlockEntries.Calls_Sms);
			entity.setDateTime(System.currentTimeMillis());
			boolean status=false;
			 if(NetHarassEntryService.getInstance(mContext).getNetHeadSettingPhone()){
			     status=mBlackHistoryDalNet.updateEntry(entity);
			 }else {
			     status = mBlackHistoryDal.update(entity);
		     }
			if(!status){
			    Toast.makeText(mContext, R.string.add_2_black_unsuccess,
	                    Toast.LENGTH_SHORT).show();
			}
		}
		
	}

	
	/**
	 * Matches phone_number either as escaped text or after SQLite's numeric cast. For example, for
	 * "0123" the second test compares with 123, so a row stored as a number also matches.
	 * String.valueOf turns a null number into the text "null". Only the first row found is used.
	 */
	private void loadMark(){
		 String quotedNumber = DatabaseUtils.sqlEscapeString(String.valueOf(remarkNumber));
		 List<NumberRemarkEntity> list=	DatabaseHelper.getInstance(mContext).query(NumberRemarkEntity.class, 
				              String.format("phone_number=%s or phone_number=CAST(%s AS NUMERIC)",
							  quotedNumber,quotedNumber), null);
		 if(list!=null&&list.size()>0){
			 // The clear option rb5 and its divider appear only when a remark already exists.
			 deviderCancel.setVisibility(View.VISIBLE);
			 radio5.setVisibility(View.VISIBLE);
				// Checking a radio here fires onCheckedChanged, so remarkType and the checkbox
				// follow the stored remark. A code not listed below checks nothing.
				switch (list.get(0).getRemark()) {
				case -10:
					radio5.setChecked(true);;
					break;
				case 1:
					radio3.setChecked(true);
					break;	
				case 2:
					radio1.setChecked(true);
					break;
				case 3:
				    radio2.setChecked(true);
					break;
				case 14:
					radio4.setChecked(true);
					break;
                case 10:
                     radio7.setChecked(true);
                     break;
				}
			}else{
				
				deviderCancel.setVisibility(View.GONE);
				radio5.setVisibility(View.GONE);
			}
		
	}
	
	
	public boolean getBlackStatus(){
		return ckAdd2Black.isChecked();	
	}
	
	public int getRemarkType(){	
		return remarkType;
	}
	
	
	/**
	 * Replacing this listener drops the built-in dismiss.
	 */
	public void setOnCancelClickListener(View.OnClickListener listener) {
		btnCancel.setOnClickListener(listener);
	}

	/**
	 * Replacing this listener drops the whole save, upload and block sequence that okClickListener
	 * runs.
	 */
	public void setOnOKClickListener(View.OnClickListener listener) {
		btnOk.setOnClickListener(listener);
	}
	
	/**
	 * loadMark runs before the headline is set, so the radios and clear option reflect the stored
	 * remark for this number.
	 */
	public void setRemarkNumber(String remarkNumber){
       this.remarkNumber=remarkNumber;
       loadMark();
       tvRemarkNumber.setText(Html.fromHtml(mContext.getString(R.string.remark)+"<font color='#F27935'>"
			+remarkNumber+"</font>"+mContext.getString(R.string.to)));
		
	}

	   /**
	    * Opens no dialog of its own. It reads the white list from the same store mode as
	    * add2BlackList. A white-listed number gets a long toast and is not blocked. The dialog is
	    * dismissed in both cases.
	    */
	   public void showAdd2BlackDialog(){
			WhiteListEntity whiteEntity;
			if(NetHarassEntryService.getInstance(mContext).getNetHeadSettingPhone()){
			    whiteEntity = mWhiteHistoryDalNet.findWhiteNum(remarkNumber);
		
			}else {
			    whiteEntity = mWhiteHistoryDal.getByNumber(remarkNumber);
		    }
			
			if (whiteEntity != null) {
				// 该号码在白名单
				Toast.makeText(mContext, R.string.harass_net_addblack_hint, Toast.LENGTH_LONG).show();
			} else {
				add2BlackList(remarkNumber);
			}
			if(isShowing())
			dismiss();
			
		}


	
	

}
