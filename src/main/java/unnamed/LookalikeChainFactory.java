/*
 * A function whose kind selects one of two reactive pipelines built from a SessionStateHolder.
 * Kind 0 turns a Quadruple into a LookalikeUpdateAction and wraps it together with a
 * SessionCallback and the holder's scheduler. Any other kind takes a ConfigStore3, reads the first
 * clock update, maps it through SessionMapper on the io scheduler and attaches a ConfigCallback.
 */
package unnamed;

import com.welredor.android.engine.model.LookalikeData;

import java.util.Map;

public final class LookalikeChainFactory implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SessionStateHolder source;

    public LookalikeChainFactory(SessionStateHolder sessionStateHolder, int kind) {
        this.kind = kind;
        this.source = sessionStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match kind: a Quadruple for 0 and a ConfigStore3 for any other value.
        // Otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                Quadruple values = (Quadruple) obj;
                ConfigStore3 configStore3 = (ConfigStore3) values.first;
                // The first three slots of the quadruple are cast to ConfigStore3, Map and
                // LookalikeData, and the fourth is passed without a cast.
                LookalikeUpdateAction action = new LookalikeUpdateAction(this.source, configStore3, (Map) values.second, (LookalikeData) values.third, values.fourth);
                io.reactivex.internal.operators.completable.u peek = new io.reactivex.internal.operators.completable.u(
                        new io.reactivex.internal.operators.completable.f(action),
                        io.reactivex.internal.functions.y.d,
                        io.reactivex.internal.functions.y.c,
                        io.reactivex.internal.functions.y.c,
                        new SessionCallback(4, configStore3, this.source));
                // Kind 0 runs on the holder's own scheduler, while the default branch uses
                // Schedulers.io().
                io.reactivex.Scheduler scheduler = this.source.scheduler;
                io.reactivex.internal.functions.y.b(scheduler, "scheduler is null");
                return new io.reactivex.internal.operators.completable.h(peek, scheduler);
            }
            default: {
                ConfigStore3 configStore32 = (ConfigStore3) obj;
                SessionStateHolder sessionStateHolder = this.source;
                // firstOrError gives a Single of the first clock update, or an error if the
                // updates stream completes without emitting one.
                io.reactivex.Single first = sessionStateHolder.clock.updates.firstOrError();
                io.reactivex.internal.operators.single.n mapped = new io.reactivex.internal.operators.single.n(first,
                        new DispatchingAdapter(9, new SessionMapper(4, sessionStateHolder, configStore32)));
                io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                io.reactivex.internal.functions.y.b(scheduler, "scheduler is null");
                return new io.reactivex.internal.operators.single.w(new io.reactivex.internal.operators.single.y(mapped, scheduler),
                        new DispatchingCallback2(6, new ConfigCallback(configStore32, 1)));
            }
        }
    }
}
