/*
 * Pause flag and monitor that ApkScanner waits on while state is 2.
 */
package unnamed;

/**
 * 扫描状态，用于选择状态切换双方的同步
 */
public final class ScanState {
	public int state = 1;// 1扫描2暂停
}
