/*
 * Tests that a pointer's raw X and Y are both finite. Clearing the sign bit and requiring the rest
 * to be below 0x7F800000, the IEEE 754 all-ones exponent, rejects infinities and NaN.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventChecker {
    public static final MotionEventChecker INSTANCE = new MotionEventChecker();

    public final boolean isFinitePointer(MotionEvent motionEvent, int pointerIndex) {
        return ((Float.floatToRawIntBits(motionEvent.getRawX(pointerIndex)) & 2147483647) < 2139095040) && ((Float.floatToRawIntBits(motionEvent.getRawY(pointerIndex)) & 2147483647) < 2139095040);
    }
}
