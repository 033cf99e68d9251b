package com.torrovik.mobileguard.security.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

/**
 * The page shown while a scan runs: title, turning radar, the app being scanned, the progress,
 * the icon strip (virus_scanning_icons) and the pause and cancel buttons.
 */
public class ScanningView extends LinearLayout {

	private TextView titleTv;
	private TextView scanningTv;
	private ProgressBar progressBar;
	private ImageView radarIv;

	public ScanningView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.virus_scanning_view, this, true);
		titleTv = (TextView) findViewById(R.id.virus_scanning_title);
		scanningTv = (TextView) findViewById(R.id.virus_scanning_text);
		progressBar = (ProgressBar) findViewById(R.id.virus_scanning_progress);
		radarIv = (ImageView) findViewById(R.id.virus_scanning_radar);
	}

	public void setScanTitle(int resId) {
		titleTv.setText(resId);
	}

	public void setScanningText(String text) {
		scanningTv.setText(text);
	}

	public void updateProgress(int percent) {
		progressBar.setProgress(percent);
	}

	public void startScanAnimation() {
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		radarIv.startAnimation(rotate);
	}

	public void stopScanAnimation() {
		radarIv.clearAnimation();
	}
}
