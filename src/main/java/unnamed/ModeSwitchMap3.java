/*
 * Builds an int table sized to ErrorLogger2.values(2) and maps slot 0 to case 1.
 */
package unnamed;

public abstract class ModeSwitchMap3 {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[ErrorLogger2.values(2).length];
        switchMap = iArr;
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
