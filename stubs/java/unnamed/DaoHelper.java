package unnamed;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine SysDaoImpl), created and
 * dropped by SysDaoImpl.contains; it holds nothing.
 */
final class DaoHelper {
	DaoHelper(byte unused) {
	}
}
