package unnamed;

/**
 * Stand-in for an internal of the vendor security SDK (networkload DownloadThread): told when a
 * download's progress or state changes.
 */
interface DownloadListener<T> {
	void onProgressChanged(T task);

	void onStateChanged(T task);
}
