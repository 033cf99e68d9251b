/*
 * A horizontal layout that owns a dropdown popup holding a ListView. Callers set the list's
 * adapter and item click listener, then call show with an anchor view to drop the list below it.
 * The popup is focusable and its content view gets a key listener, so the menu key closes it; its
 * dismiss listener does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torrovik.mobileguard.js.R;

public final class PopupListView extends LinearLayout {

	/**
	 * Inflated from the poplistview layout; serves as the popup's content and receives its key
	 * events.
	 */
	private View contentView;
	private ListView listView;
	private Context context;
	private int background;
	/**
	 * Package-visible so the key listener can check isShowing and dismiss it.
	 */
	PopupWindow popupWindow;

	private View anchorView;

	private int offsetX;

	private int offsetY;

	public PopupListView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		this.context = context;
		// 绑定布局R.layout.poplistview
		contentView = LayoutInflater.from(context).inflate(
				R.layout.poplistview, null);
		listView = (ListView) contentView.findViewById(R.id.pop_list);
		// 获取屏幕参数
		DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
		// Width is 126 dp in pixels, rounded: at density 2.0, (int)(252 + 0.5) gives 252 px; the
		// height wraps the list.
		popupWindow = new PopupWindow(contentView,
				(int) (126 * metrics.density + 0.5f),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(contentView);
		// Focus lets the popup's content receive key presses, which the key listener below depends
		// on.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		background = R.drawable.poplistview_bg;
		offsetX = 0;
		offsetY = 0;
		listView.requestFocus();

		/** 监听按键 **/
		contentView.setFocusableInTouchMode(true);
		contentView.setOnKeyListener(new PopupKeyListener(this, (byte) 0));
		/** 监听窗口关闭事件 **/
		popupWindow.setOnDismissListener(new PopupDismissListener(this,
				(byte) 0));
		popupWindow.setOutsideTouchable(false);
	}

	/** drops the list below the anchor (the sort button) */
	public final void show(View anchor) {
		anchorView = anchor;
		// Both offsets are 0 from the constructor, so the list's top-left corner sits at the
		// anchor's bottom-left corner.
		popupWindow.showAsDropDown(anchor, offsetX, offsetY);
	}

	public final void dismiss() {
		if (popupWindow != null)
			popupWindow.dismiss();
	}

	public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
		// Row taps in the popup go to this listener; with none set, tapping a row does nothing.
		listView.setOnItemClickListener(listener);
	}

	public final void setAdapter(BaseAdapter adapter) {
		// Supplies the popup's rows; without an adapter the list shows nothing.
		listView.setAdapter(adapter);
	}

	@Override
	protected final void dispatchDraw(Canvas canvas) {
		StringBuilder sb = new StringBuilder("mPopAnchorView ");
		sb.append(anchorView);
		sb.append("mPopOffsetX=");
		sb.append(offsetX);
		sb.append(", mPopOffsetY=");
		sb.append(offsetY);
		super.dispatchDraw(canvas);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		StringBuilder sb = new StringBuilder("mPopAnchorView ");
		sb.append(anchorView);
		sb.append("mPopOffsetX=");
		sb.append(offsetX);
		sb.append(", mPopOffsetY=");
		sb.append(offsetY);
		super.onDraw(canvas);
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		StringBuilder sb = new StringBuilder("mPopAnchorView ");
		sb.append(anchorView);
		sb.append("mPopOffsetX=");
		sb.append(offsetX);
		sb.append(", mPopOffsetY=");
		sb.append(offsetY);
		super.onLayout(changed, l, t, r, b);
	}

}
