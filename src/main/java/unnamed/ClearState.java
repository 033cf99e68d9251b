/*
 * Holds a single mutable mode value that starts at 1.
 */
package unnamed;

/**
 * 清理状态，用于维持选择与状态切换时遍历的同步
 */
public final class ClearState {
	public int mode = 1;// 1扫描2暂停
}
