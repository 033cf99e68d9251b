/*
 * Serializable row type for the report_scan_record table, where each row holds one scan's
 * timestamp, virus count and a flag. Two IgnoreColumn constants, FLAG_SCAN_RECORD (1) and
 * FLAG_OVERSEE_RECORD (2), are defined alongside the flag field.
 */
package com.torrovik.mobileguard.protect.entity;

import java.io.Serializable;

import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName(name = "report_scan_record")
public class VirusScanRecordEntry  implements Serializable{

    @IgnoreColumn
	private static final long serialVersionUID = 8822467818980204801L;

    @IgnoreColumn
	public final static int FLAG_SCAN_RECORD = 1;    
    
    @IgnoreColumn
    public final static int FLAG_OVERSEE_RECORD = 2;
    
    @PrimaryKey(name = "_id", autoIncrement = true)
	public int id;
	
	public long timestamp;
	
	public int virus_count; //一次扫描病毒数
	
	public int flag;

}
