package com.torrovik.mobileguard.toolkit.gameacc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import unnamed.RemoveListener;
import unnamed.SwipeDeleteClickListener;

/**
 * List of games: a row's delete popup removes it through the RemoveListener.
 */
public class SwipeListView extends ListView {
	private RemoveListener removeListener;
	private int selectedPosition;
	private PopupWindow popupWindow;

	public SwipeListView(Context context) {
		super(context);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRemoveListener(RemoveListener listener) {
		removeListener = listener;
	}

	public void showDeletePopup(int position) {
		selectedPosition = position;
		if (popupWindow == null) {
			Button delete = new Button(getContext());
			delete.setText("删除");
			delete.setOnClickListener(new SwipeDeleteClickListener(this));
			popupWindow = new PopupWindow(delete, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		View row = getChildAt(position - getFirstVisiblePosition());
		popupWindow.showAsDropDown(row != null ? row : this);
	}

	public static RemoveListener getRemoveListener(SwipeListView v) {
		return v.removeListener;
	}

	public static int getSelectedPosition(SwipeListView v) {
		return v.selectedPosition;
	}

	public static PopupWindow getPopupWindow(SwipeListView v) {
		return v.popupWindow;
	}
}
