/*
 * Load callbacks that ShowPhotoAdapter attaches to each image request; the listener holds the
 * adapter so it can reach its loader and display options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ShowPhotoLoadingListener extends SimpleImageLoadingListener {
	final ShowPhotoAdapter myAdapter;

	ShowPhotoLoadingListener(final ShowPhotoAdapter adapter) {
		this.myAdapter = adapter;
	}

	/** 指定开始加载 */
	@Override
	public final void onLoadingStarted(final String imageUri, final View view) {
		ImageView img = (ImageView) view;
		// Starts a second display of the same URI into this view with no listener, so that
		// request's start does not call back here.
		myAdapter.imageLoader.displayImage(imageUri, img, myAdapter.displayOptions);
	}

	/** 指定加载结束 */
	@Override
	public final void onLoadingComplete(final String imageUri, final View view,
			final Bitmap loadedImage) {
	}
}
