/*
 * Four shared named instances; toString returns the name, and since equals is not overridden,
 * instances compare by identity.
 */
package unnamed;

public final class KeyPrefix {
	public static final KeyPrefix TINK_PREFIX = new KeyPrefix("TINK");
	public static final KeyPrefix CRUNCHY_PREFIX = new KeyPrefix("CRUNCHY");
	public static final KeyPrefix LEGACY_PREFIX = new KeyPrefix("LEGACY");
	public static final KeyPrefix NO_PREFIX_TYPE = new KeyPrefix("NO_PREFIX");
	public final String name;

	public KeyPrefix(String name) {
		this.name = name;
	}

	@Override
	public final String toString() {
		return this.name;
	}
}
