/*
 * Restores a media item by renaming its resolved file at path back to srcPath. It then drops the
 * item from the list, closes the dialog and sends message 0.
 */
package unnamed;

import android.view.View;

import java.io.File;

final class RestoreMediaClickListener implements View.OnClickListener {

	final MediaItemClickListener owner;
	private final FactoryDialog dialog;
	private final int position;
	
	RestoreMediaClickListener(MediaItemClickListener owner,int postion,FactoryDialog dialog)
	{
		this.owner = owner;
		this.position = postion;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) 
	{
		MediaListManager manager = owner.activity.manager;
		int type = owner.activity.type;
		DocumentItem item =  MediaListManager.resolveItem(owner.activity.items.get(position));
		File src = new File(item.srcPath);
		File backupFileOld = new File(item.path);
		// The record is deleted only when the rename succeeds. If the rename fails, the record
		// stays, so the item returns on the next load even though it is removed from the list now.
		if(backupFileOld.renameTo(src)){
			manager.dao.deleteRecord(type, item.id);
		}
		owner.activity.items.remove(position);
		dialog.dismiss();

		owner.activity.handler.sendEmptyMessage(0);
	}

}
