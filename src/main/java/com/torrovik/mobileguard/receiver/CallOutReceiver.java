/*
 * Handles outgoing-call and call-state broadcasts. For an outgoing call, it notifies the flash
 * service, records the dialed number with PrivacyManager when privacy is enabled, and starts the
 * call float window service. Any other action is treated as a state change when harass filtering
 * is on. It then works out the call state and posts it with the incoming number to the handler
 * given by setHandler, so setHandler must be called before such a broadcast arrives.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;
import com.torrovik.mobileguard.toolkit.flashRing.service.FlashIntentService;

import unnamed.HarassSettings;
import unnamed.PrivacyManager;

/*
 * 呼叫广播接收器
 */
public class CallOutReceiver extends BroadcastReceiver {
	
	
	/**
	 * Holds the single shared instance, created on the first getInstance call; the private
	 * constructor stops other classes from creating one directly.
	 */
	private static CallOutReceiver instance = null;
	
	private Handler handler;
	private TelephonyManager mTelephonyManager;
	
	private CallOutReceiver() {
		
	}
	
	public static CallOutReceiver getInstance() {
		if(instance == null) {
			instance = new CallOutReceiver();
		}
		return instance;
	}
	
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//1.处理去电情况
		final String action = intent.getAction();
		if(action.equals(Intent.ACTION_NEW_OUTGOING_CALL)){
            FlashIntentService.notifyOutgoingCall();
			// In the ordered outgoing-call broadcast, the result data holds the dialed number and
			// may be null.
			String detectedPhone = this.getResultData();

            if (detectedPhone != null) {
            	// Removes spaces, so "138 1234" becomes "1381234".
            	detectedPhone = detectedPhone.replaceAll(" ", "");

            	PrivacyManager manager = PrivacyManager.getInstance(context);
            	if(PrivacyManager.isPrivacyEnabled()){         	
                	manager.setCurrentNumber(detectedPhone);
                }       	
             
            	
             // 启动去电悬浮窗
                Intent intentInCome = new Intent(context,WindowFloatPhoneCallService.class);

                // The service receives the cleaned number together with operation 100 and
                // flag_out_in 1.
                intentInCome.putExtra("phoneNum",
                        detectedPhone);//phone number
                intentInCome.putExtra(
                        "operation",
                        100);
                intentInCome.putExtra(
                        "flag_out_in",
                        1);
                context.startService(intentInCome);
            }
			// Returns even when the number is null, so an outgoing-call intent never reaches the
			// call-state branch.
			return;
		}
		//2.处理通话状态变化
		HarassSettings settings = HarassSettings.getInstance(context);
		if(settings.isFilterStatus()) {
			if(mTelephonyManager == null) {
				mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			}
			// Starts from the telephony service's current state and is overridden below when the
			// intent's EXTRA_STATE names offhook, ringing or idle.
			int state = mTelephonyManager.getCallState();
			// The variable is reused: it first holds the EXTRA_STATE string and later the caller's
			// number.
			String incomingNumber = null;
			if (intent.hasExtra(TelephonyManager.EXTRA_STATE)) {
				incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
				if (incomingNumber != null) {
					if (incomingNumber.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
						state = TelephonyManager.CALL_STATE_OFFHOOK;
					} else if (incomingNumber
							.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
						state = TelephonyManager.CALL_STATE_RINGING;
					} else if(incomingNumber
							.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
						state = TelephonyManager.CALL_STATE_IDLE;
					}

				}
			}
			
			// msg.what is always 0 here, arg1 carries the resolved state, and obj carries the
			// number, which may be null.
			Message msg = Message.obtain();//减少handler消息创建内存
			msg.what = 0;
			msg.arg1 = state;
			incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			msg.obj = incomingNumber;
			// 响铃时号码为空则延迟一秒发送
			if(state == TelephonyManager.CALL_STATE_RINGING
					&& (incomingNumber == null
							|| incomingNumber.equals(""))) {
				// If the phone is ringing and the number is null or empty, the message goes out
				// after 1000 ms; every other case is sent at once.
				handler.sendMessageDelayed(msg, 1000);
			} else {
				handler.sendMessage(msg);
			}
		}
	}
	

}
