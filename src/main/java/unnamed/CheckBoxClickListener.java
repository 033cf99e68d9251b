/*
 * Click listener for a selection box in a SelectableMediaAdapter row. It writes the box's new
 * state into the adapter's checkedStates at its fixed position, then colors the row's frame blue
 * when checked and light grey when not.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

/** CheckBox 单击活动 */
final class CheckBoxClickListener implements View.OnClickListener {
	private final int position;
	/** 状态变更的列表项容器 */
	private final VideoItemHolder holder;
	final SelectableMediaAdapter myAdapter;

	/**
	 * @param holder
	 *            被点击的选中框所在的列表项容器
	 */
	CheckBoxClickListener(final SelectableMediaAdapter adapter, final int position, final VideoItemHolder holder) {
		this.myAdapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(final View view) {
		CheckBox box = (CheckBox) view;
		// A CheckBox has already toggled itself when onClick runs, so isChecked gives the new
		// state.
		myAdapter.checkedStates.set(position, box.isChecked());
		if (box.isChecked()) {
			holder.frameLayout.setBackgroundColor(Color.parseColor("#0081c7"));
		} else {
			holder.frameLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
		}
	}
}
