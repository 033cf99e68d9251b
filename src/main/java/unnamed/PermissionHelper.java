/*
 * Static helpers for the permission screens. It gives display names for permission ids and states,
 * looks up app icons and labels through the package manager, formats elapsed time coarsely, and
 * scans installed apps to build a PermissionTableItem for each non-system app. The scan gets a
 * per-permission array from the permission manager and sets a fixed group of slots to 65535. It
 * keeps an app only if one of the other slots differs from 65535.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {

    /**
     * Indexed by permission id, so ids 0 to 14 have names; getPermissionName indexes it directly.
     */
    public static String[] permissionNames;

    /**
     * Indexed by states 0, 1 and 2; getStateName returns a fixed fallback text for any other
     * value.
     */
    public static String[] permissionStates;

    static {
        permissionNames = new String[]{"拨号", "发送短信", "读取联系人", "读取通话记录", "读取短信", "监听来电", "获取ICC", "获取IMEI", "获取IMSI", "联网", "获取cell id", "获取neightbor cell id", "获取GPS信息", "录制音视频", "通知栏信息显示"};
        permissionStates = new String[]{"允许", "禁止", "总是询问"};
    }

    public PermissionHelper() {
        super();
    }

    /**
     * Returns null when the package is not found; the exception is only logged.
     */
    public static Drawable getAppIcon(String packageName, Context context) {
        Drawable icon = null;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;
    }

    /**
     * Returns null for a null context or an unknown package.
     */
    public static String getAppLabel(String packageName, Context context) {
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String getPermissionName(int permissionId) {
        return PermissionHelper.permissionNames[permissionId];
    }

    /**
     * Takes a duration in milliseconds and reports only the largest nonzero whole unit: days,
     * hours, minutes or seconds, each rounded down. For example, 5,400,000 ms gives 0 days and
     * then 1 hour, and 59,999 ms gives 0 minutes and then 59 seconds.
     */
    public static String formatTimeAgo(long time) {
        String timeDesc;
        long day = time / 86400000;
        if (day != 0) {
            return String.valueOf(day) + "天前";
        }
        long hour = time / 3600000;
        if (hour != 0) {
            timeDesc = String.valueOf(hour) + "小时前";
            return timeDesc;
        }
        long minute = time / 60000;
        if (minute != 0) {
            timeDesc = new StringBuilder(String.valueOf(minute)).append("分钟前").toString();
            return timeDesc;
        }
        return new StringBuilder(String.valueOf(time / 1000)).append("秒前").toString();
    }

    public static ArrayList<PermissionTableItem> getInstalledAppItems(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0x1000);
        ArrayList<PermissionTableItem> permissionTableItems = new ArrayList<PermissionTableItem>();
        PermissionManager permissionManager = ManagerCreator.getManager(PermissionManager.class);
        for (PackageInfo packageInfo: installedPackages) {
            // Skips apps with bit 1 of the application flags set (the system-app flag) and this
            // app itself.
            if ((packageInfo.applicationInfo.flags & 1) != 0 || packageInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                continue;
            }

            // toList turns a null requestedPermissions array into an empty list instead of passing
            // null on.
            int[] ridByPermission = permissionManager.getRidByPermission(PermissionHelper.toList(packageInfo.requestedPermissions));
            if (ridByPermission != null) {
                // Slots 0, 5, 6, 9, 10, 11, 13 and 14 are forced to 65535 whatever the manager
                // returned, so only slots 1, 2, 3, 4, 7, 8 and 12 decide below.
                ridByPermission[0] = 65535;
                ridByPermission[5] = 65535;
                ridByPermission[6] = 65535;
                ridByPermission[9] = 65535;
                ridByPermission[10] = 65535;
                ridByPermission[11] = 65535;
                ridByPermission[13] = 65535;
                ridByPermission[14] = 65535;
                // An app whose seven deciding slots all equal 65535 is dropped; a single differing
                // slot keeps it.
                if ((ridByPermission[1] == 65535) && (ridByPermission[2] == 65535) && (ridByPermission[4] == 65535) && (ridByPermission[3] == 65535) && (ridByPermission[7] == 65535) && (ridByPermission[8] == 65535) && (ridByPermission[12] == 65535)) {
                } else {
                    permissionTableItems.add(new PermissionTableItem(packageInfo.applicationInfo.uid, ridByPermission, packageInfo.packageName));
                }
            }
        }
        return permissionTableItems;
    }

    private static <T> List<T> toList(T[] array) {
        List<T> list = new ArrayList<T>();
        if (array != null) {
            for (T item : array) {
                list.add(item);
            }
        }

        return list;
    }

    public static String getStateName(int permissioin) {
        String state;
        if (permissioin == 0) {
            state = PermissionHelper.permissionStates[0];
        } else if (permissioin == 1) {
            state = PermissionHelper.permissionStates[1];
        } else if (permissioin == 2) {
            state = PermissionHelper.permissionStates[2];
        } else {
            state = "未获取";
        }

        return state;
    }
}
