package unnamed;

import android.view.View;

final class WhileAppRemoveListener implements View.OnClickListener {
	
    
    
    /**
     * Item associated with this row.
     */
    private final AppItem item;
    
    final WhileAppAdapter adapter;

    /**
     * 构造函数 Constructs the listener for the given item and its adapter.
     * 
     * @param item
     *            被处理的项目 The item to be processed
     */
    WhileAppRemoveListener(WhileAppAdapter adapter ,AppItem item) {
    	this.adapter = adapter;
        this.item = item;

    }
    
    /**
     * 监听点击事件，从列表移除该项并记录其包名 Listens for a click event, removing the item from the list and recording its package name
     */
      
        public void onClick(View v) {
        	
        	// Removes the first entry equal to item; the package is recorded even if nothing
        	// matched, then the rows redraw.
        	adapter.items.remove(item);
        	adapter.removedPackages.add(item.packageName);
        	adapter.notifyDataSetChanged();
        }

}
