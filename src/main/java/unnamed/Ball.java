package unnamed;

/**
 * LeBallSurfaceView 中飞行的小球：位置与飞行角度（度）
 */
public final class Ball {
	public float x;
	public float y;
	public int angle;

	public Ball(float x, float y, int angle) {
		this.x = x;
		this.y = y;
		this.angle = angle;
	}
}
