/*
 * Builds four int tables in a static initializer. Each table is sized by the number of constants
 * in an enum set. Slot i holds i + 1, and any slot left unset stays 0. Each write is wrapped in a
 * catch for NoSuchFieldError.
 */
package unnamed;

public abstract class EnumSwitchMaps {
	public static final int[] $EnumSwitchMapping$0;
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;

	static {
		// Sized by ItemKind's constant count. Slots 0 to 5 get 1 to 6.
		int[] first = new int[ItemKind.values().length];
		try {
			first[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			first[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			first[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			first[3] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			first[4] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			first[5] = 6;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$0 = first;

		// Sized by the length of EnumConstants.values(2). Only slots 0 and 1 are set, to 1 and 2.
		int[] second = new int[EnumConstants.values(2).length];
		try {
			second[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			second[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$1 = second;

		// Five slots get 1 to 5. If values(6) has more than five elements, the slots beyond index
		// 4 stay 0.
		int[] third = new int[EnumConstants.values(6).length];
		try {
			third[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			third[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			third[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			third[3] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			third[4] = 5;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$2 = third;

		int[] fourth = new int[EnumConstants.values(2).length];
		try {
			fourth[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			fourth[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$3 = fourth;
	}
}
