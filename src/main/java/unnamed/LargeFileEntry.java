package unnamed;

/**
 * 大文件
 */
public final class LargeFileEntry extends FileEntry {
	
	/** 扩展名 */
	public String extension;
	
}
