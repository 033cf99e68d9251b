/*
 * Shows the over-limit warning as an activity without a title bar. onCreate reads the isMonth
 * extra, computes the remainder as the month total minus the getLastResetTime value, and picks one
 * of three messages. Each button gets a listener object that receives this activity, and the
 * static instance field exposes the most recently created dialog to other code.
 */
package com.torrovik.mobileguard.traffic;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import unnamed.FileSizeFormatter;
import unnamed.TrafficManager;
import unnamed.TrafficWarnCloseListener;
import unnamed.TrafficWarnConfirmListener;

/***
 * 超出流量警示dialog
 * */
public class TrafficWarnDialog extends Activity {
	private boolean isMonth;// 判断流量按月或按日提示
	private Button okButton, cancelButton;
	/**
	 * Set in onCreate to the most recently created dialog.
	 */
	public static TrafficWarnDialog instance = null;
	private TextView contentText;
	private long surplusTraffic = 0;
	private TrafficManager trafficInfo;

	public static TrafficManager getTrafficInfo(TrafficWarnDialog checkTrafficWarnDialog) {
		return checkTrafficWarnDialog.trafficInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_trafficwarndialog);
		instance = this;
		// A missing extra defaults to false, which selects the daily message.
		isMonth = this.getIntent().getBooleanExtra("isMonth", false);
		// 初始化
		okButton = (Button) this.findViewById(R.id.traffic_warn_ok);
		cancelButton = (Button) this.findViewById(R.id.traffic_warn_cancel);
		contentText = (TextView) this.findViewById(R.id.traffic_warn_content);
		trafficInfo = TrafficManager.getInstance(this);
		surplusTraffic = trafficInfo.getMonthTotal() - trafficInfo.getLastResetTime();
		if (isMonth) {
			// A zero or negative remainder gets the month message without an amount.
			if (surplusTraffic > 0) {
				contentText.setText(this.getString(R.string.traffic_warn_dialog_month,
						FileSizeFormatter.formatFileSize(surplusTraffic)));
			} else {
				contentText.setText(this.getString(R.string.traffic_warn_dialog_month1));
			}

		} else {
			contentText.setText(this.getString(R.string.traffic_warn_dialog_day));
		}

		// 添加点击事件
		okButton.setOnClickListener(new TrafficWarnCloseListener(this));
		cancelButton.setOnClickListener(new TrafficWarnConfirmListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
