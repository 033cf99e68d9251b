package com.torrovik.mobileguard.permissionlib.module.permission;

import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import unnamed.PermissionCache;
import unnamed.PermissionHelper;
import unnamed.ValueHolder;

/**
 * 软件访问"总是询问"的权限时由权限管理器回调：弹出 PermissionRequestDialog 询问用户，
 * 等待回答(result.count：0 允许，1 拒绝，超时也是拒绝)，再把结果记入访问记录
 */
public class PermissionVisitCallback implements PermissionManager.IPermissionVisitCallback {
	private static final int WAITING = -1;

	/** 对话框写入用户的回答并在其上 notifyAll */
	public static ValueHolder result = new ValueHolder();

	@Override
	public int onVisit(int uid, int rid) {
		synchronized (PermissionVisitCallback.class) {
			Context context = TMSApplication.getApplicaionContext();
			PermissionTableItem item = PermissionCache.getInstance().findAppItem(uid);
			String packageName = item != null ? item.mPackageName : context.getPackageManager().getNameForUid(uid);
			result.count = WAITING;
			Intent intent = new Intent(context, PermissionRequestDialog.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("UID", uid);
			intent.putExtra("RID", rid);
			intent.putExtra("packageName", packageName);
			context.startActivity(intent);
			synchronized (result) {
				while (result.count == WAITING) {
					try {
						result.wait();
					} catch (InterruptedException e) {
						result.count = 1;
					}
				}
			}
			int verdict = result.count == 1 ? 1 : 0;
			PermissionCache.getInstance().addRecord(new RecordItem(uid, rid, packageName, PermissionHelper.getStateName(verdict)));
			return verdict;
		}
	}
}
