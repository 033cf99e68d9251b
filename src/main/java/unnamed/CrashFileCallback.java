/*
 * Callback that is handed the crash directory's files after a crash log is built.
 */
package unnamed;

import java.io.File;

public abstract interface CrashFileCallback {
	public abstract boolean handleFiles(File[] paramArrayOfFile);
}
