/*
 * Records a photo checkbox click in both the adapter's checkedStates list and the static checked
 * map, then colors the photo's frame to match.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

final class PhotoCheckListener implements View.OnClickListener
{
  final PhotoGridAdapter adapter;
  private final int position;
  private final PhotoItemHolder holder;

  PhotoCheckListener(PhotoGridAdapter adapter, int pos, PhotoItemHolder holder) {
    this.adapter = adapter;
    this.position = pos;
    this.holder = holder;
  }

  public final void onClick(View v) {
    CheckBox checkBox = (CheckBox)v;
    this.adapter.checkedStates.set(position, Boolean.valueOf(checkBox.isChecked()));
    // getView reads the static map, not checkedStates, so this put is what keeps the box and the
    // background right when the cell is shown again.
    PhotoGridAdapter.getCheckedMap().put(position, Boolean.valueOf(checkBox.isChecked()));
    if (checkBox.isChecked())
      this.holder.frameLayout.setBackgroundColor(Color.parseColor("#0081c7"));
    else
      this.holder.frameLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
  }
}
