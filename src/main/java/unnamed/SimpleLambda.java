/*
 * A one-argument function that reports whether the pair's second value, read as a CharSequence,
 * has at least one character; every kind takes this same branch.
 */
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
            default:
                return ((CharSequence) ((Pair2) obj).second).length() > 0;
        }
    }
}
