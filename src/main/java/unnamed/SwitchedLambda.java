/*
 * Runs one of two tasks picked by id over a single payload. Id 13 swaps an atomic reference to the
 * empty disposable, disposes whatever it held and returns Unit. Every other id starts a dispatcher
 * from a RemoteConfigClient's context and returns its result. Exceptions of any kind escape
 * unchanged through sneakyThrow.
 */
package unnamed;

import tv.melsadex.sdk.internal.ConfigStore;
import kotlin.Unit;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Handshake;

import com.cyratra.android.global_components.network.requests.kusto.TBLExploreMoreMobileKustoReport;

public final class SwitchedLambda implements ResultSupplier {
    public final int id;
    public final Object payload;

    public SwitchedLambda(int id, Object payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            int id = this.id;
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;
            switch (id) {
                case 13:
                    AtomicReference ref = (AtomicReference) payload;
                    // getAndSet makes the swap atomic, so racing callers never both receive the
                    // same earlier disposable. Later calls receive the empty marker, whose dispose
                    // does nothing.
                    io.reactivex.disposables.Disposable previous = (io.reactivex.disposables.Disposable) ref.getAndSet(io.reactivex.internal.disposables.EmptyDisposable.INSTANCE);
                    if (previous != null) {
                        previous.dispose();
                    }
                    return unit;
                case 14:
                // Id 14 shares the default branch, so any id other than 13 expects a
                // RemoteConfigClient payload.
                default:
                    return CommonUtils2.startDispatcher(((RemoteConfigClient) payload).context);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T{
        throw (T) throwable;
    }
}
