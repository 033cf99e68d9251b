package unnamed;

/**
 * The request encoder is ResponseCodec under another name.
 */
public class RequestEncoder extends ResponseCodec {
}
