package unnamed;

/**
 * 小球击中小怪的回调，count 为击中次数
 */
public interface BallListener {
	void onTap(int count);
}
