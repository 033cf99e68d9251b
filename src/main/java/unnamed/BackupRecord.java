/*
 * Plain holder pairing a backup's timestamp key with its stored count, filled by RecordManager.
 */
package unnamed;

/**
 * 数据备份记录类
 * 
 * 
 */
public final class BackupRecord
{
    /**
     * 备份记录时间戳
     */
    public long timestamp;

    public int count;
}
