/*
 * Caches the four view lookups of a showdocument_item row so that DocumentAdapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DocumentItemHolder {
	ImageView image;// 图标
	TextView titleView;// 标题
	TextView subtitleView;// 副标题
	TextView pathView;
}
