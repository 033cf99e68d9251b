/*
 * Opens an action dialog for a tapped media item. Its view, restore and delete buttons each get a
 * listener holding this object, the position and the dialog. The activity's dialogShowing flag
 * blocks a second dialog until MediaDialogDismissListener clears it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.BaseShowActivity;

public final class MediaItemClickListener implements AdapterView.OnItemClickListener {
	
	public MediaItemClickListener(BaseShowActivity activity, int type)
	{
		this.activity = activity;
		// Types 0, 1 and 2 map to image, video and any-file MIME patterns. Any other type leaves
		// mimeType null.
		switch (type)
		{
		case 0:
			mimeType = "image/*";
			break;
		case 1:
			mimeType = "video/*";
			break;
		case 2:
			mimeType = "*/*";
			break;
		}
	}
	
	final BaseShowActivity activity;
	String mimeType;

	@Override
	public final void onItemClick(AdapterView<?> v, View arg1, int position, long arg3)
	{
		if(activity.dialogShowing==false){
			activity.dialogShowing = true;
			FactoryDialog confrimDialog = new FactoryDialog(activity);
			confrimDialog.setTitle(R.string.cmcc_warm);
			confrimDialog.setMsg(R.string.privacy_notice);
			confrimDialog.setButtonText(R.id.btn_left, "查看");
			confrimDialog.setButtonText(R.id.btn_middle, "还原");
			confrimDialog.setButtonText(R.id.btn_right, "删除");
			confrimDialog.setButtonVisibility(R.id.btn_right, true);
			confrimDialog.setButtonOnClickListener(R.id.btn_left, new OpenMediaClickListener(this, position, confrimDialog));
			confrimDialog.setButtonOnClickListener(R.id.btn_middle, new RestoreMediaClickListener(this, position, confrimDialog));
			confrimDialog.setButtonOnClickListener(R.id.btn_right, new DeleteMediaClickListener(this, position, confrimDialog));
			confrimDialog.setOnDismissListener(new MediaDialogDismissListener(this));
			confrimDialog.show();		
		}
	}
	
}
