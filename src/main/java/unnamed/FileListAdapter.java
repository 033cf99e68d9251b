/*
 * Adapts a list of FileEntry2 items to a ListView. It builds one row view per position and keeps
 * it in viewCache, so each position reuses its own view rather than the recycled convertView. Each
 * row shows a folder or file icon, the name (folders add their child count), the modified time,
 * and a checkbox whose state lives in checkedStates. FileCheckListener writes clicks back into
 * that list. The icons are loaded once into static fields shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class FileListAdapter extends BaseAdapter
{
  SimpleDateFormat dateFormat;
  Context context;
   Handler handler = null;
  /**
   * 文件类别图标
   */
  public static Drawable folderIcon;
  public static Drawable fileIcon;
  Resources resources;
  /**
   * 列表项
   */
  List<FileEntry2> files;
  /**
   * 列表项缓存
   */
  HashMap<Integer, View> viewCache;
  /**
   * 记录各列表项的选中状态
   */
  public List<Boolean> checkedStates;
  
  public FileListAdapter(Context paramContext, List<FileEntry2> paramList)
  {
    this.files = paramList;
    this.context = paramContext;
    this.resources = paramContext.getResources();
    this.viewCache = new HashMap();
    this.checkedStates = new ArrayList();
    // Adds one false per file, so checkedStates starts with the same length as files. The two
    // lists must stay that long, because getView and FileCheckListener index it by position.
    for (int i = 0; ; i++){
      if (i >= paramList.size()){
        return;
      }
      checkedStates.add(Boolean.valueOf(false));
    }
  }

  public final int getCount()
  {
    return this.files.size();
  }

  public final Object getItem(int position)
  {
    return files.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
	ListItemHolder2 holder;
    //利用缓存，节省资源
    if (viewCache.get(position) == null) {
      holder = new ListItemHolder2();

      convertView = ((LayoutInflater) this.context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
          R.layout.mylist_item, null);
      //自定义缓存类中初始化各个组件
      holder.icon = ((ImageView) convertView.findViewById(R.id.item_img));
      holder.titleView = ((TextView) convertView.findViewById(R.id.item_tv));
      holder.subtitleView = ((TextView) convertView.findViewById(R.id.item_tv2));
      holder.checkBox = ((CheckBox) convertView.findViewById(R.id.list_check));
      holder.container = (LinearLayout) convertView
          .findViewById(R.id.check_layout);
      
      viewCache.put(position, convertView);
      //添加监听器
      holder.checkBox.setOnClickListener(new FileCheckListener(this, position));
      //缓存数据
      convertView.setTag(holder);
    } else {
      //如果缓存中有，则直接从缓存中获取
      convertView = viewCache.get(position);
      holder = (ListItemHolder2) convertView.getTag();
    }
    
    // The icons are static, so only the first adapter that has resources loads them, and later
    // adapters reuse the same drawables.
    if (resources != null && folderIcon == null) {
      folderIcon = this.resources.getDrawable(R.drawable.privacy_folder);
      fileIcon = this.resources.getDrawable(R.drawable.privacy_file_normal);
    }

    long currentPosition = files.get(position).modifiedTime;
    
    // 180L forces long arithmetic: 180*24*60*60*1000 = 15,552,000,000 ms, which would overflow
    // int. Items modified more than 180 days ago get the pattern with hour and minute, and newer
    // ones get only the date.
    if (System.currentTimeMillis() - currentPosition > 180L * 24 * 60 * 60 * 1000) {
    	  dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm ", Locale.getDefault());
    }
    else
    	  dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
   
    // Files show the checkbox container and folders hide it, so only files can be checked from the
    // row.
    if (!files.get(position).isDirectory) {
      holder.container.setVisibility(View.VISIBLE);
      holder.icon.setBackgroundDrawable(fileIcon);
      holder.subtitleView.setText(dateFormat.format(new Date(currentPosition)));
      holder.titleView.setText(files.get(position).name);
    }
    else{
      holder.container.setVisibility(View.GONE);
      holder.icon.setBackgroundDrawable(folderIcon);
      holder.subtitleView.setText(dateFormat.format(new Date(currentPosition)));
      holder.titleView.setText(files.get(position).name + " (" + files.get(position).childCount + ")");
    }
    
    // Reapplies the stored state, so the box always matches checkedStates when the cached view is
    // shown again.
    holder.checkBox.setChecked((boolean) checkedStates.get(position));
    return convertView;
  }
}
