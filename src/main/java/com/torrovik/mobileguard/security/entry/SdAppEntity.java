/*
 * Holds one app's data as a bean with no logic of its own. It is filled through the long
 * constructor or through setters and read through getters. Two sets of similar fields sit side by
 * side with nothing linking them: appName, package_Name and app_Md5 next to appLabel and
 * appPackage. Whoever builds an entity must set each one that later readers need.
 */
package com.torrovik.mobileguard.security.entry;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SdAppEntity {

    private String appName;
    private String app_Md5;
    private String package_Name;

    /**
     * Values meant for flag; the long constructor copies its custom argument into flag without
     * checking that it is one of these.
     */
    public static final int FLAG_CUSTOM = 0;
    public static final int FLAG_SYSTEM = 1;
    public static final int FLAG_SDCARD = 3;
    public static final int FLAG_BACKUP = 4;
    public int flag;

    /**
     * Install and update times are raw longs here, unlike AppEntry, which keeps install time as a
     * String.
     */
    private long appInstallTime;
    private long appUpdateTime;
    private String appCertificate;
    private Drawable appDrawable;
    private int appIcon;
    private String appLabel;
    private String appPackage;
    private String appPath;
    private String[] appPermissons;
    private boolean appSelected;
    private long appSize;
    /**
     * Nothing derives this text from appSize, so the two must be set together to stay consistent.
     */
    private String appSizeFomatter;
    private int appType;
    private String appVersionName;

    /**
     * Leaves flag at 0, which equals FLAG_CUSTOM, the numbers at 0, appSelected false and every
     * reference null.
     */
    public SdAppEntity() {
    }

    /**
     * Copies each argument into its field with no checks: apkPath goes to appPath and custom to
     * flag, while package_Name and appPackage stay separate fields. Java matches the arguments
     * only by position and type, so swapping appInstallTime and appUpdateTime still compiles.
     * Passing FLAG_SDCARD as custom leaves flag at 3.
     */
    public SdAppEntity(
            int custom
            , int appIcon
            , String package_Name
            , String apkPath
            , String appName
            , String app_Md5
            , long appInstallTime
            , long appUpdateTime
            , String appLabel
            , String appCertificate
            , String[] appPermissons
            , String appSizeFomatter
            , long appSize
            , String appVersionName
            , boolean appSelected
            , Drawable appDrawable
            , int appType
            , String appPackage) {

        this.flag = custom;
        this.appIcon = appIcon;
        this.package_Name = package_Name;
        this.appPath = apkPath;
        this.appName = appName;
        this.app_Md5 = app_Md5;
        this.appInstallTime = appInstallTime;
        this.appUpdateTime = appUpdateTime;
        this.appLabel = appLabel;
        this.appCertificate = appCertificate;
        this.appPermissons = appPermissons;
        this.appSizeFomatter = appSizeFomatter;
        this.appSize = appSize;
        this.appVersionName = appVersionName;
        this.appSelected = appSelected;
        this.appDrawable = appDrawable;
        this.appType = appType;
        this.appPackage = appPackage;
    }

    public String getAppCertificate() {
        return appCertificate;
    }

    public Drawable getAppDrawable() {
        return appDrawable;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public long getAppInstallTime() {
        return appInstallTime;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppPath() {
        return appPath;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's edits change this entity.
     */
    public String[] getAppPermissons() {
        return appPermissons;
    }

    public long getAppSize() {
        return appSize;
    }

    public String getAppSizeFomatter() {
        return appSizeFomatter;
    }

    public int getAppType() {
        return appType;
    }

    public long getAppUpdateTime() {
        return appUpdateTime;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getApp_Md5() {
        return app_Md5;
    }

    public String getPackage_Name() {
        return package_Name;
    }

    public boolean isAppSelected() {
        return appSelected;
    }

    public void setAppCertificate(String appCertificate) {
        this.appCertificate = appCertificate;
    }

    public void setAppDrawable(Drawable appDrawable) {
        this.appDrawable = appDrawable;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppInstallTime(long appInstallTime) {
        this.appInstallTime = appInstallTime;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    /**
     * Stores the caller's array without copying it, so later changes to that array show through
     * getAppPermissons.
     */
    public void setAppPermissons(String[] appPermissons) {
        this.appPermissons = appPermissons;
    }

    public void setAppSelected(boolean appSelected) {
        this.appSelected = appSelected;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setAppSizeFomatter(String appSizeFomatter) {
        this.appSizeFomatter = appSizeFomatter;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppUpdateTime(long appUpdateTime) {
        this.appUpdateTime = appUpdateTime;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setApp_Md5(String app_Md5) {
        this.app_Md5 = app_Md5;
    }

    public void setPackage_Name(String package_Name) {
        this.package_Name = package_Name;
    }

    /**
     * Ignores the Context and returns the same fixed text for every entity; it does not override
     * Object.toString.
     */
    public String toString(Context context) {
        return "打开代码中的注释即可看到相关信息";

    }

}
