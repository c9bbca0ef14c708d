/*
 * Function1 whose kind picks one of two results. Kind 0 wraps three captured values and the
 * argument pair in a CategoryState. Any other kind builds an observable that combines user and
 * session ids with the first storage, network and remote config values.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class FunctionAdapter2 implements Function1 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public FunctionAdapter2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return new CategoryState((CategoryMap) this.first, (List) this.second, (List) this.third, (Pair2) obj);
            default: {
                SessionStateHolder sessionStateHolder = (SessionStateHolder) this.first;
                ConfigStore3 configStore3 = (ConfigStore3) this.second;
                ConfigStore3 configStore32 = (ConfigStore3) this.third;
                Pair2 pair2 = (Pair2) obj;
                com.welredor.android.event.UserIdAndSessionId userSettings = (com.welredor.android.event.UserIdAndSessionId) pair2.first;
                boolean booleanValue = (Boolean) pair2.second;
                // firstOrError takes only the current or next value of each source and fails if
                // that source completes empty; hide keeps the subject from being reached through
                // the Single.
                io.reactivex.Single storageSingle = sessionStateHolder.storage.subject.hide().firstOrError();
                io.reactivex.Single networkSingle = sessionStateHolder.networkMonitor.updates.firstOrError();
                io.reactivex.Single configSingle = sessionStateHolder.remoteConfig.subject.firstOrError();
                SelectorFunction selector = new SelectorFunction(8, new ValueMapper(10));
                configSingle.getClass();
                // The config value is mapped through the selector before zipping.
                io.reactivex.internal.operators.single.w mappedConfig = new io.reactivex.internal.operators.single.w(configSingle, selector);
                Logger4 logger4 = new Logger4(userSettings, booleanValue);
                // zipArray waits for all three values and fails if any of them fails; repeats of
                // the combined result are then dropped, and delivery moves to configStore3's
                // scheduler.
                io.reactivex.Observable observable = io.reactivex.Single.zipArray(new io.reactivex.internal.functions.c(logger4), storageSingle, networkSingle, mappedConfig).l()
                        .distinctUntilChanged().observeOn(configStore3.scheduler());
                // Each emitted value also runs SdkInitHandler with configStore32 as a side effect.
                return observable.doOnNext(new ConsumerAdapter(1, new SdkInitHandler(sessionStateHolder, configStore32, 1)));
            }
        }
    }
}
