/*
 * Three-argument functions that always return Unit. NO_OP accepts any arguments, while
 * STRING_NO_OP casts each argument to String. Under STRING_NO_OP, a non-String argument throws
 * ClassCastException and null passes. Both are shared instances, and the variant set at
 * construction picks the branch.
 */
package unnamed;


import kotlin.Unit;
public final class UnitFunction3 extends LambdaBase implements kotlin.jvm.functions.Function3 {
    public static final UnitFunction3 NO_OP = new UnitFunction3(3, 0);
    public static final UnitFunction3 STRING_NO_OP = new UnitFunction3(3, 1);
    public final int variant;

    public UnitFunction3(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                break;
            default:
                String first = (String) arg1;
                String second = (String) arg2;
                String third = (String) arg3;
                break;
        }
        return unit;
    }
}
