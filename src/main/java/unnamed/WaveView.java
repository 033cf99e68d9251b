/*
 * Draws a liquid level: an area filled from the bottom up to the fraction level of the height,
 * topped by a moving sine-wave surface. A Timer runs WaveTimerTask every period milliseconds, and
 * the task messages WaveHandler. The handler moves level toward target and invalidates the view.
 * setTarget starts the motion, and setColors switches the fill from one color to three colors
 * chosen by level.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.View;

import java.util.Timer;

public final class WaveView extends View {
	public WaveView(Context context)	{
		super(context);
		rising = true;
		running = false;
		level = 0.6F;
		target = 0.0F;
		amplitude = 3F;
		colorLow = 0;
		colorMid = 0;
		colorHigh = 0;
		lowThreshold = 0.0F;
		highThreshold = 0.0F;
		colorDefault = -141309;
		paint = new Paint();
		alpha = 255;
		path = new Path();
		period = 128;
		tick = 0L;
		frequency = 3D;
		speed = 0.04F;
		step = 0.033F;
		paint.setStrokeWidth(1.0F);
		paint.setAlpha(alpha);
		// The handler binds to the looper of the thread that builds the view, so level changes and
		// invalidation run there.
		handler = new WaveHandler(this);
		timer = new Timer();
		WaveTimerTask wavetimertask = new WaveTimerTask(this);
		timer.schedule(wavetimertask, 0L, period);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor's timer is kept on the first attach. A new timer is made only after a
		// detach has canceled and cleared the old one.
		if(timer == null) {
			timer = new Timer();
			timer.schedule(new WaveTimerTask(this), 0L, period);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}

	public final void accelerate()	{
		// Each handler tick then moves level by 0.1 instead of the default 0.033.
		step = 0.1F;
	}

	@Override
	public final float getAlpha() {
		return super.getAlpha();
	}

	protected final void onDraw(Canvas canvas)	{
		super.onDraw(canvas);
		canvas.save();
		int width = getWidth();
		int height = getHeight();
		int y;
		float surface;
		int bottom;
		// Until setColors runs, lowThreshold is zero and the default color is used. After that,
		// level 0 to 0.3 is low, 0.3 to 0.6 is mid and 0.6 to 1 is high; a negative level keeps
		// the previous paint color.
		if(lowThreshold == 0.0F) {
			paint.setColor(colorDefault);
		} else if(highThreshold == 0.0F) {
			if(level < 0.0F || level >= lowThreshold) {
				paint.setColor(colorMid);
			} else {
				paint.setColor(colorLow);
			}
		} else 	if(level >= 0.0F && level < lowThreshold) {
			paint.setColor(colorLow);
		} else
		if(level >= lowThreshold && level < highThreshold)
			paint.setColor(colorMid);
		else
		if(level >= highThreshold && level <= 1.0F)
			paint.setColor(colorHigh);
		if(width == 0 || height == 0) {
			canvas.drawRect(0.0F, height / 2, width, height, paint);
		} else { 
			// tick is reset before it grows large, which keeps the phase term bounded.
			if(tick >= 0x7fffffL)
				tick = 0L;
			tick = 1L + tick;
			// E.g. height 200 and level 0.6 give surface 80, and with amplitude 3 a bottom of 83.
			surface = height * (1.0F - level);
			bottom = (int)((float)amplitude + surface);
			path.reset();
			path.addCircle(width / 2, width / 2, width / 2, android.graphics.Path.Direction.CCW);
			canvas.drawRect(0.0F, bottom, width, height, paint);
			int x = 0;
			while(x < width)  {
				// With frequency 3 the sine makes three cycles across the width. Each frame shifts
				// the phase by 4π·speed, which is 0.16π at the default speed of 0.04.
				y = (int)(surface - amplitude * Math.sin(Math.PI * (2.0D * (x * frequency + tick * width * speed * 2.0F)) / width));
				canvas.drawLine(x, y, x, bottom, paint);
				x++;
			}
			canvas.restore();
		}
	}

	public final void setAmplitude(float value)	{
		amplitude = value;
	}

	public final void setColors(int low, int mid, int high) {
		colorLow = low;
		colorMid = mid;
		colorHigh = high;
		lowThreshold = 0.3F;
		highThreshold = 0.6F;
	}

	public final void setSpeed(float value) {
		speed = value;
	}

	public final void setTarget(float value) {
		// Values outside 0 to 1 are ignored and leave running unchanged.
		if(value >= 0.0F && value <= 1.0F) {
			target = value;
			running = true;
		}
	}

	boolean rising;
	boolean running;
	float level;
	float target;
	float step;
	Handler handler;
	private float amplitude;
	private int colorDefault;
	private int colorHigh;
	private int colorLow;
	private int colorMid;
	private double frequency;
	private Paint paint;
	private Path path;
	private int period;
	private float speed;
	private int alpha;
	private Timer timer;
	private long tick;
	private float lowThreshold;
	private float highThreshold;
}
