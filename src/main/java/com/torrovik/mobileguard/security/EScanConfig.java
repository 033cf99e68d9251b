/*
 * A single, lazily created holder of scan settings. Each getter and setter reads or writes one key
 * in the application's PreferenceStore, so every caller shares the same values. Boolean switches
 * default to true when their key is absent, and the package and name lookups default to null.
 */
package com.torrovik.mobileguard.security;

import com.torrovik.mobileguard.TAApplication;

import unnamed.PreferenceStore;

/**
 * A Config (K/V) Cache for the scanning process
 *
 */
public class EScanConfig {

	private static EScanConfig instance;
	private PreferenceStore preferences;
	
	private EScanConfig(){
		// Depends on TAApplication.getInstance() returning the running application at first use.
		preferences = TAApplication.getInstance().getPreferenceStore();
	}
	
	public static EScanConfig getInstance() {
		if (instance == null) {
			instance = new EScanConfig();
		}
		return instance;
	}
	
	public boolean getAppInstallMonitoring() {
		// Defaults to true, so monitoring stays on until a setter stores false.
		return preferences.getBoolean("virus_app_install_monitoring",true);
	}
	
	public void setAppInstallMonitoring(boolean flag) {
		preferences.putBoolean("virus_app_install_monitoring", flag);
	}
	
	public long getLibraryLastUpdateTime() {
		return preferences.getLong("virus_library_last_update_time",1396281600000L);
	}
	
	public void setLibraryLastUpdateTime(long time) {
		preferences.putLong("virus_library_last_update_time",time);
	}
	
	public boolean getAutomaticUpdatesLibrary() {
		return preferences.getBoolean("virus_automatic_updates_library",true);
	}
	
	public void setAutomaticUpdatesLibrary(boolean flag) {
		preferences.putBoolean("virus_automatic_updates_library", flag);
	}
	
	/**
	 * 获得云查杀是否开启
	 * @return true 开启
	 *          false 关闭
	 */
	public boolean getAutomaticCloudScan(){
		return preferences.getBoolean("virus_automatic_cloud_scan", true);
	}

    /**
     * 设置云查杀是否开启
     * @param flag true 开启
     *          false 关闭
     */
    public void setAutomaticCloudScan(boolean flag){
        preferences.putBoolean("virus_automatic_cloud_scan", flag);
    }

	//监听到安装的包名
	public void setAppInstallCurrentPackage(String packagename){
		// Uses a key separate from the virus package key, so the last installed package and the
		// last flagged one are tracked independently.
		preferences.putString("virus_app_install_current_package", packagename);
	}

	//监听到安装的包名	

	public String getAppInstallCurrentPackage(){
		return preferences.getString("virus_app_install_current_package",null);
	}
	
	
	//监听到安装的病毒名字
	
	
	public String getAppInstallVirusCurrentName() {
		// Null until it is set. DialogActivity formats this value into its strings, where a null
		// shows as the text null.
		return preferences.getString("virus_app_virus_install_monitoring",null);
	}
	
	public void setAppInstallVirusCurrentName(String name) {
		preferences.putString("virus_app_virus_install_monitoring", name);
	}
	
	
	//监听到安装的病毒包名	
		
	public String getAppInstallVirusCurrentPackage(){
		return preferences.getString("virus_app_virus_install_current_package",null);
	}
	
	public void setAppInstallVirusCurrentPackage(String packagename){
		preferences.putString("virus_app_virus_install_current_package", packagename);
	}
	
	
	
	/**
	 * 获得版本信息
	 * @return 版本信息
	 */
	public String getVirusDBVersion(){
		// Returns the fixed default string until setVirusDBVersion stores another value.
		return preferences.getString("virus_db_version","20140926152557");
	}
	
	/**
	 * 设置版本信息
	 * @param version 版本信息
	 */
	public void setVirusDBVersion(String version){
		preferences.putString("virus_db_version", version);
	}
}
