/*
 * Shows a list of FileInfo entries as rows with an icon, a name and a lock or unlock badge. The
 * badge on every row follows the single unlocked flag. addItem and removeItem change the list in
 * place and call notifyDataSetChanged so the view redraws. Rows reuse the recycled convertView,
 * with an AppViewHolder kept in its tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.List;

public final class LockedAppAdapter extends BaseAdapter
{
  /**
   * Public and read for each row in getView, so a change shows on the next redraw.
   */
  public boolean unlocked;

  private Context context;
  private List<FileInfo> items;

  public LockedAppAdapter(Context context, boolean paramBoolean, List<FileInfo> items)
  {
    this.context = context;
    this.unlocked = paramBoolean;
    this.items = items;
  }

  /**
   * 从列表中移除item
   * @param item
   */
  public final void removeItem(FileInfo item)
  {
    // Removes by equals() from the list the constructor received. That list is not copied, so the
    // caller's list changes too.
    items.remove(item);
    notifyDataSetChanged();
  }

  /**
   * 向列表中添加项
   * @param appIcon
   */
  public final void addItem(FileInfo appIcon)
  {
    items.add(appIcon);
    notifyDataSetChanged();
  }
  
  /**
   * 获取列表项的数目
   */
  public final int getCount()
  {
    return items.size();
  }
  
  public final Object getItem(int position)
  {
    return items.get(position);
  }
  
  public final long getItemId(int position)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent) {
	  AppViewHolder holder;
	  //如果没有缓存，则进行布局
	  if (convertView == null){
		  holder = new AppViewHolder(this);
		  convertView = LayoutInflater.from(context).inflate(R.layout.privacy_list_item_lockprogram, null);
		  holder.icon = ((ImageView)convertView.findViewById(R.id.icon));
		  holder.lockIcon = ((ImageView)convertView.findViewById(R.id.item_imageview));
		  holder.packageName = ((TextView)convertView.findViewById(R.id.packagename));
		  convertView.setTag(holder);
	  }
	  //如果有缓存，则获取该缓存
	  else {
		  holder = (AppViewHolder)convertView.getTag();
	  }
	  
	  //为缓存的数据赋值
	  if ((items != null) && (items.size() >= position))
    {
      // Draws the icon into a new ARGB_4444 bitmap of its intrinsic size before showing it. The
      // icon needs a positive intrinsic width and height, because createBitmap rejects sizes of
      // zero or less, and a drawable with no intrinsic size reports -1.
      Drawable drawable = ((FileInfo)items.get(position)).icon;
	  int w = drawable.getIntrinsicWidth();
      int h = drawable.getIntrinsicHeight();
      Bitmap localBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
      Canvas localCanvas = new Canvas(localBitmap);
      drawable.setBounds(0, 0, w, h);
      drawable.draw(localCanvas);
      
      holder.icon.setImageBitmap(localBitmap);
      holder.packageName.setText(((FileInfo)items.get(position)).name);
    }
	  if (this.unlocked)
		  holder.lockIcon.setImageResource(R.drawable.strongbox_app_lock_ic_unlock);
	  else
		  holder.lockIcon.setImageResource(R.drawable.strongbox_app_lock_ic_locked);
	  return convertView;
  }
}
