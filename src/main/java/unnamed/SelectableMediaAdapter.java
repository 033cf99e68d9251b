/*
 * Shows FileEntry2 photo or video groups in selection mode, with a visible check box on each row
 * whose state lives in checkedStates and is mirrored by the frame color. The constructor sets
 * listMode to 2 on both activities and fills checkedStates with one false per item. getView builds
 * one row per position, caches it in views, and attaches a CheckBoxClickListener that writes
 * clicks back into checkedStates.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.PrivacyCatchPhotoActivity;
import com.torrovik.mobileguard.privacy.PrivacyCatchVideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片和视频通用列表
 * 
 */
@SuppressLint("UseSparseArrays")
public final class SelectableMediaAdapter extends BaseAdapter {
	/** 保存CheckBox状态 */
	public List<Boolean> checkedStates = new ArrayList<Boolean>();
	/** 页面缓存 */
	HashMap<Integer, View> views;
	ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	DisplayImageOptions displayOptions;
	/**
	 * FadeInVideoListener keeps its own record of the URIs it has already faded in.
	 */
	private ImageLoadingListener displayListener = new FadeInVideoListener();
	private List<FileEntry2> items;

	@SuppressLint("UseSparseArrays")
	public SelectableMediaAdapter(final List<FileEntry2> colors,
			final Context context) {
		// video_inload shows while loading, for an empty URI and on failure.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.video_inload);
		builder.showImageForEmptyUri(R.drawable.video_inload);
		builder.showImageOnFail(R.drawable.video_inload);
		builder.cacheInMemory(true);
		DisplayImageOptions.Builder configuredBuilder = builder.bitmapConfig(Bitmap.Config.RGB_565);
		configuredBuilder.imageScaleType(ImageScaleType.EXACTLY);
		displayOptions = configuredBuilder.build();
		items = colors;
		this.context = context;
		PrivacyCatchPhotoActivity.listMode = 2;
		PrivacyCatchVideoActivity.listMode = 2;
		views = new HashMap<Integer, View>();
		// This replaces the list created at the field and is sized once here. getView indexes it
		// by position, so only items present at construction have entries.
		checkedStates = new ArrayList<Boolean>();
		for (int i = 0; i < colors.size(); i++) {
			checkedStates.add(false);
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		VideoItemHolder holder = null;
		View view = convertView;
		// Rows are cached by position and convertView is ignored. Each position therefore keeps
		// its own view, holder and click listener for the adapter's life.
		if (views.get(position) == null) {
			holder = new VideoItemHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.catchphoto_item, null);
			holder.thumbnail = (ImageView) view
					.findViewById(R.id.item_img);
			holder.titleView = (TextView) view
					.findViewById(R.id.item_tv);
			holder.subtitleView = (TextView) view
					.findViewById(R.id.item_tv2);
			holder.checkBox = (CheckBox) view
					.findViewById(R.id.catchphoto_cb);
			holder.moreIcon = (ImageView) view.findViewById(R.id.iv_more);
			holder.normalIcon = (ImageView) view.findViewById(R.id.iv_normale);
			holder.frameLayout = (FrameLayout) view
					.findViewById(R.id.fl_image);
			views.put(position, view);
			// Binding the listener to this position once is sound because this row never serves
			// another position.
			holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, position, holder));
			view.setTag(holder);
		} else {
			view = views.get(position);
			holder = (VideoItemHolder) view.getTag();
		}
		// The URI comes from String.valueOf of the whole item, so it depends on FileEntry2's
		// toString rather than on a path field.
		imageLoader.displayImage(
						"file://" + String.valueOf(items.get(position)),
						holder.thumbnail, displayOptions, displayListener);
		holder.titleView.setText(items.get(position).title);
		holder.subtitleView.setText(items.get(position).summary);
		holder.checkBox.setVisibility(View.VISIBLE);// 显示选择框
		holder.moreIcon.setVisibility(View.GONE);
		holder.normalIcon.setVisibility(View.GONE);
		// Restores the saved state on each bind; the colors match the ones CheckBoxClickListener
		// sets on click.
		holder.checkBox.setChecked(checkedStates.get(position));
		if (checkedStates.get(position)) {
			holder.frameLayout.setBackgroundColor(Color
					.parseColor("#0081c7"));
		} else {
			holder.frameLayout.setBackgroundColor(Color
					.parseColor("#f2f2f2"));
		}
		return view;
	}
}
