package unnamed;

public final class ActivityLauncher {
	/**
	 * 关闭指定类的界面
	 */
	public static void finishActivity(Class<?> cls) {
		ActivityCollector.getInstance().finishActivity(cls);
	}
}
