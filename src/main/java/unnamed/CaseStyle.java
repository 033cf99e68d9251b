/*
 * Closed set of two label-tagged case options; the private constructor allows no others, so
 * instances compare by identity.
 */
package unnamed;

public final class CaseStyle {
    public static final CaseStyle UPPER_CASE;
    public static final CaseStyle LOWER_CASE;

    protected String value;

    private CaseStyle(String v) {
        value = v;
    }

    static {
        UPPER_CASE = new CaseStyle("UPPERCASE");
        LOWER_CASE = new CaseStyle("LOWERCASE");
    }
}
