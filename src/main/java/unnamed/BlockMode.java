/*
 * Three blocking levels, each pairing the integer code that settings persist with a Chinese label;
 * toString yields code, underscore, label, e.g. 1_智能拦截.
 */
package unnamed;

public enum BlockMode {
	/**
	 * 不拦截
	 */
	Pass("不拦截", 0),
	/**
	 * 智能拦截
	 */
	Smart("智能拦截", 1),
	/**
	 * 拦截
	 */
	Intercept("拦截", 2);
	
	private int code;
	private String label;
	
	BlockMode(String label, int code) {
		this.label = label;
		this.code = code;
	}
	
	public final int getCode() {
		return code;
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(code).append("_").append(label);
		return sb.toString();
	}
}
