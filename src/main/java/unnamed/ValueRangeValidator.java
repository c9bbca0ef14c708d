/*
 * Accepts only the integers 0 through 4, and one shared INSTANCE serves all callers.
 */
package unnamed;

public final class ValueRangeValidator implements EnumLite
{
    public static final ValueRangeValidator INSTANCE;
    
    public ValueRangeValidator() {
    }
    
    @Override
    public final boolean isValid(final int n) {
        // For example, 4 passes, while 5 and -1 fail.
        return n == 0 || n == 1 || n == 2 || n == 3 || n == 4;
    }
    
    static {
        INSTANCE = new ValueRangeValidator();
    }
}
