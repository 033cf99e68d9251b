package unnamed;

/**
 * 功能使用记录
 */
public class FunctionUsage {
	public long timestamp;
	public int function;
}
