package unnamed;


import kotlin.Unit;
/**
 * Forwards each call to invoker with an index: 0 for onNext, 1 for onError, 2 for close.
 */
public final class ProxyObserver implements StreamSink {
    public final SuspendInvoker invoker;

    public ProxyObserver(SuspendInvoker invoker) {
        this.invoker = invoker;
    }

    // Each call must yield a non-null unit result
    @Override
    public final void onError(Throwable error) {
        Object result = this.invoker.invoke(this, 1, new Object[]{error});
        result.getClass();
        // A result that is not a Unit throws ClassCastException.
        Unit unit = (Unit) result;
    }

    @Override
    public final void close() {
        Object result = this.invoker.invoke(this, 2, new Object[0]);
        result.getClass();
        Unit unit = (Unit) result;
    }

    @Override
    public final void onNext(Object value) {
        Object result = this.invoker.invoke(this, 0, new Object[]{value});
        result.getClass();
        Unit unit = (Unit) result;
    }
}
