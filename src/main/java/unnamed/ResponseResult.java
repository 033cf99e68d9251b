package unnamed;

/**
 * Plain holder for a response code and message. Both fields are public and mutable.
 */
public final class ResponseResult {
    public int code;
    public String message;
}
