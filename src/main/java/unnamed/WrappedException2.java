package unnamed;

/**
 * Carries an exception thrown while dispatching a coroutine; the handlers report wrapped, the
 * exception of the code itself, instead of this wrapper.
 */
public final class WrappedException2 extends Exception {
    public final Throwable wrapped;

    public WrappedException2(Throwable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
