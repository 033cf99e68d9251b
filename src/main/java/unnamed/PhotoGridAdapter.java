/*
 * Backs a grid of captured photos. Each cell loads its thumbnail from the file path through
 * Universal Image Loader and shows the photo's name, its path and a checkbox. Check state is kept
 * per position in a static map that every instance shares and that is reset each time an adapter
 * is built. PhotoCheckListener updates the map on click, and getView reads it back to set the box
 * and the highlight color. Cell views are cached per position in viewCache.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"UseSparseArrays"})
public final class PhotoGridAdapter extends BaseAdapter
{
  // Static, so building a new adapter replaces the check state of any earlier one.
  private static HashMap<Integer, Boolean> checkedMap;
  DisplayImageOptions displayOptions;
  HashMap<Integer, View> viewCache;
  /** 图片缓存框架 */
  ImageLoader imageLoader = ImageLoader.getInstance();
  // The byte argument is ignored; it only reaches the package-visible constructor.
  private ImageLoadingListener displayListener = new PhotoDisplayListener((byte) 0);
  private List<FileEntry2> photos;
  /**
   * 记录列表对应项的可选状态
   */
  public List<Boolean> checkedStates;

  private Context context;

  /**
   * 列表内容子项
   *
   * @param files   列表项
   * @param paramContext 上下文
   */
  @SuppressLint({"UseSparseArrays"})
  public PhotoGridAdapter(List<FileEntry2> files, Context paramContext){
    // 设置显示配置对象
    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    // 各种情况下显示的默认图片
    builder.showImageOnLoading(R.drawable.image_normal);
    builder.showImageForEmptyUri(R.drawable.image_normal);
    builder.showImageOnFail(R.drawable.image_normal);
    // Images stay in the memory cache and decode as RGB_565, which uses 2 bytes per pixel instead
    // of 4 for ARGB_8888. They are scaled to the exact target size.
    builder.cacheInMemory(true);
    // 设置解码的类型
    DisplayImageOptions.Builder configured = builder.bitmapConfig(Bitmap.Config.RGB_565);
    // 设置图片伸缩的类型
    configured.imageScaleType(ImageScaleType.EXACTLY);
    // 创建图片显示的配置对象
    this.displayOptions = configured.build();

    this.photos = files;
    this.context = paramContext;
    // Sets a static mode on the photo activity as a side effect of building the adapter.
    PrivacyCatchPhotoActivity.listMode = 2;

    this.viewCache = new HashMap();
    this.checkedStates = new ArrayList();
    // Adds one false per photo. After the loop, the static map is recreated and filled with false
    // for the same positions, so both start unchecked and sized to the photo list.
    for (int i = 0; ; i++) {
      if (i >= files.size()) {
        checkedMap = new HashMap();
        initCheckedMap();
        return;
      }
      this.checkedStates.add(Boolean.valueOf(false));
    }
  }

  // Creates the map on first use, so PhotoCheckListener can always put into it.
  public static HashMap<Integer, Boolean> getCheckedMap()
  {
    if (checkedMap == null) {
      checkedMap = new HashMap();
    }
    return checkedMap;
  }

  private void initCheckedMap() {
    for (int i = 0; ; i++) {
      if (i >= this.photos.size()) {
        return;
      }
      getCheckedMap().put(i, false);
    }
  }

  public final int getCount()
  {
    return this.photos.size();
  }

  public final Object getItem(int position)
  {
    return this.photos.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    PhotoItemHolder holder;
    // The convertView argument is ignored. Each position inflates its cell once and then reuses
    // that same view from viewCache, so the cache keeps one view for every position shown.
    if (this.viewCache.get(Integer.valueOf(position)) == null) {
      holder = new PhotoItemHolder();
      convertView = LayoutInflater.from(this.context).inflate(
          R.layout.catchphoto_item, null);
      //自定义缓存类中初始化各个组件
      holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_img);
      holder.titleView = (TextView) convertView.findViewById(R.id.item_tv);
      holder.subtitleView = (TextView) convertView.findViewById(R.id.item_tv2);
      holder.checkBox = (CheckBox) convertView.findViewById(R.id.catchphoto_cb);
      holder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_more);
      holder.normalIcon = (ImageView) convertView.findViewById(R.id.iv_normale);
      holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.fl_image);
      //缓存数据
      this.viewCache.put(Integer.valueOf(position), convertView);
      //添加选择监听器
      holder.checkBox.setOnClickListener(new PhotoCheckListener(this, position, holder));
      //缓存数据
      convertView.setTag(holder);
    }
    else {
      convertView = viewCache.get(position);
      holder = (PhotoItemHolder) convertView.getTag();
    }
    // Prefixes the stored path with the file scheme, so the image loader reads the thumbnail from
    // local storage.
    this.imageLoader.displayImage("file://" + this.photos.get(position).path, holder.thumbnail, this.displayOptions, this.displayListener);
    holder.titleView.setText(this.photos.get(position).name);
    holder.subtitleView.setText(this.photos.get(position).path);
    // Every cell in this grid shows the checkbox and hides the more and normal icons.
    holder.checkBox.setVisibility(View.VISIBLE);
    holder.moreIcon.setVisibility(View.GONE);
    holder.normalIcon.setVisibility(View.GONE);
    //依据选择框状态设置背景颜色
    holder.checkBox.setChecked(getCheckedMap().get(position));
    if (((Boolean) getCheckedMap().get(position)).booleanValue())
      holder.frameLayout.setBackgroundColor(Color.parseColor("#0081c7"));
    else
      holder.frameLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
    return convertView;
  }
}
