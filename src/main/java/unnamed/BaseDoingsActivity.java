/*
 * Empty final subclass of SerializableBase, adding no fields or methods.
 */
package unnamed;

@SuppressWarnings("serial")
public final class BaseDoingsActivity extends SerializableBase {

}
