/*
 * Stand-in for the security SDK's one-byte prefix value, held by the SDK internal SingletonHolder only.
 */
package unnamed;

final class BytePrefix {
	final byte value;

	BytePrefix(byte value) {
		this.value = value;
	}
}
