/*
 * Serializable row type mapped by its annotations to the report_install_record table. Each
 * instance holds one app's package name, app name, icon, version name, permissions, size and
 * timestamp, keyed by an auto-increment _id.
 */
package com.torrovik.mobileguard.protect.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName(name = "report_install_record")
public class InstallRecordEntry   implements Serializable{
	

    @IgnoreColumn
	private static final long serialVersionUID = -3781151761057377123L;

	@PrimaryKey(name = "_id", autoIncrement = true)
	public int id;
	
	public String packageName;
	
    public String permissions;

    public String appName;
    
    public Drawable appicon;
    
    public String versionName;
    
    public long timestamp;

    public long appSize;
}
