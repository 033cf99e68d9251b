/*
 * A bound service that hands clients a DownloadBinder wrapping this service, and fetches the
 * shared DownloadTaskManager when it is created.
 */
package com.torrovik.mobileguard.util.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.DownloadBinder;
import unnamed.DownloadTaskManager;

public class DownloadService extends Service{

	private DownloadTaskManager downloadManager;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return new DownloadBinder(this);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		downloadManager = DownloadTaskManager.getInstance();
	}
	
	
	@Override
	public void onStart(Intent intent, int startId) {
		// Starting the service adds no behavior beyond the superclass.
		super.onStart(intent, startId);
	}
}
