/*
 * Runs on the main thread and drives the report screen through numbered messages. Message 1 ends a
 * report, 2 warns that nothing was selected, 3 shows the first loaded list and 4 shows the list
 * reloaded after blocking. After every message it clears HarassMainActivity.CanQuit and closes the
 * progress dialog if the activity is not finishing.
 */
package com.torrovik.mobileguard.harass;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HarassListSync;
import unnamed.SmsProvider;

class SmsReportHandler extends Handler {
	final HarassSmsReportActivity activity;

	SmsReportHandler(HarassSmsReportActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: // report succeeded
			// Only a positive server reply sets this flag, so a message 1 from the send receiver
			// alone takes the failure branch.
			if (activity.netreportSuccess) {
				activity.pd.dismiss();
				if (NetHarassEntryService.getInstance(activity)
						.getNetHeadSettingPhone()) {
					List<BlackListEntity> ets = (List<BlackListEntity>) msg.obj;
					new HarassListSync().syncListsToCloud(activity, ets,
							new ArrayList<BlackListEntity>(), 1, true);
				}
				// Blocking reads and deletes system data, so it runs on a worker thread, which
				// posts message 4 with the reloaded list when it is done.
				new Thread(new Runnable() {
					public void run() {
						for (String addres : activity.addresses) {
							activity.add2Block(addres);
						}

						activity.mHandler.obtainMessage(4,
								SmsProvider.loadUnblockedSmsEntries(activity))
								.sendToTarget();
					}
				}).start();
				Toast.makeText(activity,
						R.string.harass_sms_report_success,
						Toast.LENGTH_SHORT).show();
			} else {
				activity.pd.dismiss();
				if (NetHarassEntryService.getInstance(activity)
						.getNetHeadSettingPhone()) {
					List<BlackListEntity> ets = (List<BlackListEntity>) msg.obj;
					new HarassListSync().syncListsToCloud(activity, ets,
							new ArrayList<BlackListEntity>(), 1, true);
				}
				Toast.makeText(activity,
						R.string.harass_sms_report_busy,
						Toast.LENGTH_SHORT).show();
				if (activity.blackInser != 0) {
					Toast.makeText(activity,
							R.string.auto_insert_blackname,
							Toast.LENGTH_SHORT).show();
				}
			}
			// Cleared so that a later message 1 needs a fresh positive reply.
			activity.netreportSuccess = false;
			break;
		case 2: // nothing selected
			Toast.makeText(activity,
					R.string.market_sms_null, Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:
			activity.mAdapter = new SmsAdapter(activity,
					R.layout.activity_harass_sms_item, activity.list);
			HarassSmsReportActivity.mListView.setAdapter(activity.mAdapter);
			break;
		case 4:
			// Replacing the adapter also empties SmsAdapter.selected, so the blocked messages are
			// no longer selected.
			activity.list = (List) msg.obj;
			activity.mAdapter = new SmsAdapter(activity,
					R.layout.activity_harass_sms_item, activity.list);
			HarassSmsReportActivity.mListView.setAdapter(activity.mAdapter);
			break;
		}
		HarassMainActivity.CanQuit = false;
		if (!activity.isFinishing()) {
			if (activity.pd != null) {
				if (activity.pd.isShowing()) {
					activity.pd.dismiss();
				}
			}
		}
	}
}
