/*
 * Download operations exposed over Binder. Five of them take one apkurl string, while startAll and
 * stopAll take no argument.
 */
package com.torrovik.mobileguard.util.download;

import android.os.IInterface;

public interface IDownloadService extends IInterface{
	
	public void addTask(String apkurl);
	public void stopAll();
	public void startAll();
	public void removeTask(String apkurl);
	public void pauseTask(String apkurl);
	public void resumeTask(String apkurl);
	public void deleteTask(String apkurl);
	
}
