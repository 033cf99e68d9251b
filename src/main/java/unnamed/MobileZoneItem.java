package unnamed;

/**
 * 移动专区的一项：图标、名称、下载地址
 */
public final class MobileZoneItem {
	public int iconResId;
	public String name;
	public String url;

	public MobileZoneItem(int iconResId, String name, String url) {
		this.iconResId = iconResId;
		this.name = name;
		this.url = url;
	}
}
