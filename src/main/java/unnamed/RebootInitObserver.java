/*
 * Reports to the permission manager whether each initialisation step may proceed. For step 2 it
 * starts the reboot tip screen, blocks the calling thread on the shared static sync object until
 * notified, and returns the granted flag stored there. Any other step just echoes the allowed
 * value passed in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.permissionlib.module.permission.RebootTipDialog;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;

public final class RebootInitObserver implements PermissionManager.IInitStepObserver {
	private boolean allowed;
	private Context context;
	private int step;
	public static SyncFlag sync = new SyncFlag();

	/**
	 * 这是一个观察者对象，负责在权限初始化过程中到达步骤2时，弹出重启提示对话框，等待用户选择
	 * 
	 * @param context
	 *            用于启动提示对话框的上下文对象
	 */
	public RebootInitObserver(Context context) {
		this.context = context;
	}

	public final int getStep() {
		return step;
	}

	public final boolean isAllowed() {
		return allowed;
	}

	@Override
	public final boolean onReached(int step, boolean allowed) {
		this.step = step;
		if (step == 2) {
			// 若当前为步骤2，则弹出提示并等待用户做出授权的最终选择
			Intent tipIntent = new Intent();
			tipIntent.setClass(context, RebootTipDialog.class);
			tipIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(tipIntent);
			// The caller stays blocked, with no timeout, until another thread sets granted and
			// calls notify on sync.
			synchronized (sync) {
				try {
					sync.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			this.allowed = sync.granted;
			return this.allowed;

		} else {
			this.allowed = allowed;
			return this.allowed;
		}
	}

}
