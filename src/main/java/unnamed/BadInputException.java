/*
 * Checked exception built only with a detail message; callers must catch or declare it.
 */
package unnamed;

public final class BadInputException extends Exception {
    public BadInputException(String msg) {
        super(msg);
    }
}
