/*
 * Shared integer codes: scan-result kinds, the two scan types passed to VirusScanner.startScan and
 * kept as a log entry's scanType, and error codes for cloud scanning.
 */
package com.torrovik.mobileguard.security;

public class AppScanConstant {

    public static final int SCAN_RESULT_NORMAL = 1;
    public static final int SCAN_RESULT_PSEUDO = 2;
    public static final int SCAN_RESULT_VIRUS = 3;
    public static final int SCAN_RESULT_DANGEROUS = 4;

    public static final int SCAN_RESULT_WHITE = 0;

    // 快速扫描
    public static final int SCAN_TYPE_FAST = 1556;

    // 全盘扫描
    public static final int SCAN_TYPE_OVERALL = 1573;

    // 云查杀未开启
    public static final int ERROR_CLOUD_NOT_OPEN = 1590;

    // 云查杀其他异常
    public static final int ERROR_CLOUD_OTHER = 1591;

    // 云查杀网络不可用
    public static final int ERROR_CLOUD_NETWORK_NOT_AVILABLE = 1592;

}
