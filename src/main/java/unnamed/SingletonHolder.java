/*
 * Holds one shared BytePrefix, created once when this class is initialized.
 */
package unnamed;

final class SingletonHolder {
    static final BytePrefix instance = new BytePrefix((byte) 0);

}
