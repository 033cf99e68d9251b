package unnamed;

/**
 * 集中处理 AdapterView 点击事件
 */
public interface AdapterViewClickListener {
	/**
	 * bean may be any type, so implementers cast it according to viewType.
	 */
	void onAdapterViewClick(int viewType, Object bean);
}
