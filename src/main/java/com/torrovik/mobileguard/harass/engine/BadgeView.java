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
 * a() shows the badge, b() hides it, c() puts it at the corner, d() pads it around its text.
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

	public void a() {
		setVisibility(View.VISIBLE);
	}

	public void b() {
		setVisibility(View.GONE);
	}

	public void c() {
		if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) getLayoutParams()).gravity = Gravity.TOP | Gravity.RIGHT;
			requestLayout();
		}
	}

	public void d() {
		int pad = (int) (getResources().getDisplayMetrics().density * 3);
		setPadding(pad, 0, pad, 0);
	}
}
