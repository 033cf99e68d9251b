package unnamed;

/**
 * 应用加载状态
 */
public class AppState {
	private boolean loaded;

	public void onLoadComplete() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}
}
