/*
 * Maps one accelerate record to the report_accelerate_record table through its annotations: an
 * auto-increment _id key, a timestamp, a count and a percentage.
 */
package com.torrovik.mobileguard.protect.entity;

import java.io.Serializable;

import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName(name = "report_accelerate_record")
public class AccelerateRecordEntry  implements Serializable{

    @IgnoreColumn
	private static final long serialVersionUID = 5615502569653697784L; 
	
	@PrimaryKey(name = "_id", autoIncrement = true)
	public int id;
	
	public long timestamp;
	
	public int count;
	
	public int acceleratePercentage;
}
