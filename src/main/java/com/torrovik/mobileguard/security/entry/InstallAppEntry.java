/*
 * Maps one row of the phoneapplist table through its column annotations: package, virus checksum,
 * app name, two flags and an auto-increment _id. The fields marked IgnoreColumn hold scan and
 * display state that lives only in memory. InstallAppDal inserts, deletes and queries these
 * objects.
 */
package com.torrovik.mobileguard.security.entry;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.lang.ref.SoftReference;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName("phoneapplist")
public class InstallAppEntry implements Serializable{

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
	
	/**
	 * InstallAppDal.removePackage writes this column name into its own SQL text, so renaming the
	 * column here breaks that delete.
	 */
	@Column(name = "package_Name")
	public String package_Name;
	
	@Column(name = "virus_Md5")
	public String virus_Md5;
	
	@Column(name = "app_Name")
	public String app_Name;
	
	@PrimaryKey(name = "_id", autoIncrement = true)
	public int _id;
	
	@Column(name = "virus_Flag")
	public int virus_Flag;
	
	@Column(name = "quiry_Flag")
	public int quiry_Flag;
	
	//以下项目不需要 保存到表中。
	@IgnoreColumn
	public String apkPath;
	
	@IgnoreColumn
	public String appSign;
	
	@IgnoreColumn
	public boolean isApkFile = false;
	
	@IgnoreColumn
	public String virusDetail;
	
	@IgnoreColumn
	public boolean showVirusDetail = false;
	
	@IgnoreColumn
	public boolean showMore = false;
	
	/**
	 * The icon can be reclaimed when memory runs low, so get() may return null and callers must
	 * reload the icon.
	 */
	@IgnoreColumn
	public SoftReference<Drawable> softDrawable;
	
	@IgnoreColumn
	public long time;
}
