/*
 * Holds the views of a catchphoto_item row. CatchPhotoAdapter fills all of them except frameLayout
 * and normalIcon, and only checkBox is public.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片列表项，以便重用
 * 
 */
public final class PhotoItemHolder {
	FrameLayout frameLayout;
	ImageView thumbnail;// 缩略图
	ImageView moreIcon;// 更多
	ImageView normalIcon;// 普通状态下的图标
	TextView titleView;// 标题
	TextView subtitleView;// 副标题
	public CheckBox checkBox;// 选择框
	TextView pathView;// 图片张数
}
