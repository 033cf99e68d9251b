/*
 * Constant path of a temporary data folder on external storage.
 */
package unnamed;

import android.os.Environment;

public interface TempDataPaths {
    public static String tempDirPath = Environment.getExternalStorageDirectory().getPath() + "/baidu/tempdata";
}
