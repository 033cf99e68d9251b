package unnamed;

/**
 * 0~359 度的正弦、余弦表，首次 getInstance 时建立
 */
public final class TrigTables {
	private static TrigTables instance;
	public final float[] sin = new float[360];
	public final float[] cos = new float[360];

	private TrigTables() {
		for (int i = 0; i < 360; i++) {
			sin[i] = (float) Math.sin(Math.toRadians(i));
			cos[i] = (float) Math.cos(Math.toRadians(i));
		}
	}

	public static TrigTables getInstance() {
		if (instance == null) {
			instance = new TrigTables();
		}
		return instance;
	}
}
