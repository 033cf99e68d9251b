/*
 * An image loading listener that fades an image in over 500 ms the first time its URI finishes
 * loading. Later loads of the same URI are shown without the animation.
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

final class PhotoDisplayListener extends SimpleImageLoadingListener
{
  /**
   * Static and synchronized, so the record of URIs already shown is shared by every listener
   * instance and kept across adapters.
   */
  static final List<String> displayedUris = Collections.synchronizedList(new LinkedList());

  private PhotoDisplayListener()
  {
  }

  PhotoDisplayListener(byte marker)
  {
    this();
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap)
  {
    if (loadedBitmap != null) {
      ImageView imageView = (ImageView)view;
      int j = !displayedUris.contains(imageUri) ? 1 : 0;
      if (j != 0) {
        FadeInBitmapDisplayer.animate(imageView, 500);
        displayedUris.add(imageUri);
      }
    }
  }
}
