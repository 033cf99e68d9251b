package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

/**
 * 内存球窗口的根布局
 */
public final class RootLayout extends RelativeLayout {
	final MemoryFloatingView view;

	public RootLayout(MemoryFloatingView view, Context context) {
		super(context);
		this.view = view;
	}
}
