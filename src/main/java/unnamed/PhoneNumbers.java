/*
 * Static helpers for phone number strings. normalizeNumber strips country prefixes and some
 * suffixes, then removes punctuation. isSpecialCode reports whether a number holds characters
 * other than digits, '#', '*', spaces and '|'.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class PhoneNumbers {
	
	
	private static final char[] specialChars = new char[] { '$','^','[',']','(',')','{','}','|','+','.','\\'};

	/**
	 * Null gives null. Example: "+86 138-0000-0000" loses "+86", and the regex keeps only digits,
	 * '#', '*' and '|', giving "13800000000". The "680" and "6800" suffixes are cut only at
	 * lengths 14 and 15.
	 */
	public static String normalizeNumber(String number) {
		if (number == null) {
			return null;
		} else {

			if (number.startsWith("+86")) {
				number = number.replace("+86", "");

			}

			if (number.startsWith("086")) {

				number = number.substring(3, number.length());


			}

			if (number.startsWith("0086")) {

				number = number.substring(4, number.length());

			}

			if (number.endsWith("68+")) {

				number = number.substring(0, number.length() - 3);

			}

			if (number.endsWith("680") && number.length() == 14) {

				number = number.substring(0, number.length() - 3);

			}

			if (number.endsWith("6800") && number.length() == 15) {

				number = number.substring(0, number.length() - 4);

			}
			String finalNumber = Pattern.compile("[^0-9|#|*]").matcher(number).replaceAll("");
			return finalNumber;
		}
	}
	
	/**
	 * Null or empty counts as special. "12#3" contains only allowed characters, so it gives false;
	 * "ab12" leaves "ab" after the regex, so it gives true.
	 */
	public static boolean isSpecialCode(String number){
		boolean specialCode = true;
		if(!TextUtils.isEmpty(number)){
			if(number.contains("+86")){
				number= number.replace("+86", "");
			}
			
			if(TextUtils.isDigitsOnly(number)){
				specialCode = false;
			} else {
				String finalNumber = Pattern.compile("[0-9|#| |*]").matcher(number).replaceAll("");
				
				specialCode =  TextUtils.isEmpty(finalNumber) ? false : true;
			}
		}
		
		return specialCode;
	}
}
