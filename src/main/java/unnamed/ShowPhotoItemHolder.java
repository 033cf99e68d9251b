/*
 * Caches the single ImageView of a showphoto_item row for reuse.
 */
package unnamed;

import android.widget.ImageView;

final class ShowPhotoItemHolder {
	ImageView image;// 图片
}
