/*
 * Translates each RoundingMode ordinal into a fixed case number from 1 to 8, so that code
 * switching on rounding modes does not depend on the enum's declared order.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeSwitchMap2 {
    /**
     * Sized to the number of constants and indexed by ordinal. Example: HALF_UP maps to 7, and any
     * slot that is not assigned stays 0.
     */
    public static final int[] roundingModeOrdinals = new int[RoundingMode.values().length];

    static {
        try {
            roundingModeOrdinals[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            roundingModeOrdinals[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            roundingModeOrdinals[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            roundingModeOrdinals[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            roundingModeOrdinals[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            roundingModeOrdinals[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            roundingModeOrdinals[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            roundingModeOrdinals[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
    }
}
