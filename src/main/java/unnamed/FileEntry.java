package unnamed;

/**
 * 文件实体，代表一个文件或者目录
 */
public class FileEntry {

	/** 名称 */
	public String name;
	/** 路径 */
	public String path;
	/** 大小 */
	public Long size;
	
}
