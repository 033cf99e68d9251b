/*
 * Plain mutable pair of package name and app UID, filled by PermissionUtil.
 */
package unnamed;

public final class PermissionAppInfo {
	public String packageName;
	public int uid;
}
