/*
 * Fills a list of FileEntry2 groups whose rows show a cover image, a title, a summary and a photo
 * count. The shared ImageLoader loads each cover asynchronously. The constructor builds the
 * display options and sets PrivacyCatchPhotoActivity.listMode to 1. getView reuses convertView
 * through a PhotoItemHolder and rebinds every field for the current position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.PrivacyCatchPhotoActivity;

import java.util.List;

public final class CatchPhotoAdapter extends BaseAdapter {
	ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	DisplayImageOptions displayOptions;
	private List<FileEntry2> items;
	/**
	 * Fades each cover URI in only on its first successful load.
	 */
	private ImageLoadingListener displayListener = new FadeInImageListener();

	public CatchPhotoAdapter(final List<FileEntry2> items, final Context context) {
		// Placeholder image_normal shows while loading, for an empty URI and on failure; RGB_565
		// stores two bytes per pixel.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.image_normal);
		builder.showImageForEmptyUri(R.drawable.image_normal);
		builder.showImageOnFail(R.drawable.image_normal);
		builder.cacheInMemory(true);
		DisplayImageOptions.Builder configuredBuilder = builder.bitmapConfig(Bitmap.Config.RGB_565);
		configuredBuilder.imageScaleType(ImageScaleType.EXACTLY);
		displayOptions = configuredBuilder.build();
		this.items = items;
		this.context = context;
		// This static is also written by SelectableMediaAdapter, which sets it to 2, so it holds
		// the value of whichever adapter was built last.
		PrivacyCatchPhotoActivity.listMode = 1;
		imageLoader.init(new ImageLoaderConfiguration.Builder(context).build());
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
		PhotoItemHolder holder;
		View view = convertView;
		if (convertView == null) {
			holder = new PhotoItemHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.catchphoto_item, null);
			holder.thumbnail = (ImageView) view
					.findViewById(R.id.item_img);
			holder.moreIcon = (ImageView) view.findViewById(R.id.iv_more);
			holder.titleView = (TextView) view
					.findViewById(R.id.item_tv);
			holder.subtitleView = (TextView) view
					.findViewById(R.id.item_tv2);
			holder.pathView = (TextView) view
					.findViewById(R.id.item_path);
			holder.checkBox = (CheckBox) view
					.findViewById(R.id.catchphoto_cb);
			view.setTag(holder);
		} else {
			holder = (PhotoItemHolder) view.getTag();
		}
		// catchphoto_item also serves the selection list, so this adapter hides the check box and
		// shows the more icon on every bind.
		holder.checkBox.setVisibility(View.GONE);
		holder.moreIcon.setVisibility(View.VISIBLE);
		imageLoader.displayImage("file://" + items.get(position).coverPath, holder.thumbnail,
						displayOptions, displayListener);
		holder.subtitleView.setText(items.get(position).summary);
		holder.titleView.setText(items.get(position).title);
		holder.pathView
				.setText("  (" + items.get(position).count + "张)");
		return view;
	}

}
