/*
 * Fills a list of FileEntry2 video groups with a thumbnail, title, summary and count. Building it
 * sets listMode to 1 on both privacy activities. getView reuses convertView through a
 * VideoItemHolder and decodes each cover on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.PrivacyCatchPhotoActivity;
import com.torrovik.mobileguard.privacy.PrivacyCatchVideoActivity;

import java.util.List;

public final class CatchVideoAdapter extends BaseAdapter {
	private Context context;
	private List<FileEntry2> items;

	public CatchVideoAdapter(final List<FileEntry2> items, final Context context) {
		this.items = items;
		this.context = context;
		// Both activities read these statics; SelectableMediaAdapter sets them to 2.
		PrivacyCatchPhotoActivity.listMode = 1;
		PrivacyCatchVideoActivity.listMode = 1;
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
		if (convertView == null) {
			holder = new VideoItemHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.privacy_catchvideo_item, null);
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
			holder = (VideoItemHolder) view.getTag();
		}
		// Browsing mode: the check box is hidden and the more icon shown on every bind, recycled
		// rows included.
		holder.checkBox.setVisibility(View.GONE);
		holder.moreIcon.setVisibility(View.VISIBLE);
		// The whole cover file is decoded to a Bitmap on each getView, with no cache, before
		// PrivacyIconUtil.createThumbnail is applied; BitmapFactory.decodeFile returns null for a
		// file it cannot decode.
		holder.thumbnail
		.setImageBitmap(PrivacyIconUtil
				.createThumbnail(BitmapFactory
						.decodeFile(items.get(position).coverPath)));
		holder.subtitleView.setText(items.get(position).summary);
		holder.titleView.setText(items.get(position).title);
		holder.pathView.setText("  (" + items.get(position).count + "个)");
		return view;
	}
}
