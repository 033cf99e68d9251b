/*
 * Holds one row's number, time and flag views so a recycled row is rebound without lookups.
 */
package com.torrovik.mobileguard.harass;

import android.widget.ImageView;
import android.widget.TextView;

class CallAdapterViewHolder {
	public TextView from;
	public TextView date;
	public ImageView remarked;
	final CallAdapter adapter;

	CallAdapterViewHolder(CallAdapter adapter) {
		this.adapter = adapter;
	}

}
