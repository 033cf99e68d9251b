package com.torrovik.mobileguard.phonesteal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

import unnamed.ClockTickTask;

/**
 * 锁屏窗口上的指针时钟，每秒重画一次
 */
public class MyQAnalogClock extends View {
	public Handler tickHandler = new Handler();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyQAnalogClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public static Runnable getTickRunnable(MyQAnalogClock clock) {
		return new ClockTickTask(clock);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		tickHandler.post(getTickRunnable(this));
	}

	@Override
	protected void onDetachedFromWindow() {
		tickHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 4;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		canvas.drawCircle(cx, cy, r, paint);
		Calendar now = Calendar.getInstance();
		float minute = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
		drawHand(canvas, cx, cy, r * 0.5f, 8, (now.get(Calendar.HOUR) + minute / 60f) * 30);
		drawHand(canvas, cx, cy, r * 0.75f, 5, minute * 6);
		drawHand(canvas, cx, cy, r * 0.9f, 2, now.get(Calendar.SECOND) * 6);
	}

	private void drawHand(Canvas canvas, float cx, float cy, float length, float width, float degrees) {
		double angle = Math.toRadians(degrees);
		paint.setStrokeWidth(width);
		canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), paint);
	}
}
