/*
 * Builds a PermissionTableItem for one installed package from the permissions its manifest
 * requests. The requested permission strings go to the PermissionManager obtained from
 * ManagerCreator, which returns an array of codes. Selected positions in that array are
 * overwritten. The item is produced only if one of the remaining positions still holds a value
 * other than 65535. The two string arrays hold display labels for permission kinds and modes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.List;

public final class PermissionTableHelper {

    /**
     * Fifteen display labels, one for each index from 0 to 14.
     */
    public static String[] permissionNames = { "拨号", "发送短信", "读取联系人", "读取通话记录", "读取短信", "监听来电",
            "获取ICC", "获取IMEI", "获取IMSI", "联网", "获取cell id", "获取neightbor cell id", "获取GPS信息", "录制音视频",
            "通知栏信息显示" };
    public static String[] permissionModes = { "允许", "禁止", "总是询问" };

    public static PermissionTableItem buildPermissionItem(Context context, String packageName) {
        PermissionTableItem item = null;
        PackageManager pm = context.getPackageManager();
        PermissionManager mManager = ManagerCreator.getManager(PermissionManager.class);
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] permission = pkgInfo.requestedPermissions;
            List<String> ps = new ArrayList<String>();
            // A package that requests nothing still queries the manager, with an empty list.
            if (null != permission) {
                for (String p : permission) {
                    ps.add(p);
                }
            }
            int[] rs = mManager.getRidByPermission(ps);
            if (null != rs) {
                // Positions 0, 5, 6, 9, 10, 11, 13 and 14 are forced to 65535 before the check, so
                // they never cause an item to be built, and the item receives these overwritten
                // values; rs needs at least 15 entries.
                rs[0] = 65535;
                rs[5] = 65535;
                rs[6] = 65535;
                rs[9] = 65535;
                rs[10] = 65535;
                rs[11] = 65535;
                rs[13] = 65535;
                rs[14] = 65535;
                // An item is built only if at least one of positions 1, 2, 3, 4, 7, 8 or 12
                // differs from 65535; when all seven equal it, null is returned.
                if (rs[1] != 65535
                        || rs[2] != 65535
                        || rs[4] != 65535
                        || rs[3] != 65535
                        || rs[7] != 65535
                        || rs[8] != 65535
                        || rs[12] != 65535) {
                    item = new PermissionTableItem(pkgInfo.applicationInfo.uid, rs, pkgInfo.packageName);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name is printed and yields null.
            e.printStackTrace();
        }
        return item;
    }
}
