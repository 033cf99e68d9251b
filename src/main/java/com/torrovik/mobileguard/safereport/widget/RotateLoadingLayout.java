package com.torrovik.mobileguard.safereport.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import unnamed.LoadingState;

/**
 * Loading footer with a turning progress wheel while loading and a line of text for each state.
 */
public class RotateLoadingLayout extends LoadingLayout {

	private final ProgressBar progress;
	private final TextView hint;

	public RotateLoadingLayout(Context context) {
		super(context);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		progress = new ProgressBar(context);
		hint = new TextView(context);
		row.addView(progress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		row.addView(hint);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		onStateChanged(LoadingState.RESET);
	}

	@Override
	protected void onStateChanged(LoadingState state) {
		progress.setVisibility(state == LoadingState.REFRESHING ? View.VISIBLE : View.GONE);
		hint.setText(state == LoadingState.REFRESHING ? R.string.support_loading_refreshing
				: state == LoadingState.NO_MORE_DATA ? R.string.support_loading_no_more : R.string.support_loading_reset);
	}
}
