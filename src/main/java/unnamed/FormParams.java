package unnamed;

/**
 * FormParams is RequestParams under another name.
 */
public class FormParams extends RequestParams {
}
