/*
 * Holds a video row's views for CatchVideoAdapter, VideoAdapter and SelectableMediaAdapter. Only
 * SelectableMediaAdapter fills frameLayout and normalIcon, and it alone leaves pathView unset.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class VideoItemHolder {
	FrameLayout frameLayout;
	ImageView thumbnail;// 缩略图
	ImageView moreIcon;// 更多
	ImageView normalIcon;// 普通状态下的图标
	TextView titleView;// 标题
	TextView subtitleView;// 副标题
	TextView pathView;
	CheckBox checkBox;// 选择框
}
