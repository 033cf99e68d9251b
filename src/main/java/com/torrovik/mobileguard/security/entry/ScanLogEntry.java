/*
 * Maps one row of the scan_log table: virus count, cleared count, scan type, scan time and an
 * auto-increment _id. Field names differ from column names; for example scanDate is stored as
 * scan_time, and clearCount as clear_virus. Hand-written queries must therefore use the column
 * names.
 */
package com.torrovik.mobileguard.security.entry;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName("scan_log")
public class ScanLogEntry implements Serializable {

    @IgnoreColumn
    private static final long serialVersionUID = 1L;

    @Column(name = "virus_count")
    public int virusCount;

    @Column(name = "scan_type")
    public int scanType;

    @Column(name = "scan_time")
    public long scanDate;

    @PrimaryKey(name = "_id", autoIncrement = true)
    public int id;

    @Column(name = "clear_virus")
    public int clearCount;


    @Column(name = "cancel_flag")
    public Boolean cancelFalg = true;

    public ScanLogEntry() {

    }

    /**
     * Sets every mapped value except cancelFalg, which keeps its initial true.
     */
    public ScanLogEntry(int id, int virusCount, int scanType, long scanDate, int clearCount) {
        super();
        this.id = id;
        this.virusCount = virusCount;
        this.scanType = scanType;
        this.scanDate = scanDate;
        this.clearCount = clearCount;
    }
}
