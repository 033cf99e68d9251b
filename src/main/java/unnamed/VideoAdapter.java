/*
 * Binds DocumentItem videos to privacy_catchvideo_item rows, reusing convertView through a
 * VideoItemHolder. Each bind takes a frame from the video file and shrinks it with
 * PrivacyIconUtil.createThumbnail.
 */
package unnamed;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.List;

/**
 * Lists video DocumentItems. Each thumbnail is built inside getView from the item's path.
 */
public final class VideoAdapter extends BaseAdapter {
	private Context context;
	private List<DocumentItem> items;

	public VideoAdapter(final List<DocumentItem> colors, final Context context) {
		this.items = colors;
		this.context = context;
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
		VideoItemHolder holder;
		View view = convertView;
		// moreIcon is never looked up here, so it keeps whatever the layout gives it.
		if (convertView == null) {
			holder = new VideoItemHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.privacy_catchvideo_item, null);
			holder.thumbnail = (ImageView) view
					.findViewById(R.id.item_img);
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
			holder = (VideoItemHolder) view.getTag();
		}
		// ThumbnailUtils.createVideoThumbnail decodes the video on the calling thread at every
		// bind, with no cache, and returns null when it can take no frame. MICRO_KIND asks for a
		// small square frame.
		holder.thumbnail.setImageBitmap(PrivacyIconUtil
				.createThumbnail(ThumbnailUtils.createVideoThumbnail(
						items.get(position).path,
						MediaStore.Images.Thumbnails.MICRO_KIND)));
		holder.subtitleView.setVisibility(View.GONE);
		holder.titleView.setText(items.get(position).name);
		holder.checkBox.setVisibility(View.GONE);
		return view;
	}
}
