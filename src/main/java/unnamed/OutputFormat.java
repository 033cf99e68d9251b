/*
 * Mutable set of three style choices, defaulting to U_AND_COLON, lower case and numbered tones;
 * each field can be reassigned freely.
 */
package unnamed;

public final class OutputFormat {
    /**
     * Ü 的表示法
     */
    public VStyle vStyle;

    /**
     * 输出大小写
     */
    public CaseStyle caseStyle;

    public ToneStyle toneStyle;

    public OutputFormat() {
        vStyle = VStyle.U_AND_COLON;
        caseStyle = CaseStyle.LOWER_CASE;
        toneStyle = ToneStyle.TONE_NUMBER;
    }
}
