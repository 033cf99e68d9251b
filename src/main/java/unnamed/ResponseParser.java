package unnamed;

/**
 * ResponseParser is ServerJsonParser under another name.
 */
public class ResponseParser extends ServerJsonParser {
}
