/*
 * Kotlin function whose invoke takes one of two branches, chosen by kind. With kind 0 it builds a
 * Completable that merges a stream derived from the holder's auth source with two one-second timer
 * streams. It then passes each merged item through the holder's callbacks and a compose step. With
 * any other kind it maps a Triple of a category map and two lists over the first item from the
 * holder's scheduler subject.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.completable.CompletableToObservable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SwitchFunction4 implements Function1 {

    /**
     * 0 selects the auth pipeline in invoke; every other value selects the Triple mapping.
     */
    public final int kind;
    public final SessionStateHolder holder;

    public SwitchFunction4(SessionStateHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object arg) {
        int k = kind;
        SessionStateHolder h = holder;
        // Kind 0: arg must be a Long, or the cast throws a ClassCastException.
        if (k == 0) {
            Long enabled = (Long) arg;
            AuthSource auth = h.auth;
            io.reactivex.internal.operators.flowable.x v51 = new io.reactivex.internal.operators.flowable.x(auth.source.asFlowable());
            RetryPolicy policy = RetryPolicy.DEFAULT;
            ViewContext ctx = new ViewContext(5);
            io.reactivex.internal.operators.flowable.j0 v71 = new io.reactivex.internal.operators.flowable.j0(v51, ctx, 0);
            SwitchLambda2 fn81 = new SwitchLambda2(7, auth.store);
            ClickCallback cb91 = new ClickCallback(27, fn81);
            io.reactivex.internal.functions.l sharedFunction = io.reactivex.internal.functions.y.d;
            io.reactivex.internal.operators.flowable.a0 v101 = new io.reactivex.internal.operators.flowable.a0(v71, sharedFunction, cb91);
            SessionStore store = auth.store;
            // The auth flowable chain is passed with the auth store and the message "Attempting to
            // publish aliases" to LocaleUtils.checkedWith.
            io.reactivex.internal.operators.flowable.a0 t111 = LocaleUtils.checkedWith(v101, store, "Attempting to publish aliases");
            ElementFormatter f121 = new ElementFormatter(0);
            CallbackDispatcher4 disp = new CallbackDispatcher4(2, f121);
            Flowable v121r = new io.reactivex.internal.operators.flowable.s1(t111, disp);
            LambdaDispatcher2 d = new LambdaDispatcher2(0, auth);
            ActionDispatcher fn131 = new ActionDispatcher(1, d);
            Completable actionB = v121r.f(fn131);
            // The Completable is turned into an Observable for the merge, through fuseToObservable
            // when it offers one and through CompletableToObservable otherwise.
            Observable actionObs = actionB instanceof FuseToObservable
                    ? ((FuseToObservable) actionB).fuseToObservable()
                    : new CompletableToObservable(actionB);
            TimeUnit seconds = TimeUnit.SECONDS;
            // The first timer waits one second, then maps the tick through a ResultMapper wrapped
            // around the holder.
            Single s141 = Single.timer(1L, seconds);
            LambdaDispatcher2 fn151 = new LambdaDispatcher2(9, h);
            ResultMapper fn161 = new ResultMapper(7, fn151);
            io.reactivex.internal.operators.single.n m171 = new io.reactivex.internal.operators.single.n(s141, fn161);
            Observable emptyN = m171.l();
            // The second timer also waits one second, then flat-maps to a Completable built from
            // the holder, converted the same way as actionB.
            Single s181 = Single.timer(1L, seconds);
            HolderCallback fn191 = new HolderCallback(11, h);
            ConsumerAdapter wrap = new ConsumerAdapter(29, fn191);
            Completable v201 = s181.flatMapCompletable(wrap);
            Observable v201b = (Object) v201 instanceof FuseToObservable
                    ? ((FuseToObservable) (Object) v201).fuseToObservable()
                    : new CompletableToObservable(v201);

            // merge subscribes to all three sources at once, so both timers run alongside the auth
            // pipeline rather than after it.
            Observable merged = Observable.merge(actionObs, emptyN, v201b);
            RustEngineAbTestFunction fn211 = new RustEngineAbTestFunction(h, 0);
            DispatchingCallback onNext1 = new DispatchingCallback(6, fn211);
            // Each merged item passes the first doOnNext, then the holder's compose transformer,
            // then the second doOnNext before it is flat-mapped.
            Observable v211 = merged.doOnNext(onNext1);
            RxCallbackAdapter tw = new RxCallbackAdapter(0, h);
            Observable tw2 = v211.compose(tw);
            StateFunction fn221 = new StateFunction(h, 0);
            StateConsumer onNext2 = new StateConsumer(1, fn221);
            Observable seq = tw2.doOnNext(onNext2);
            LookalikeChainFactory fn231 = new LookalikeChainFactory(h, 0);
            // Each item becomes a Completable through LookalikeChainFactory; the result completes
            // only once the merged stream and every inner Completable have completed.
            return seq.flatMapCompletable(new DispatchingAdapter(8, fn231));
        } else {
            // Other kinds: arg must be a Triple of a CategoryMap and two Lists, or the casts throw
            // a ClassCastException.
            Triple triple = (Triple) arg;
            CategoryMap map = (CategoryMap) triple.first;
            List b = (List) triple.second;
            List others = (List) triple.third;
            // hide() then firstOrError() gives a Single of the first item the subject delivers, or
            // an error if it completes without one.
            Single delayZ = h.scheduler.subject.hide().firstOrError();
            FunctionAdapter2 fx = new FunctionAdapter2(0, map, b, others);
            MappingFunction mapper = new MappingFunction(3, fx);
            // getClass() throws a NullPointerException for a null Single before it is wrapped.
            delayZ.getClass();
            return new io.reactivex.internal.operators.single.w(delayZ, mapper);
        }
    }
}
