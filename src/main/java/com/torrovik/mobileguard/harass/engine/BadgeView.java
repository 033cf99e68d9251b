package com.torrovik.mobileguard.harass.engine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count shown over the top right corner of a target view (the home screen's harass
 * icon). The target is put in a FrameLayout in its place so the badge can sit over it.
 * show() shows the badge, hide() hides it, alignTopRight() puts it at the corner, padText() pads it
 * around its text.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, View target) {
		super(context);
		setVisibility(View.GONE);
		ViewGroup parent = (ViewGroup) target.getParent();
		if (parent != null) {
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams params = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout container = new FrameLayout(context);
			parent.addView(container, index, params);
			container.addView(target);
			container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void alignTopRight() {
		if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) getLayoutParams()).gravity = Gravity.TOP | Gravity.RIGHT;
			requestLayout();
		}
	}

	public void padText() {
		int pad = (int) (getResources().getDisplayMetrics().density * 3);
		setPadding(pad, 0, pad, 0);
	}
}
