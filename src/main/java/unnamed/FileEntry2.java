package unnamed;

/**
 * 选择待隐藏文件时的一项：一个文件，或一个目录（带封面与数量）
 */
public final class FileEntry2 {
	public String path;
	public String parentPath;
	public String name;
	public int type;
	public String title;
	public String summary;
	public String coverPath;
	public int count;
	public long modifiedTime;
	public boolean isDirectory;
	public int childCount;

	@Override
	public String toString() {
		return path;
	}
}
