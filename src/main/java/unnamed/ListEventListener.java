package unnamed;

import android.view.View;

/**
 * 列表滚动以及点击监听
 * 
 */
public interface ListEventListener {

	/**
	 * 列表滚动监听
	 */
    void onScrollEnd(int firstVisibleItem);

	/**
	 * 列表项点击监听
	 */
	void onItemChildViewClick(View v, int position);

}
