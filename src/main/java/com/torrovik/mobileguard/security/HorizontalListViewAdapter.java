/*
 * Holds up to five recent Drawables for a horizontal strip and drops the oldest when a sixth
 * arrives. Each is shown as a square ImageView one fifth of the width given to the constructor,
 * with 10dp padding on every side.
 */
package com.torrovik.mobileguard.security;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo;

public class HorizontalListViewAdapter extends BaseAdapter {
	private List<Drawable> appIconList = new ArrayList<Drawable>();
	private int mWidth;
	private int mHeight;
    private Context context;

	public HorizontalListViewAdapter(Context context,int width, int height) {
		super();
		mWidth = width;
		mHeight = width;
        this.context = context;
	}

	/**
	 * With five icons held, index 0 is removed before appending, so the return value stays 5.
	 * Unlike clearItem, this method does not call notifyDataSetChanged.
	 */
	public int addItem(Drawable drawable) {
		if (appIconList.size() >= 5) {
			appIconList.remove(0);
		}
		appIconList.add(drawable);
		return appIconList.size();
	}

	public void clearItem() {
		if (appIconList != null) {
			appIconList.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return appIconList.size();
	}

	@Override
	public Object getItem(int position) {
		return appIconList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_listv_item, null);
			holder.iv = (ImageView) convertView
					.findViewById(R.id.horzontal_lv_item_iv);

			ViewGroup.LayoutParams params = holder.iv.getLayoutParams();
			// For a width of 720 px, each cell is 144 px square and five cells fill the width.
			// Integer division drops any remainder.
			params.width = (mWidth / 5);
			params.height = params.width;

			holder.iv.setPadding(DeviceInfo.dip2px(context, 10.0F),
					DeviceInfo.dip2px(context, 10.0F), DeviceInfo.dip2px(context, 10.0F),
					DeviceInfo.dip2px(context, 10.0F));
			holder.iv.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        // A position past the end of the list shows ic_default instead of throwing.
        try {
            holder.iv.setImageDrawable(appIconList.get(position));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            holder.iv.setImageResource(R.drawable.ic_default);
        }
		return convertView;
	}

	static final class ViewHolder {
		ImageView iv;
	}
}
