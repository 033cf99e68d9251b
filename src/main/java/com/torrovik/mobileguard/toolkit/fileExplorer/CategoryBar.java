package com.torrovik.mobileguard.toolkit.fileExplorer;

import java.util.LinkedHashMap;
import java.util.Map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CategoryEntry;
import unnamed.FileType;

/**
 * Storage use as one bar, a segment per file category in proportion to its bytes.
 */
public class CategoryBar extends View {
	private static final int[] COLORS = { Color.parseColor("#607d8b"), Color.parseColor("#e53935"), Color.parseColor("#8e24aa"),
			Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fb8c00"), Color.parseColor("#9e9e9e") };
	private final Map<FileType, CategoryEntry> entries = new LinkedHashMap<FileType, CategoryEntry>();
	private final Paint paint = new Paint();

	public CategoryBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (FileType type : FileType.values())
			entries.put(type, new CategoryEntry(this, (byte) 0));
	}

	public CategoryEntry getEntry(FileType type) {
		return entries.get(type);
	}

	public long getTotalBytes() {
		long total = 0;
		for (CategoryEntry e : entries.values())
			total += e.totalBytes;
		return total;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		long total = getTotalBytes();
		if (total == 0)
			return;
		float left = 0;
		for (FileType type : FileType.values()) {
			float width = getWidth() * (float) entries.get(type).totalBytes / total;
			paint.setColor(COLORS[type.ordinal()]);
			canvas.drawRect(left, 0, left + width, getHeight(), paint);
			left += width;
		}
	}
}
