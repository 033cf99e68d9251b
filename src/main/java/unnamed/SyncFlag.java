/*
 * RebootInitObserver waits on its static instance and reads granted after waking.
 */
package unnamed;

public final class SyncFlag {
	/**
	 * 用户的授权选择；此对象同时作为Java对象同步wait()，notify()机制的媒介
	 * 
	 */
	public boolean granted = false;

	/**
	 * 默认构造器，无任何操作
	 */
	public SyncFlag() {
		super();
	}
}
