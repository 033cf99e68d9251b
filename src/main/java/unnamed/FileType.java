package unnamed;

/**
 * The file explorer's categories.
 */
public enum FileType {
	DIRECTORY("文件夹"), IMAGE("图片"), AUDIO("音乐"), VIDEO("视频"), APK("安装包"), DOCUMENT("文档"), OTHER("其他");

	public final String title;

	FileType(String title) {
		this.title = title;
	}
}
