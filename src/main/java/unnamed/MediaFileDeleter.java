/*
 * Deletes images by name: each string is first matched against the display name of external
 * MediaStore image rows, then treated as a file path and removed from disk if it exists.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public final class MediaFileDeleter {
    public Context context;

    public MediaFileDeleter(Context context) {
        this.context = context;
    }

    public final void deleteMediaFiles(String[] fileNames) {
        ContentResolver contentResolver = this.context.getContentResolver();
        int i = 0;
        // Any exception, including a null array failing at its length, is caught and printed, and
        // it stops the remaining deletions.
        try {
            while (i < fileNames.length) {
                contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "_display_name=?", new String[]{fileNames[i]});
                i++;
            }
            if (fileNames != null) {
                Log.d("zhangsan\uff1a  ", "\u6211\u8fc7\u6765\u4e86" + fileNames);
                for (String fileName : fileNames) {
                    File file2 = new File(fileName);
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
