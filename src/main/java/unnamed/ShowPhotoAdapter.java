/*
 * Shows DocumentItem images, one per showphoto_item row. Each showPath is loaded from local
 * storage through the shared ImageLoader with a large placeholder and RGB_565 bitmaps. getView
 * reuses convertView via a ShowPhotoItemHolder and attaches a new ShowPhotoLoadingListener to each
 * load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.torrovik.mobileguard.js.R;

import java.util.List;

public final class ShowPhotoAdapter extends BaseAdapter {
	ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	DisplayImageOptions displayOptions;
	private List<DocumentItem> items;

	public ShowPhotoAdapter(final List<DocumentItem> items,
			final Context context) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// image_normal_big shows while loading, for an empty URI and on failure.
		builder.showImageOnLoading(R.drawable.image_normal_big);
		builder.showImageForEmptyUri(R.drawable.image_normal_big);
		builder.showImageOnFail(R.drawable.image_normal_big);
		builder.cacheInMemory(true);
		DisplayImageOptions.Builder configuredBuilder = builder.bitmapConfig(Bitmap.Config.RGB_565);
		configuredBuilder.imageScaleType(ImageScaleType.EXACTLY);
		displayOptions = configuredBuilder.build();
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Returns the position as an Integer rather than the DocumentItem, unlike DocumentAdapter
		// and VideoAdapter.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		ShowPhotoItemHolder holder;
		View view = convertView;
		// A row is inflated only when none is offered for reuse; the holder tag carries its
		// ImageView across rebinds.
		if (convertView == null) {
			holder = new ShowPhotoItemHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.showphoto_item, null);
			holder.image = (ImageView) view
					.findViewById(R.id.show_img);
			view.setTag(holder);
		} else {
			holder = (ShowPhotoItemHolder) view
					.getTag();
		}
		// When showPath is null or empty the loader is given no URI, so it shows the empty-URI
		// placeholder instead of whatever image a recycled view showed before.
		if (!TextUtils.isEmpty(items.get(position).showPath)) {
			imageLoader.displayImage("file://" + items.get(position).showPath,
					holder.image, displayOptions, new ShowPhotoLoadingListener(this));
		} else {
			imageLoader.displayImage(null, holder.image, displayOptions);
		}
		return view;
	}
}
