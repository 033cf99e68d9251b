package com.torrovik.mobileguard.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.torrovik.mobileguard.js.R;

import unnamed.ReportViewDragListener;

public class ReportNumberView extends View {
    private LayoutInflater inflater;
    private Context appContext;
    public WindowManager windowManager;
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    public static boolean isShowing = false;

    public static WindowManager.LayoutParams getParams(ReportNumberView rpv) {
        return rpv.layoutParams;
    }
    public static View getFloatView(ReportNumberView rpv) {
        return rpv.floatView;
    }

    public static Context getAppContext(ReportNumberView rpv) {
        return rpv.appContext;
    }

    public ReportNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context.getApplicationContext();
        this.windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.floatView = this.inflater.inflate(R.layout.layout_attribution_float_window, null);

        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.floatView.setOnTouchListener(new ReportViewDragListener(this));
    }

    public final void dismiss() {
        if (isShowing) {
            try {
                this.windowManager.removeView(this.floatView);
            } catch (IllegalArgumentException e) {
            }
            isShowing = false;
        }
    }
}
