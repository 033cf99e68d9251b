/*
 * Holds drawable resource ids for the privacy section's category icons, plus a helper that scales
 * a bitmap to a 150 by 150 thumbnail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.torrovik.mobileguard.js.R;

public final  class PrivacyIconUtil{
	 
   	/**
   	 * These ids are public, static and not final, so any code can reassign them at runtime.
   	 */
   	public static int pictureIcon = R.drawable.privacy_picture;
    public static int videoIcon = R.drawable.privacy_video;
    public static int documentIcon = R.drawable.privacy_document;
    public static int appLockIcon = R.drawable.privacy_applock;
    
    //获取图片的缩略图。
    public final static Bitmap createThumbnail(final Bitmap image) {
        // A null input gives a null thumbnail instead of an exception.
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(150F / width, 150F / height);

        // Width and height are scaled separately, so the result comes out 150 x 150 without
        // keeping the aspect ratio; 300 x 600 gives factors 0.5 and 0.25. The true argument turns
        // on filtering for smoother scaling.
        Bitmap nbm = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        return nbm;
    }
}
