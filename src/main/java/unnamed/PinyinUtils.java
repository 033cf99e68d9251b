/*
 * Converts text to toneless lower-case pinyin one character at a time. Spaces are dropped, and
 * characters outside the CJK ideograph range are passed through unchanged.
 */
package unnamed;

public final class PinyinUtils {
   private static PinyinUtils instance = new PinyinUtils();

   private static String charToPinyin(char c) {
      OutputFormat format = new OutputFormat();
      format.caseStyle = CaseStyle.LOWER_CASE;
      format.toneStyle = ToneStyle.WITHOUT_TONE;
      format.vStyle = VStyle.UNICODE;
      String[] pinyins = null;

      try {
         // only CJK unified ideographs are converted, everything else is kept as is
         if(c < '\u4e00' || c > '\u9fa5') {
            return String.valueOf(c);
         }
         pinyins = PinyinConverter.toPinyin(c, format);
      } catch (BadInputException e) {
         e.printStackTrace();
      }

      // For a character with several readings, only the first returned reading is kept.
      return pinyins[0];
   }

   public static PinyinUtils getInstance() {
      return instance;
   }

   public static String toPinyin(String text) {
      // Null or empty input returns null rather than an empty string; for example, "a b" becomes
      // "ab".
      if(text != null && !"".equalsIgnoreCase(text)) {
         char[] chars = text.toCharArray();
         StringBuffer buffer = new StringBuffer();
         for(int i = 0; i < chars.length; i++) {
            if(chars[i] != ' ') {
               buffer = buffer.append(charToPinyin(chars[i]));
            }
         }
         return buffer.toString();
      }

      return null;
   }
}
