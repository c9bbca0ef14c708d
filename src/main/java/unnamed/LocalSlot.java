package unnamed;

/**
 * A per-thread slot: each thread sees its own value, null until that thread sets one.
 */
public final class LocalSlot {
    // Kind tag given by the creator; it does not change the behaviour.
    public final int kind;
    public final ThreadLocal local = new ThreadLocal();

    public LocalSlot(int kind) {
        this.kind = kind;
    }

    public final Object get() {
        return this.local.get();
    }

    public final void set(Object value) {
        this.local.set(value);
    }
}
