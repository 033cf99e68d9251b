/*
 * Closed set of three tone options, each tagged with a label string; the private constructor
 * permits no others, so instances compare by identity.
 */
package unnamed;

public final class ToneStyle {
    public static final ToneStyle TONE_NUMBER;
    public static final ToneStyle WITHOUT_TONE;
    public static final ToneStyle TONE_MARK;

    protected String value;

    private ToneStyle(String v) {
        value = v;
    }

    static {
        TONE_NUMBER = new ToneStyle("WITH_TONE_NUMBER");
        WITHOUT_TONE = new ToneStyle("WITHOUT_TONE");
        TONE_MARK = new ToneStyle("WITH_TONE_MARK");
    }
}
