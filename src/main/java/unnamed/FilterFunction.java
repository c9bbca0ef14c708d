/*
 * One-argument Kotlin function bound to a ClassKey. Mode 0 looks up the bound key's record in a
 * RecordSource argument, and any other mode tests whether a ClassKey argument is non-local and has
 * the bound key as its outer key.
 */
package unnamed;

public final class FilterFunction extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final ClassKey target;

    public FilterFunction(ClassKey classId, int matchType) {
        // 1 is the function's arity.
        super(1);
        this.mode = matchType;
        this.target = classId;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                RecordSource composite = (RecordSource) value;
                return composite.getRecord(target);
            }

            default: {
                ClassKey evaluated = (ClassKey) value;
                return !evaluated.isLocal() && evaluated.getOuter().equals(target);
            }
        }
    }
}
