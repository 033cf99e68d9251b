package com.torrovik.mobileguard.security;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.util.List;

/**
 * Callbacks for scan progress and results. They are registered through
 * EScanManager.setScanListener or passed to getAppScanResult for a single app.
 */
public interface EScanListener {
	
	/**
	 * 首次启动初始化完成后(扫描尚未开始，开始前可以执行一些动作，比如更新界面)
	 */
	public void onInitialize();

	/**
	 * 扫描Application列表中的Package过程中，以Progress形式告知外界当前扫描的项目
	 * @param percent 当前扫描的百分比
	 * @param app 当前扫描
	 */
	public void onPackageScanProgress(int percent,InstallAppEntry app);

    /**
     * SDCard下载文件夹的扫描情况汇报
     * @param app 当前扫描的文件
     */
    public void onSdcardScanProgress(InstallAppEntry app);

	/**
	 * 扫描过程完成后触发(此时需要关闭进度通知)
	 * @param bVirus 是否发现病毒,true为有病毒
	 *  @param virusInfo 此参数仅在bVirus为true时有效,为发现的病毒列表。
	 */
	public void onScanFinished(boolean bVirus,List<InstallAppEntry> virusInfo);

    /**
     * 目前正在扫描Sdcard
     */
    public void onSDCardScan();

	/**
	 * 扫描过程已经到达云端查杀阶段的时候
	 */
	public void onCloudScan();

	/**
	 * 云查杀异常被唤起
	 *
	 * @param type 异常的代码
	 * @param msg 异常的信息
	 */
	public void onCloudScanError(int type, String msg);
	
}
