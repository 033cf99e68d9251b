/*
 * Keeps a context and the external storage root path, which is read once as a string when the
 * object is built.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

public final class StoragePaths {
    public static StoragePaths instance;

    private Context context;
    public StoragePaths(Context context){
        this.context = context;
    }

    String sdCardPath = Environment.getExternalStorageDirectory().toString();

}
