package unnamed;

/**
 * 手机号码校验，规则即 PhoneNumberUtil.isValidNumber
 */
public final class PhoneNumberValidator {
	private final String number;

	public PhoneNumberValidator(String number) {
		this.number = number;
	}

	public boolean isValid() {
		return PhoneNumberUtil.isValidNumber(number);
	}
}
