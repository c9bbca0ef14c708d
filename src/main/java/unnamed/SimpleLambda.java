package unnamed;

public final class SimpleLambda implements kotlin.jvm.functions.Function1 {
    public static final SimpleLambda INSTANCE = new SimpleLambda(0);
    public final int kind;

    public SimpleLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // True only for a non-empty second value; a null second value throws.
                return ((CharSequence) ((Pair2) obj).second).length() > 0;
            case 1:
                return ((LazyBlock) obj).block.invoke();
            default:
                ClassId0 name = (ClassId0) obj;
                Boolean valueOf;
                // A null name is reported, and if reporting returns, the result is null instead of
                // a Boolean.
                if (name != null) {
                    // Every name other than the excluded one passes.
                    valueOf = !name.equals(ReservedNames.EXCLUDED);
                } else {
                    Failures.illegalArgument("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                    valueOf = null;
                }
                return valueOf;
        }
    }
}
