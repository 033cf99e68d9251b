package unnamed;

import android.view.View;

final class RubbishRemoveListener implements View.OnClickListener {
    /**
     * Item associated with this row.
     */
    private final AppItem item;
    final RubbishAppAdapter adapter;
    
    /**
     * 构造函数 Constructs the listener for the given item and its adapter.
     * 
     * @param item
     *            被处理的项目 The item to be processed
     */
    RubbishRemoveListener( RubbishAppAdapter adapter, AppItem item) {
    	this.adapter = adapter;
        this.item = item;

    }
    
    /**
     * 监听点击事件，从列表移除该项并记录其包名 Listens for a click event, removing the item from the list and recording its package name
     */
      
        public void onClick(View v) {
        	// Removes the first entry equal to item and records its package even if nothing
        	// matched.
        	adapter.items.remove(item);
        	adapter.removedPackages.add(item.packageName);
        	adapter.notifyDataSetChanged();
        	// When the last row goes, the empty view replaces the list; nothing here reverses
        	// that.
        	if (adapter.items.size() == 0) {
        		adapter.emptyView.setVisibility(View.VISIBLE);
        		
        		adapter.listView.setVisibility(View.GONE);
        	}
        }

}
