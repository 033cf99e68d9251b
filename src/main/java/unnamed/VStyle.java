/*
 * Closed set of three label-tagged options; the private constructor allows no others, so instances
 * compare by identity.
 */
package unnamed;

public final class VStyle {
    public final static VStyle U_AND_COLON;
    public final static VStyle WITH_V;
    public final static VStyle UNICODE;

    protected String value;

    private VStyle(String v) {
        value = v;
    }

    static {
        U_AND_COLON = new VStyle("WITH_U_AND_COLON");
        WITH_V = new VStyle("WITH_V");
        UNICODE = new VStyle("WITH_U_UNICODE");
    }
}
