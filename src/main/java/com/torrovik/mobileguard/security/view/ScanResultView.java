package com.torrovik.mobileguard.security.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

/**
 * The scan result page: title, state, time used, number scanned and the four counts (virus,
 * dangerous, pseudo, white). Each count row is clickable by its id.
 */
public class ScanResultView extends LinearLayout {

	/** 1 while the result page shows, 2 while one of its list pages shows. */
	public static int currentPage = 1;

	private TextView titleTv;
	private TextView stateTv;
	private TextView timeTv;
	private TextView countTv;
	private TextView virusTv;
	private TextView dangerousTv;
	private TextView pseudoTv;
	private TextView whiteTv;

	public ScanResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.virus_scan_result_view, this, true);
		titleTv = (TextView) findViewById(R.id.virus_result_title);
		stateTv = (TextView) findViewById(R.id.virus_result_state);
		timeTv = (TextView) findViewById(R.id.virus_result_time);
		countTv = (TextView) findViewById(R.id.virus_result_count);
		virusTv = (TextView) findViewById(R.id.virus_result_virus);
		dangerousTv = (TextView) findViewById(R.id.virus_result_dangerous);
		pseudoTv = (TextView) findViewById(R.id.virus_result_pseudo);
		whiteTv = (TextView) findViewById(R.id.virus_result_white);
	}

	public void setScanTitle(int resId) {
		titleTv.setText(resId);
	}

	public void setScanTime(long start, long end) {
		timeTv.setText(getContext().getString(R.string.virus_result_time, (end - start) / 1000));
	}

	public void setScanCount(int count) {
		countTv.setText(getContext().getString(R.string.virus_result_count, count));
	}

	public void setVirusCount(int count) {
		virusTv.setText(getContext().getString(R.string.virus_result_virus, count));
	}

	public void setDangerousCount(int count) {
		dangerousTv.setText(getContext().getString(R.string.virus_result_dangerous, count));
	}

	public void setPseudoCount(int count) {
		pseudoTv.setText(getContext().getString(R.string.virus_result_pseudo, count));
	}

	public void setWhiteCount(int count) {
		whiteTv.setText(getContext().getString(R.string.virus_result_white, count));
	}

	/**
	 * 1 clean, 3 virus found, 4 dangerous or pseudo apps found.
	 */
	public void setResultState(int state) {
		switch (state) {
		case 3:
			stateTv.setText(R.string.virus_result_found_virus);
			break;
		case 4:
			stateTv.setText(R.string.virus_result_found_danger);
			break;
		default:
			stateTv.setText(R.string.virus_result_safe);
			break;
		}
	}
}
