package com.torrovik.mobileguard.safereport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.SampleRecord;

/**
 * 安全报告的流量柱状图：每天一根柱子，最近的一天在最右边
 */
public class SafeReportChartView extends View {
	private final Paint paint = new Paint();
	private List<SampleRecord> records = new ArrayList<SampleRecord>();

	public SafeReportChartView(Context context) {
		super(context);
		paint.setColor(Color.parseColor("#357EC9"));
	}

	/** 设置要画的日记录（最近的一天在前） */
	public void setRecords(List<?> list) {
		records = new ArrayList<SampleRecord>();
		for (Object o : list) {
			records.add((SampleRecord) o);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = records.size();
		if (n == 0) {
			return;
		}
		long max = 1;
		for (SampleRecord r : records) {
			max = Math.max(max, r.traffic);
		}
		float w = getWidth() / (float) n;
		for (int i = 0; i < n; i++) {
			float h = getHeight() * records.get(i).traffic / (float) max;
			float left = (n - 1 - i) * w;
			canvas.drawRect(left + w / 4, getHeight() - h, left + w * 3 / 4, getHeight(), paint);
		}
	}
}
