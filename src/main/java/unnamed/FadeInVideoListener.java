/*
 * Applies the same first-load 500 ms fade as FadeInImageListener, but keeps its own static URI
 * list. A URI already faded by one listener therefore still fades once in the other, and a null
 * bitmap is ignored.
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
final class FadeInVideoListener extends SimpleImageLoadingListener {

	static final List<String> displayedUris = Collections
			.synchronizedList(new LinkedList<String>());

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
