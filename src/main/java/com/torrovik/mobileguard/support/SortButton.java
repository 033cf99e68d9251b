package com.torrovik.mobileguard.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sort header of the harass lists: a label and the sort direction arrow (sort_up/sort_down).
 */
public class SortButton extends LinearLayout {

	private TextView label;
	private ImageView icon;

	public SortButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setClickable(true);
		label = new TextView(context);
		icon = new ImageView(context);
		addView(label);
		addView(icon);
	}

	public void setText(int resId) {
		label.setText(resId);
	}

	public void setTextColor(int color) {
		label.setTextColor(color);
	}

	public void setIcon(int resId) {
		icon.setImageResource(resId);
	}

	public void setLabel(int resId) { setText(resId); }
	public void setTitleRes(int resId) { setText(resId); }
	public void setTitle(int resId) { setText(resId); }
	public void setLabelColor(int color) { setTextColor(color); }
	public void setTitleColor(int color) { setTextColor(color); }
	public void setSortIcon(int resId) { setIcon(resId); }
}
