package unnamed;

/**
 * NetworkUtil is NetworkUtils under another name.
 */
public class NetworkUtil extends NetworkUtils {
}
