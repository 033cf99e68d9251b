/*
 * Backs the vendor-upgrade list in FactoryUpDialog, where each string in the list becomes one
 * read-only row showing that text. Every row reports itself as disabled, so rows are shown but
 * cannot be tapped or selected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.List;

/**
 * 厂商升级任务列表的Adapter
 * 
 */
public final class FactoryUpAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    
    private LayoutInflater inflater;

    public FactoryUpAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 所有条目均不可用
     * @return
     */
    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself rather than the string; callers who need the text must read
        // it from items.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        
        // convertView is not reused: every call inflates a new row and holder, so the tag is set
        // here but never read.
        AdapterViewHolder holder = new AdapterViewHolder(this);
        View view = inflater.inflate(R.layout.dialog_factoryup_adapter, null);
        holder.textView = (TextView)view.findViewById(R.id.tv_up);
        view.setTag(holder);
        
        String content = items.get(position);
        holder.textView.setText(content);
        return view;
    }
    
    /**
     * 条目均不可点击
     */
    @Override
    public final boolean isEnabled(int position) {
        return false;
    }
}
