/*
 * Deletes one media item chosen in the item dialog: the stored file at desPath if it exists, the
 * copy at path, its database record and its list entry. It then closes the dialog and sends
 * message 0 so the handler reports the new count.
 */
package unnamed;

import android.view.View;

import java.io.File;

final class DeleteMediaClickListener implements View.OnClickListener {
	final MediaItemClickListener owner;
	private final FactoryDialog dialog;
	private final int position;
	
	DeleteMediaClickListener(MediaItemClickListener owner,int postion,FactoryDialog dialog)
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
		DocumentItem item = owner.activity.items.get(position);
		File del = new File(item.desPath);
		if(del.exists()){
			del.delete();
		}
		// A copy decoded for viewing (item.path) goes too.
		new File(item.path).delete();
		manager.dao.deleteRecord(type, item.id);
		// The position was captured when the dialog opened, and removing it shifts later items
		// down by one.
		owner.activity.items.remove(position);
		dialog.dismiss();

		owner.activity.handler.sendEmptyMessage(0);
	}

}
