package com.torrovik.mobileguard.safereport.widget;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.LoadingState;

/**
 * The footer of a pull-to-refresh list; shows its LoadingState.
 */
public abstract class LoadingLayout extends FrameLayout {

	private LoadingState state = LoadingState.RESET;

	public LoadingLayout(Context context) {
		super(context);
	}

	public void setState(LoadingState state) {
		this.state = state;
		onStateChanged(state);
	}

	public LoadingState getState() {
		return state;
	}

	protected abstract void onStateChanged(LoadingState state);
}
