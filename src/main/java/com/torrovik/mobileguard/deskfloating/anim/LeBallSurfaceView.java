package com.torrovik.mobileguard.deskfloating.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Ball;

/**
 * 小怪动画界面上的小球层
 */
public class LeBallSurfaceView extends SurfaceView {
	public static List<Ball> balls = new ArrayList<Ball>();
	public static int screenWidth;
	public static int screenHeight;

	public LeBallSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public final void removeBall(Ball ball) {
		balls.remove(ball);
	}
}
