package unnamed;

public enum PhoneNumberType {
	Trusted("可信的", 0), Suspicious("可疑的", 1), Intercepted("可拦截", 2);

	private String label;
	private int code;

	private PhoneNumberType(String label, int code) {
		this.label = label;
		this.code = code;
	}

	/**
	 * Formats as code_label; for example, Suspicious gives "1_可疑的".
	 */
	public final String toString() {
		return new StringBuilder(String.valueOf(code)).append("_").append(label).toString();
	}
}
