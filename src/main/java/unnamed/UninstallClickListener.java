/*
 * Click listener tied to one install record: each click passes the adapter's context and the
 * record's package name to ProtectLaunchUI.uninstallApp.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;
import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

final class UninstallClickListener implements View.OnClickListener {
	private final InstallRecordEntry entry;
	final InstallRecordAdapter adapter;
	/**
     * 为指定的安装记录创建卸载监听器。
     * Creates the uninstall listener for the given install record.
     * 
     * @param entry
     * 相关数据
     */
    UninstallClickListener(final InstallRecordAdapter adapter, final InstallRecordEntry entry) {
    	this.adapter = adapter;
        this.entry = entry;
    }

	@Override
    public void onClick(final View v) {
		// Reads entry.packageName at click time, so any change made to the entry after
		// construction is used.
		ProtectLaunchUI.uninstallApp(adapter.context, entry.packageName);
    }

}
