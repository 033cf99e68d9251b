package unnamed;

/**
 * One recorded use of a function (FunctionUsageStats): when and which.
 */
public class FunctionUsage {
	public long timestamp;
	public int function;
}
