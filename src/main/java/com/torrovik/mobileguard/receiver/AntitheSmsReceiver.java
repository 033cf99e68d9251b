/*
 * Handles an incoming SMS broadcast by rebuilding the full text from every PDU. If anti-theft is
 * on and the text is a command, it aborts the broadcast, hands the command to AntiTheftManager and
 * returns. Otherwise, when the sender is 10086, 10010 or 10001, it parses the used traffic from
 * the text and stores it as the month's usage.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import unnamed.AntiTheftManager;
import unnamed.AntiTheftMessages;
import unnamed.TrafficDataManager;
import unnamed.TrafficManager;

public class AntitheSmsReceiver extends BroadcastReceiver {

	private AntiTheftManager interceptSettings;

	@Override
	public void onReceive(Context context, Intent intent) {

		this.interceptSettings = AntiTheftManager.getInstance(context);
	
		//获取短信内容
		Bundle bundle = intent.getExtras();
		// 读 pdus
		Object[] objs = (Object[]) bundle.get("pdus");
		
		StringBuilder builder = new StringBuilder();
		// from and date end up holding the last PDU's values, while the body text is joined across
		// all PDUs in order.
		String from="";
		long date=0;
		// 循环 进行构建sms对象
		for (int i = 0; i < objs.length; i++) {

			SmsMessage sms = SmsMessage.createFromPdu((byte[]) objs[i]);
			// 获取短信的来源
			from = sms.getDisplayOriginatingAddress();
			// Removing +86 and dashes lets the sender match plain short numbers such as 10086 in
			// the check below.
			from = from.replace("+86", "");
			from = from.replaceAll("-", "");
			// 获取短信的内容
			String msg = sms.getDisplayMessageBody();
			builder.append(msg);
			date = sms.getTimestampMillis();
		}
		
		//防盗短信指令处理
		if(this.interceptSettings.isSwitchOn()){
			
			// The result is negated, so a command is handled only when isCooldownPassed returns
			// false for this message's timestamp.
			boolean isTooFast = this.interceptSettings.isCooldownPassed(date);
			if(!isTooFast && AntiTheftManager.isAntiTheftCommand(builder.toString())){
				this.abortBroadcast();
				AntiTheftMessages messages = new AntiTheftMessages(context);
				interceptSettings.handleCommand(messages,from, builder.toString());
				return;
			}
		
		}
		
		
		//判断是否为流量统计短信
		if (from.equals("10086") || from.equals("10010") || from.equals("10001")) {
			TrafficManager manager = TrafficManager.getInstance(context);
			TrafficDataManager.getInstance(context);
			//从当前短信中解析出流量数据
			long traffic = TrafficDataManager.parseUsedTraffic(from, builder.toString());
			// Only a positive parse result is stored; zero or a negative value leaves the month's
			// usage unchanged.
			if (traffic > 0) {
				manager.setMonthUsed(traffic);
			}
		}
		
		
	}

}
