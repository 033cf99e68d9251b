package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 手势密码视图：按下开始，经过的点依次连起，抬起时把点序列交给 PatternCallback
 */
public class GesturePatternView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ArrayList<GesturePoint> pattern = new ArrayList<GesturePoint>(9);
	private final boolean[][] drawn = new boolean[3][3];
	private PatternCallback callback;
	private PatternDisplayMode displayMode = PatternDisplayMode.Correct;
	private boolean inProgress;
	private float touchX = -1, touchY = -1;

	public GesturePatternView(Context context) {
		this(context, null);
	}

	public GesturePatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(8f);
	}

	public void setOnPatternListener(PatternCallback callback) {
		this.callback = callback;
	}

	public void setDisplayMode(PatternDisplayMode mode) {
		this.displayMode = mode;
		invalidate();
	}

	public void clearPattern() {
		pattern.clear();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				drawn[i][j] = false;
			}
		}
		displayMode = PatternDisplayMode.Correct;
		inProgress = false;
		invalidate();
	}

	private float cellW() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellH() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + cellW() * (column + 0.5f);
	}

	private float centerY(int row) {
		return getPaddingTop() + cellH() * (row + 0.5f);
	}

	/** 触点落在某点的命中圈内时返回该点，否则 null */
	private GesturePoint hit(float x, float y) {
		float radius = Math.min(cellW(), cellH()) * 0.35f;
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				float dx = x - centerX(c), dy = y - centerY(r);
				if (dx * dx + dy * dy <= radius * radius) {
					return GesturePoint.of(r, c);
				}
			}
		}
		return null;
	}

	private void add(GesturePoint p) {
		if (p == null || drawn[p.getRow()][p.getColumn()]) {
			return;
		}
		if (!pattern.isEmpty()) {
			// 跨过的中间点一并连上
			GesturePoint last = pattern.get(pattern.size() - 1);
			int dr = p.getRow() - last.getRow(), dc = p.getColumn() - last.getColumn();
			if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
				int mr = last.getRow() + dr / 2, mc = last.getColumn() + dc / 2;
				if (!drawn[mr][mc]) {
					drawn[mr][mc] = true;
					pattern.add(GesturePoint.of(mr, mc));
				}
			}
		}
		drawn[p.getRow()][p.getColumn()] = true;
		pattern.add(p);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clearPattern();
			inProgress = true;
			if (callback != null) {
				callback.onPatternStarted();
			}
			add(hit(event.getX(), event.getY()));
			break;
		case MotionEvent.ACTION_MOVE:
			if (inProgress) {
				add(hit(event.getX(), event.getY()));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (inProgress) {
				add(hit(event.getX(), event.getY()));
				inProgress = false;
				if (callback != null) {
					if (pattern.isEmpty()) {
						callback.onPatternReset();
					} else {
						callback.onPatternDetected(new ArrayList<GesturePoint>(pattern));
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			if (callback != null) {
				callback.onPatternReset();
			}
			break;
		}
		touchX = event.getX();
		touchY = event.getY();
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int color = displayMode == PatternDisplayMode.Wrong ? Color.RED : Color.rgb(0x33, 0x99, 0xff);
		float radius = Math.min(cellW(), cellH()) * 0.2f;
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				paint.setStyle(drawn[r][c] ? Paint.Style.FILL : Paint.Style.STROKE);
				paint.setColor(drawn[r][c] ? color : Color.GRAY);
				canvas.drawCircle(centerX(c), centerY(r), radius, paint);
			}
		}
		paint.setColor(color);
		for (int i = 1; i < pattern.size(); i++) {
			GesturePoint a = pattern.get(i - 1), b = pattern.get(i);
			canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), paint);
		}
		if (inProgress && !pattern.isEmpty()) {
			GesturePoint a = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), touchX, touchY, paint);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState(), PatternCodec.encode(pattern), displayMode.ordinal(), isEnabled());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		clearPattern();
		for (GesturePoint p : PatternCodec.decode(ss.pattern)) {
			add(p);
		}
		displayMode = PatternDisplayMode.values()[ss.displayMode];
		setEnabled(ss.enabled);
	}

	/** 视图保存的状态：点序列、显示模式、是否可输入 */
	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		final String pattern;
		final int displayMode;
		final boolean enabled;

		SavedState(Parcelable superState, String pattern, int displayMode, boolean enabled) {
			super(superState);
			this.pattern = pattern;
			this.displayMode = displayMode;
			this.enabled = enabled;
		}

		SavedState(Parcel in, byte unused) {
			super(in);
			pattern = in.readString();
			displayMode = in.readInt();
			enabled = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(pattern);
			dest.writeInt(displayMode);
			dest.writeInt(enabled ? 1 : 0);
		}
	}
}
