/*
 * Holds a MessageElementFactory built with 19 that all instances share, plus a per-instance
 * boolean flag and integer counter that start at false and 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicFlags {
	public static final MessageElementFactory initialValue = new MessageElementFactory(19);
	public final AtomicBoolean flag = new AtomicBoolean();
	public final AtomicInteger counter = new AtomicInteger();

	public AtomicFlags() {
	}
}
