/*
 * Publishes the device connection type as a shared Observable of WIFI, MOBILE or NOT_CONNECTED.
 * The first value is read from ConnectivityManager at construction. Each distinct intent from the
 * subject then switches to a new stream built from the context lambda, and the merged values pass
 * only when they change. Every value goes through a side-effect consumer on the single scheduler.
 * The latest value is replayed to subscribers and delivered on the io scheduler.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlinx.coroutines.flow.Flow;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.welredor.android.network.NetworkConnectivityProvider;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

public final class NetworkMonitor {
    public final AaidSource aaidSource;
    public final ResultSupplier resultSupplier;
    public final Flow events = MediaUtils.createSharedFlowFromFlags(2);
    public final ConnectivityManager connectivityManager;
    public final Observable connectionTypes;

    public NetworkMonitor(Context context, AaidSource aaidSource, ResultSupplier resultSupplier, io.reactivex.subjects.BehaviorSubject intents) {
        this.aaidSource = aaidSource;
        this.resultSupplier = resultSupplier;
        Object systemService = context.getSystemService("connectivity");
        // Dereferencing the service throws NullPointerException at once if no connectivity service
        // is returned.
        systemService.getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        this.connectivityManager = connectivityManager;
        Observable just = Observable.just(currentConnection(connectivityManager));
        Observable distinctUntilChanged = intents.distinctUntilChanged();
        ContextLambda contextLambda = new ContextLambda(6, this, context);
        Observable merged = Observable.merge(just, distinctUntilChanged.switchMap(new FunctionLambda(0, contextLambda))).distinctUntilChanged();
        LambdaFunction lambdaFunction = new LambdaFunction(5, this);
        // replay(1) with refCount keeps one upstream subscription while any subscriber exists, and
        // gives late subscribers the last known type.
        ConnectableObservable replayed = merged.doOnNext(new ConsumerLambda(27, lambdaFunction)).subscribeOn(io.reactivex.schedulers.Schedulers.single()).replay(1);
        replayed.getClass();
        this.connectionTypes = replayed.refCount().observeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * No active network maps to NOT_CONNECTED. Type 1 (TYPE_WIFI) maps to WIFI, and every other
     * type, such as ethernet, maps to MOBILE.
     */
    public static NetworkConnectivityProvider.Status currentConnection(ConnectivityManager connectivityManager) {
        Option maybe = Option.fromNullable(connectivityManager.getActiveNetworkInfo());
        if (!(maybe instanceof None)) {
            if (!(maybe instanceof Some)) {
                Assertions.fail();
                return null;
            }
            NetworkConnectivityProvider.Status type = ((NetworkInfo) ((Some) maybe).getValue()).getType() == 1 ? NetworkConnectivityProvider.Status.WIFI : NetworkConnectivityProvider.Status.MOBILE;
            maybe = new Some(type);
        }
        if (maybe instanceof None) {
            return NetworkConnectivityProvider.Status.NOT_CONNECTED;
        }
        if (!(maybe instanceof Some)) {
            Assertions.fail();
            return null;
        }
        return (NetworkConnectivityProvider.Status) ((Some) maybe).getValue();
    }
}
