/*
 * Callbacks reporting completion or error for backup and for resume.
 */
package com.torrovik.mobileguard.home.entry;

public interface IBackupListener {
	public void onBackupCompleted();
	
	public void onBackupError();
	
	public void onResumeCompleted();
	
	public void onResumeError();

}
