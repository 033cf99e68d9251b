/*
 * Plain data holder for one selectable clean-up item, covering file or process data, size, path,
 * pid, package, icon, selection flags and apk metadata.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 组件下面的子项
 */
public final class AppItem {
	
	/** 子项的名称 */
    public String name;

    /** 大小 */
    public long size;
    
    /** 路径 */
    public String path;
    
    /** 进程号 */
    public int pid;
    
    /** 包名 */
    public String packageName;
    
    /** 图片 */
    public Drawable image;

	/** 选中标志 */
    public Boolean selected = false;
    
    /** 是否可清理标志*/
    public Boolean canClear = true;
    /** apk的版本号 */
    public Long versionCode = 0l;
    
    /** 描述信息 */
    public String summary;
    
    /** apk类型 */
    public int apkType;
    
	/**
	 * Debug text only; labels such as ClearChildEntry, packname and canflag differ from the field
	 * names.
	 */
	@Override
	public final String toString() {
		return "ClearChildEntry [name=" + name + ", size=" + size + ", path="
				+ path + ", pid=" + pid + ", packname=" + packageName
				+ ", image=" + image + ", selectionFlag=" + selected
				+ ", canflag=" + canClear + ", versionCode=" + versionCode
				+ ", apktype=" + apkType + "]";
	}

}
