/*
 * String helpers for phone numbers. They strip China country prefixes and certain suffixes, test a
 * number's shape, and match a number against a simple wildcard pattern. All methods are static,
 * and the only state is the sorted escape table used by matchesPattern. ContactReader uses
 * removeSeparators and isValidDialString to clean and filter contact phone numbers.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 该类用来处理电话号码号码也就是操作号码字符串
 *
 */
public final class PhoneNumbers2 {

	/**
	 * 判断号码是否为空，或去掉+86后含有数字、#、*和空格以外的字符
	 * 
	 * @param phoneNumber
	 *            {@link String}
	 * @return {@link Boolean}
	 */
	public static boolean isValidPhoneNumber(final String phoneNumber) {
		// An empty or null number returns true, the same result as a number with a disallowed
		// character.
		if (TextUtils.isEmpty(phoneNumber)) {
			return true;
		}
		// Every "+86" is removed, not only a leading one: "+8613812345678" becomes digits only and
		// returns false, while "12a3" leaves "a" after filtering and returns true.
		String number = phoneNumber.replace("+86", "");
		if (TextUtils.isDigitsOnly(number)) {
			return false;
		}

		// Inside the brackets '|' is a literal, so it also counts as allowed.
		String newPhoneNumber = Pattern.compile("[0-9|#| |*]").matcher(number)
				.replaceAll("");

		if (TextUtils.isEmpty(newPhoneNumber)) {
			return false;
		}
		return true;
	}

	/**
	 * Regex metacharacters to escape when a pattern is turned into a regex; '*' and '#' are left
	 * out because they act as wildcards.
	 */
	private static final char[] specialChars = { '$', '^', '[', ']', '(', ')',
			'{', '}', '|', '+', '.','\\'};
	static {
		// binarySearch below needs a sorted array
		Arrays.sort(specialChars);
	}

	/**
	 * 返回该号码是否是匹配对应的模式
	 * 
	 * @param pattern
	 *            the pattern of your phone number
	 * @param phonenum
	 *            the real phone number
	 * @return {@code true} if matches
	 */
	public static boolean matchesPattern(String pattern, String phonenum) {
		// Builds an anchored regex: '*' matches any run of characters, '#' exactly one,
		// metacharacters are escaped and other characters kept. "139*" becomes ^139.*$ and matches
		// "13912345678"; "10#" becomes ^10.{1}$ and matches "101" but not "1012".
		final char[] patternChars = pattern.toCharArray();
		String newPattern = "^";
		for (final char c : patternChars) {
			if (Arrays.binarySearch(specialChars, c) >= 0) {
				newPattern = newPattern + "\\" + c;
			} else {
				switch (c) {
				case '*':
					newPattern += ".*";
					break;
				case '#':
					newPattern += ".{1}";
					break;
				default:
					newPattern += c;
					break;
				}

			}
		}
		return Pattern.matches(newPattern + "$", phonenum);
	}

	/**
	 * 判断是否为以5或6开头的5至6位号码，或以7开头的3位号码
	 */
	public static boolean isShortNumber(String phoneNumber) {
		// "55555" and "700" are short, "5555" and "7000" are not, and null is never short.
		return (null != phoneNumber)
				&& (((phoneNumber.startsWith("5") || phoneNumber
						.startsWith("6")) && phoneNumber.length() >= 5 && phoneNumber
						.length() <= 6) || phoneNumber.startsWith("7")
						&& phoneNumber.length() == 3);
	}

