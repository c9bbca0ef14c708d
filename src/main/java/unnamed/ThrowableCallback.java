/*
 * Error callback that reports itself as inactive and passes each throwable to its handler.
 */
package unnamed;

public final class ThrowableCallback extends ErrorCallbackBase {
    public final ThrowableHandler handler;

    public ThrowableCallback(ThrowableHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void handleError(Throwable throwable) {
        this.handler.invoke(throwable);
    }
}
