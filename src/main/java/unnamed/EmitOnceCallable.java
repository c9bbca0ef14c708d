package unnamed;

import kotlin.Unit;
import java.util.concurrent.Callable;

public final class EmitOnceCallable implements Callable {
    public final io.reactivex.internal.operators.observable.o1 emitter;
    public final NetworkMonitor source;

    public EmitOnceCallable(NetworkMonitor networkMonitor, io.reactivex.internal.operators.observable.o1 emitter) {
        this.emitter = emitter;
        this.source = networkMonitor;
    }

    @Override
    public final Object call() {
        io.reactivex.internal.operators.observable.o1 emitter = this.emitter;
        // Emits the current network type only when emitter.a() returns false; the result is always
        // Unit.INSTANCE either way.
        if (!emitter.a()) {
            emitter.onNext(NetworkMonitor.currentNetworkType(this.source.connectivityManager));
        }
        return Unit.INSTANCE;
    }
}
