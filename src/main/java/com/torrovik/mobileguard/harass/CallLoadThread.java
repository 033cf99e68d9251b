/*
 * Loads the full call history on a background thread. It keeps only entries that have no remark,
 * fail the PhoneNumbers2 validity check and contain none of isNetPhone's special characters, and
 * it adds those to the fragment's calls list. It then sends message 2 so the fragment's handler
 * attaches the list adapter.
 */
package com.torrovik.mobileguard.harass;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import unnamed.CallHistoryBackup;
import unnamed.PhoneNumbers2;

class CallLoadThread extends Thread {
	final HarassFastReportCallFragment fragment;

	CallLoadThread(HarassFastReportCallFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * 加载所有未标记的通话记录
	 */
	@Override
	public void run() {
		super.run();
		fragment.allCalls = CallHistoryBackup.getCallHistory(fragment.context);
		CallHistoryEntity each = null;
		for (int i = 0; i < fragment.allCalls.size(); i++) {
			each = fragment.allCalls.get(i);

			// 查询数据库对应号码是否有标记
			if (fragment.mNumberRemarkService.getByNumber(each.getPhoneNumber()) != null) {
				continue;
			} else {

				boolean valid = PhoneNumbers2.isValidPhoneNumber(each
						.getPhoneNumber());

				if (valid) {
					continue;
				}

			}

			if (fragment.isNetPhone(each.getPhoneNumber())) {
				continue;
			}

			// 加入到列表中
			fragment.calls.add(each);

		}
		// 通知数据加载完毕
		fragment.mHandler.sendEmptyMessage(2);
	}
}
