package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class OpenMediaClickListener implements View.OnClickListener {

	final MediaItemClickListener owner;
	private final FactoryDialog dialog;
	private final int position;
	
	OpenMediaClickListener(MediaItemClickListener owner,int postion,FactoryDialog dialog)
	{
		this.owner = owner;
		this.position = postion;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		try {
			owner.activity.progressDialog.show();
			Uri mediaUri;
			if (owner.activity.type == 0) {
				mediaUri = Uri.parse("file://" + owner.activity.items.get(position).path);
			} else {
				File rtnFile = new File(MediaListManager.resolveItem(owner.activity.items.get(position)).path);
				if (rtnFile.exists()) {
					owner.activity.openedItems.add(owner.activity.items.get(position));
					mediaUri = Uri.parse("file://" + rtnFile.getAbsolutePath());
					// The extension match is case-sensitive, so ".JPG" does not match.
					if ((rtnFile.getAbsolutePath().endsWith(".jpg"))
							|| (rtnFile.getAbsolutePath().endsWith(".png"))
							|| (rtnFile.getAbsolutePath().endsWith(".bmp"))
							|| (rtnFile.getAbsolutePath().endsWith(".pcd"))
							|| (rtnFile.getAbsolutePath().endsWith(".tiff"))
							|| (rtnFile.getAbsolutePath().endsWith(".dxf"))
							|| (rtnFile.getAbsolutePath().endsWith(".gif"))
							|| (rtnFile.getAbsolutePath().endsWith(".ufo"))
							|| (rtnFile.getAbsolutePath().endsWith(".pcx"))
							|| (rtnFile.getAbsolutePath().endsWith(".eps"))
							|| (rtnFile.getAbsolutePath().endsWith(".jpeg"))
							|| (rtnFile.getAbsolutePath().endsWith(".ai"))
							|| (rtnFile.getAbsolutePath().endsWith(".exif"))
							|| (rtnFile.getAbsolutePath().endsWith(".raw"))
							|| (rtnFile.getAbsolutePath().endsWith(".fpx"))
							|| (rtnFile.getAbsolutePath().endsWith(".svg"))
							|| (rtnFile.getAbsolutePath().endsWith(".psd"))
							|| (rtnFile.getAbsolutePath().endsWith(".cdr"))) {
						// The new type is written to the owner that all listeners share, not to
						// this intent alone.
						owner.mimeType = "image/*";
					}
				} else {
					mediaUri = Uri.parse("file://");
				}
			}
			owner.activity.progressDialog.dismiss();
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(mediaUri, owner.mimeType);
			owner.activity.startActivity(intent);
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