	/**
	 * 格式化电话号码，去掉+86、086、0086前缀和68+、680、6800后缀，只保留数字、#和*
	 */
	public static String stripChinaPrefix(String messageNumber) {

		if (messageNumber == null) {
			return null;
		}
			

		String mMessageNumber = messageNumber;
		// Prefixes are tried in the order +86, 086, 0086; removing "+86" uses replace, so later
		// occurrences inside the number go too.
		if (mMessageNumber.startsWith("+86")) {
			mMessageNumber = mMessageNumber.replace("+86", "");
		}
		if (mMessageNumber.startsWith("086")) {
			mMessageNumber = mMessageNumber.substring(3,
					mMessageNumber.length());
		}

		if (mMessageNumber.startsWith("0086")) {
			mMessageNumber = mMessageNumber.substring(4,
					mMessageNumber.length());
		}	

		if (mMessageNumber.endsWith("68+")) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 3);
		}
		// The 680 and 6800 suffixes are cut only at lengths 14 and 15, leaving 11 characters:
		// "13812345678680" becomes "13812345678".
		if (mMessageNumber.endsWith("680") && mMessageNumber.length() == 14) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 3);
		}
		if (mMessageNumber.endsWith("6800") && mMessageNumber.length() == 15) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 4);
		}

		// Keeps only digits, '#', '*' and '|': "0086 138-1234" becomes " 138-1234" after the
		// prefix step and then "1381234".
		String number = Pattern.compile("[^0-9|#|*]").matcher(mMessageNumber)
				.replaceAll("");

		return number;

	}

	/**
	 * Runs the same steps as stripChinaPrefix, so a change to one does not reach the others.
	 */
	public static String stripChinaPrefixAlt(String messageNumber) {

		if (messageNumber == null) {
			return null;
		}

		String mMessageNumber = messageNumber;
		if (mMessageNumber.startsWith("+86")) {
			mMessageNumber = mMessageNumber.replace("+86", "");
		}
		if (mMessageNumber.startsWith("086")) {
			mMessageNumber = mMessageNumber.substring(3,
					mMessageNumber.length());
		}

		if (mMessageNumber.startsWith("0086")) {
			mMessageNumber = mMessageNumber.substring(4,
					mMessageNumber.length());
		}
		if (mMessageNumber.endsWith("68+")) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 3);
		}
		if (mMessageNumber.endsWith("680") && mMessageNumber.length() == 14) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 3);
		}
		if (mMessageNumber.endsWith("6800") && mMessageNumber.length() == 15) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 4);
		}

		String number = Pattern.compile("[^0-9|#|*]").matcher(mMessageNumber)
				.replaceAll("");

		return number;

	}

	/**
	 * Again the same steps as stripChinaPrefix.
	 */
	public static String stripChinaPrefixCopy(String messageNumber) {

		if (messageNumber == null) {
			return null;
		}

		String mMessageNumber = messageNumber;
		if (mMessageNumber.startsWith("+86")) {
			mMessageNumber = mMessageNumber.replace("+86", "");
		}
		if (mMessageNumber.startsWith("086")) {
			mMessageNumber = mMessageNumber.substring(3,
					mMessageNumber.length());
		}

		if (mMessageNumber.startsWith("0086")) {
			mMessageNumber = mMessageNumber.substring(4,
					mMessageNumber.length());
		}	
		if (mMessageNumber.endsWith("68+")) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 3);
		}
		if (mMessageNumber.endsWith("680") && mMessageNumber.length() == 14) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 3);
		}
		if (mMessageNumber.endsWith("6800") && mMessageNumber.length() == 15) {
			mMessageNumber = mMessageNumber.substring(0,
					mMessageNumber.length() - 4);
		}

		String number = Pattern.compile("[^0-9|#|*]").matcher(mMessageNumber)
				.replaceAll("");
		
			return number;
	
	}
	
	
	/**
	 * 剥离国家标志号码，并去掉"-"和空格
	 * @param messageNumber 电话号码
	 */
	public static String removeSeparators(String messageNumber) {

		if (messageNumber == null) {
			return null;
		}
			

		String mMessageNumber = messageNumber;

		if (mMessageNumber.startsWith("+86")) {
			mMessageNumber = mMessageNumber.replace("+86", "");
		}
		if (mMessageNumber.startsWith("086")) {
			mMessageNumber = mMessageNumber.substring(3,
					mMessageNumber.length());
		}
		if (mMessageNumber.startsWith("0086")) {
			mMessageNumber = mMessageNumber.substring(4,
					mMessageNumber.length());
		}
		// Only '-' and ' ' are removed afterwards and other characters stay: "+86 138-0000"
		// becomes "1380000".
		mMessageNumber = mMessageNumber.replaceAll("-", "");

		mMessageNumber = mMessageNumber.replaceAll(" ", "");

		return mMessageNumber;

	}

	/**
	 * 判断是否为可拨号字符串：一位以上数字后跟一个*，或至少两位的数字和#
	 */
	public static boolean isValidDialString(String input) {
		// String.matches needs the whole input to fit one branch: digits then a single '*'
		// ("12*"), or two or more digits and '#' ("12#3"); "5" and "" fail, and null throws.
		String pattern = "^[0-9]{1,}[*]$|[0-9#]{2,}";
		return input.matches(pattern);
	}
	
	/**
	 * 判断是否为至少两位的纯数字
	 */
	public static boolean isAllDigits(String input) {
		// The whole input must be two or more ASCII digits, so "7" fails.
		String pattern = "[0-9]{2,}";
		return input.matches(pattern);
	}
}
