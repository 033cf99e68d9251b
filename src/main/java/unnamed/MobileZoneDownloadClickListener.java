package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 移动专区的下载：用浏览器打开该项的地址
 */
public final class MobileZoneDownloadClickListener implements View.OnClickListener {
	final MobileZoneAdapter adapter;
	private final MobileZoneItem item;

	public MobileZoneDownloadClickListener(MobileZoneAdapter adapter, MobileZoneItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}
}
