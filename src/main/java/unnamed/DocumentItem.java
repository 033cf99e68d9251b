package unnamed;

/**
 * 一条隐藏的媒体：desPath 为隐藏（加密）后的文件，path/showPath 为同目录下以原名还原出的文件
 */
public final class DocumentItem {
	public final PrivacyDao dao;
	public int id;
	public String srcPath;
	public String desPath;
	public String name;
	public String path;
	public String showPath;
	public boolean selected;
	public String parentDir;
	public String extDir;

	public DocumentItem(PrivacyDao dao) {
		this.dao = dao;
	}
}
