package com.torrovik.mobileguard.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.LetterChangeListener;

/**
 * The A-Z index bar beside the contact lists. Touching or sliding over it reports each new letter
 * under the finger to the listener, which scrolls its list there.
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private LetterChangeListener listener;
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(LetterChangeListener l) {
		listener = l;
	}

	public void setOnLetterChangeListener(LetterChangeListener l) { setOnTouchingLetterChangedListener(l); }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = (float) getHeight() / LETTERS.length;
		paint.setTextSize(cell * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.RED : Color.DKGRAY);
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
		} else if (getHeight() > 0) {
			int i = (int) (event.getY() / getHeight() * LETTERS.length);
			if (i != chosen && i >= 0 && i < LETTERS.length) {
				chosen = i;
				if (listener != null)
					listener.onTouchingLetterChanged(LETTERS[i]);
			}
		}
		invalidate();
		return true;
	}
}
