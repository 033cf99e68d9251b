package com.torrovik.mobileguard.permissionlib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 权限管理模块交给 TMSApplication.init 的宿主服务，本身不做任何事
 */
public class EmptyService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
