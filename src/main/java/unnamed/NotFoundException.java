package unnamed;

/**
 * 
 * 未找到异常
 * 
 */
public final class NotFoundException extends BaseException {

}
