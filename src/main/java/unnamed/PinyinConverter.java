package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The pinyin readings of one Chinese character, from pinyin4j (the library whose format types
 * OutputFormat, VStyle, CaseStyle and ToneStyle are). Null for a character without a reading.
 */
public final class PinyinConverter {

	public static String[] toPinyin(char c, OutputFormat format) throws BadInputException {
		HanyuPinyinOutputFormat hanyu = new HanyuPinyinOutputFormat();
		hanyu.setCaseType(format.caseStyle == CaseStyle.UPPER_CASE ? HanyuPinyinCaseType.UPPERCASE
				: HanyuPinyinCaseType.LOWERCASE);
		hanyu.setToneType(format.toneStyle == ToneStyle.WITHOUT_TONE ? HanyuPinyinToneType.WITHOUT_TONE
				: format.toneStyle == ToneStyle.TONE_MARK ? HanyuPinyinToneType.WITH_TONE_MARK
						: HanyuPinyinToneType.WITH_TONE_NUMBER);
		hanyu.setVCharType(format.vStyle == VStyle.WITH_V ? HanyuPinyinVCharType.WITH_V
				: format.vStyle == VStyle.UNICODE ? HanyuPinyinVCharType.WITH_U_UNICODE
						: HanyuPinyinVCharType.WITH_U_AND_COLON);
		try {
			return PinyinHelper.toHanyuPinyinStringArray(c, hanyu);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			throw new BadInputException(e.getMessage());
		}
	}
}
