/*
 * Tells whether an int is one of the three accepted values 0, 1 or 2; any other number, negative
 * ones included, gives false.
 */
package unnamed;

public final class ValueRangeChecker {
	public static final ValueRangeChecker instance =
			new ValueRangeChecker();

	public static boolean isKnownValue(
			int kein) {
		return kein == 0 || kein == 1 || kein == 2;
	}
}
