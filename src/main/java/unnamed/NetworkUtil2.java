package unnamed;

/**
 * NetworkUtil2 is NetworkUtils under another name.
 */
public class NetworkUtil2 extends NetworkUtils {
}
