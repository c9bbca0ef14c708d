/*
 * Wraps an owner as a one-argument Kotlin function. invoke casts a value got from the owner to
 * this type, forwards the argument to its call, and returns xzf.a.
 */
package unnamed;

public final class LazyInvokeAdapter extends r48 implements kotlin.jvm.functions.Function1 {
    public final s38 owner;

    public LazyInvokeAdapter(s38 owner) {
        this.owner = owner;
    }

    @Override
    public final o48 getDelegate() {
        return owner;
    }

    @Override
    public final Object invoke(Object p1) {
        ((LazyInvokeAdapter) owner.n.getValue()).call(p1);
        return xzf.a;
    }

    @Override
    public final s48 getOwnerRef() {
        return owner;
    }
}
