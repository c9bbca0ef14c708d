/*
 * Clock whose time is the system time shifted by a public, adjustable offset.
 */
package unnamed;

public final class OffsetClock implements TimeSource {

	public long offsetMillis = 0L;

	@Override
	public final long millis() {
		return System.currentTimeMillis() + offsetMillis;
	}
}
