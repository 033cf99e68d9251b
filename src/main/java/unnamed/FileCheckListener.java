/*
 * Copies a row checkbox's checked state into the file adapter's checkedStates list on every click,
 * at the position fixed when the listener was created.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

final class FileCheckListener implements View.OnClickListener
{
  final FileListAdapter adapter;
  private final int position;
  
  FileCheckListener(FileListAdapter fileListAdapter, int position) {
    this.adapter = fileListAdapter;
    this.position = position;
  }
  
  public final void onClick(View v)
  {
    CheckBox checkBox = (CheckBox)v;
    this.adapter.checkedStates.set(position, checkBox.isChecked());
  }
}
