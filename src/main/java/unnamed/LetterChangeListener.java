/*
 * Callback that gets the letter string whenever the touched letter changes.
 */
package unnamed;

public interface LetterChangeListener {
    void onTouchingLetterChanged(String letter);
}
