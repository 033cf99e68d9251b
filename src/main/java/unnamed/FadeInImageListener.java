/*
 * Fades an ImageView in over 500 ms the first time a non-null bitmap for a URI finishes loading.
 * It records that URI in a static synchronized list shared by every instance, so later loads of
 * the same URI appear without the fade.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** 渐变动画 */
final class FadeInImageListener extends
SimpleImageLoadingListener {

	static final List<String> displayedUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public final void onLoadingComplete(final String imageUri, final View view,
			final Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			final ImageView imageView = (ImageView) view;
			final boolean firstDisplay = !displayedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUris.add(imageUri);
			}
		}
	}

}
