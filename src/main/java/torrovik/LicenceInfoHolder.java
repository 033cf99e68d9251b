/*
 * Mutable box holding one public LicenceInfo reference, null until set.
 */
package torrovik;

public final class LicenceInfoHolder {

    public LicenceInfoHolder() {
    }

    public LicenceInfoHolder(LicenceInfo value) {
        this.value = value;
    }

    public LicenceInfo value;

}
