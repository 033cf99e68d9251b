package unnamed;

import com.torrovik.mobileguard.home.BackupSettingsActivity;

import java.util.Comparator;

/**
 * 备份记录按时间排序，最新的在前
 */
public final class BackupRecordComparator implements Comparator<BackupRecord> {
	final BackupSettingsActivity activity;

	public BackupRecordComparator(BackupSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(BackupRecord lhs, BackupRecord rhs) {
		return lhs.timestamp > rhs.timestamp ? -1 : (lhs.timestamp == rhs.timestamp ? 0 : 1);
	}
}
