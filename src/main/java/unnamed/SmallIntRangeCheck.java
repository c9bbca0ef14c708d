/*
 * Accepts exactly the integers 0 through 4 and rejects every other value, through one shared
 * instance.
 */
package unnamed;

public final class SmallIntRangeCheck implements IntRangeCheck {
    public static final SmallIntRangeCheck INSTANCE = new SmallIntRangeCheck();

    private SmallIntRangeCheck() {
    }

    @Override
    public final boolean check(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
