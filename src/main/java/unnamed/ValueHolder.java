/*
 * A mutable int holder whose count starts at 0 and can be shared and changed by reference.
 */
package unnamed;

public final class ValueHolder {
    public int count;

    public ValueHolder() {
        super();
    }
}
