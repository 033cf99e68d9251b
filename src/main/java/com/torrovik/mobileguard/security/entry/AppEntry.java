/*
 * Holds one app's descriptive data as a plain bean on top of AppBaseInfo: label, package, path,
 * size, version, certificate, checksum, permissions and icon. Callers fill it through setters and
 * read it back through getters. No method here computes or checks a value. The public flag field
 * sits beside the private fields and has no accessor.
 */
package com.torrovik.mobileguard.security.entry;

import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.AppBaseInfo;

public class AppEntry extends AppBaseInfo {

    /**
     * These are values meant for flag, but this class never reads or writes flag, so picking one
     * is up to the caller; 0 and 2 have no name here.
     */
    public static final int FLAG_SYSTEM = 1;
    public static final int FLAG_SDCARD = 3;
    public static final int FLAG_BACKUP = 4;
    /**
     * Starts at 0, a value none of this class's constants names.
     */
    public int flag;

    private String appCertificate;
    private Drawable appDrawable;
    private int appIcon;
    private String appInstallTime;
    private String appLabel;
    private String appMd5;
    private String appPackage;
    private String appPath;
    private String[] appPermissons;
    private boolean appSelected;
    private long appSize;
    /**
     * Nothing here derives this text from appSize, so a caller that changes the size must also set
     * this text or the two will disagree.
     */
    private String appSizeFomatter;
    private int appType;
    private String appVersionName;


    public String getAppCertificate() {
        return appCertificate;
    }

    public Drawable getAppDrawable() {
        return appDrawable;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public String getAppInstallTime() {
        return appInstallTime;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppPath() {
        return appPath;
    }

    /**
     * Returns the stored array itself, so changes the caller makes show up in this object.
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

    public String getAppVersionName() {
        return appVersionName;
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

    public void setAppInstallTime(String appInstallTime) {
        this.appInstallTime = appInstallTime;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    /**
     * The parameter named appSign fills appMd5, stored exactly as given.
     */
    public void setAppMd5(String appSign) {
        this.appMd5 = appSign;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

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

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }


    /**
     * Takes a Context but ignores it and returns the same fixed text for every entry, whatever its
     * fields hold; with a parameter it does not override Object.toString.
     */
    public String toString(Context context) {
        return "打开代码中的注释即可看到相关信息";

    }

}
