/*
 * Kotlin two-argument function whose mode picks the behaviour, shared as three ready instances for
 * modes 0, 1 and 2.
 */
package unnamed;

public final class ComparisonFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ComparisonFunction LESS_OR_EQUAL = new ComparisonFunction(2, 0);
    public static final ComparisonFunction FIRST_VALUE = new ComparisonFunction(2, 1);
    public static final ComparisonFunction FIRST_NON_NULL = new ComparisonFunction(2, 2);
    public final int mode;

    public ComparisonFunction(int parameterCount, int mode) {
        super(parameterCount);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0:
                // Both arguments must be Numbers, or a ClassCastException is thrown; comparing as
                // doubles makes 3 and 3.0f equal.
                return ((Number) a).doubleValue() <= ((Number) b).doubleValue();
            case 1:
                return a;
            default:
                // Every mode other than 0 or 1 lands here, so b is returned only when a is null.
                return a != null ? a : b;
        }
    }
}
