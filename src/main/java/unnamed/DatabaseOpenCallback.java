package unnamed;

/**
 * 打开数据库时的回调（与 DbCallback 相同）
 */
public interface DatabaseOpenCallback extends DbCallback {
}
