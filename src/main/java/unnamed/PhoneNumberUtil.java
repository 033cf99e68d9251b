/*
 * Static helpers that filter, strip and hash phone number strings.
 */
package unnamed;

public final class PhoneNumberUtil {
    public static boolean isValidNumber(String phoneNumber) {
        // Null, or fewer than three characters once trimmed (e.g. " 12 "), fails; otherwise any
        // listed character, such as '*' in "*21#", rejects it.
        if (phoneNumber == null || phoneNumber.trim().length() < 3) {
            return false;
        }
        char[] specialChars = new char[]{'/', '#', ',', ';', '.', '(', ')', 'N', '*'};
        for (char charAt : specialChars) {
            if (phoneNumber.indexOf(charAt) >= 0) {
                return false;
            }
        }
        return true;
    }

    public static int computeNumberHash(String phoneNumber) {
        int finalIndex = 0;
        String[] prefixes = new String[]{"+86", "12593", "17909", "17951", "17911",
                "10193", "12583", "12520", "96688"};
        // Spaces and dashes are removed, then at most one prefix of this list is stripped;
        // phoneNumber must not be null.
        String str = phoneNumber.replaceAll("[ -]", "");
        int length = prefixes.length;
        for (int i = 0; i < length; i++) {
            if (str.startsWith(prefixes[i])) {
                str = str.substring(prefixes[i].length());
                break;
            }
        }
        // Only the last 8 digits contribute to the hash
        if (str.length() > 8) {
            str = str.substring(str.length() - 8);
        }
        // Starting from -1, each character's low four bits shift in, so 8 digits replace every
        // bit: "+86 138-1234-5678" becomes "12345678" and hashes to 0x12345678, while shorter
        // strings keep leading F nibbles.
        int i2 = -1;
        length = str.length();
        while (finalIndex < length) {
            i2 = (i2 << 4) | (str.charAt(finalIndex) & 0x0F);
            finalIndex++;
        }
        return i2;
    }

    public static String stripCountryCode(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String cleanedNumber = phoneNumber.replaceAll("[ -]", "");
        String[] countryPrefixes = new String[]{"+86", "0086", "12593", "17901", "17909", "17951", "17911", "17910", "10193", "12583", "12520", "96688"};
        // The first matching prefix wins and only one is removed: "0086 10086" becomes "10086".
        for (String prefix : countryPrefixes) {
            if (cleanedNumber.startsWith(prefix)) {
                return cleanedNumber.substring(prefix.length());
            }
        }
        return cleanedNumber;
    }
}
