/*
 * Forwards one result into an RxJava single emitter. onSuccess delivers the value once to the
 * emitter's downstream and disposes the previous upstream. onError offers the error to the emitter
 * first and otherwise passes it to SdkUtils with the context.
 */
package unnamed;


import kotlin.ExceptionsKt;
public final class SingleEmitterAdapter
        extends SubscriberBase {
    public final io.reactivex.internal.operators.single.a emitter;

    public SingleEmitterAdapter(ElementContext context, io.reactivex.internal.operators.single.a emitter) {
        super(context, false, true);
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(Object value) {
        io.reactivex.internal.operators.single.a emitter  = this.emitter;
        try {
            if (emitter.get() == io.reactivex.internal.disposables.d.DISPOSED) {
                return;
            }
            Object cast = value;
            // getAndSet lets only the first caller deliver, because any later call sees DISPOSED
            // and returns; the value it replaces is the upstream disposable, which is disposed
            // after delivery.
            io.reactivex.disposables.b upstream = (io.reactivex.disposables.b) emitter.getAndSet(io.reactivex.internal.disposables.d.DISPOSED);
            if (upstream == io.reactivex.internal.disposables.d.DISPOSED) {
                return;
            }
            io.reactivex.a0 downstream = emitter.a;
            try {
                // A null value is turned into a NullPointerException and sent to onError instead
                // of being passed on.
                if (cast == null) {
                    Throwable ex = new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources.");
                    downstream.onError(ex);
                } else {
                    downstream.onSuccess(cast);
                }
            } finally {
                // Upstream is disposed even if downstream throws; a null upstream means there is
                // nothing to dispose.
                if (upstream != null) {
                    upstream.dispose();
                }
            }
        } catch (Throwable t) {
            // Anything thrown, including by downstream, goes to the context's handler instead of
            // propagating.
            SdkUtils.handleCoroutineException(context, t);
        }
    }

    @Override
    public final void onError(Throwable throwable, boolean handled) {
        try {
            io.reactivex.internal.operators.single.a emitter = this.emitter;
            // A true result from emitter.a ends the call; a false result, or a throw (attached to
            // throwable as suppressed), sends throwable to handleCoroutineException.
            if (emitter.a(throwable)) {
                return;
            }
        } catch (Throwable t) {
            ExceptionsKt.addSuppressed(throwable, t);
        }
        SdkUtils.handleCoroutineException(context, throwable);
    }
}
