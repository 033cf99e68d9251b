/*
 * Interface with two calls: a reset carrying no data, and a notice carrying one added SoftEntry.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

public interface SoftEntryCallback {
	public abstract void onReset();

	public abstract void onEntryAdded(SoftEntry item);
}
