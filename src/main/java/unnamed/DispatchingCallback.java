/*
 * Packs several RxJava and RxDogTag callback roles into one class, where kind picks the branch and
 * how target is cast. accept always calls target as a Function1. apply(Object) maps through a
 * MappingFunction2, a Function1 or TriggersProviderImpl.i. c reports a throwable under an
 * "onComplete" or "onSuccess" label, and apply(Object, Object) decides whether to wrap a
 * downstream Observer. A kind that does not match the runtime type of target ends in a
 * ClassCastException at the cast.
 */
package unnamed;

import android.view.View;

import com.welredor.android.TriggersProviderImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DispatchingCallback implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, com.uber.rxdogtag.l, io.reactivex.functions.BiFunction {
    /**
     * Kind values tested in the switches are 2, 3, 4, 7, 8, 9, 11, 12 and 17; any other value
     * takes the default branch of each switch.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object object) {
        // The switch has only a default branch, so every kind treats target as a Function1 here.
        switch (this.kind) {
            default:
                ((kotlin.jvm.functions.Function1)this.target).invoke(object);
                break;
        }
    }

    @Override
    public final Object apply(Object result) {
        switch (this.kind) {
            case 9:
                // Kinds 2, 3, 4, 7, 9 and 11 call a MappingFunction2 and cast its result to the
                // type named in their case, kinds 8 and 12 expect a SingleSource from a Function1,
                // and every other kind goes to TriggersProviderImpl.i.
                return (Integer)((MappingFunction2)this.target).invoke(result);
            case 8:
                return (io.reactivex.SingleSource)((kotlin.jvm.functions.Function1)this.target).invoke(result);
            case 7:
                return (Pair2)((MappingFunction2)this.target).invoke(result);
            case 4:
                return (Long)((MappingFunction2)this.target).invoke(result);
            case 3:
                return (Long)((MappingFunction2)this.target).invoke(result);
            case 12:
                return (io.reactivex.SingleSource)((kotlin.jvm.functions.Function1)this.target).invoke(result);
            case 11:
                return (List)((MappingFunction2)this.target).invoke(result);
            case 2:
                return (CategoryMap)((MappingFunction2)this.target).invoke(result);
            default:
                return TriggersProviderImpl.i((ActionFunction)this.target, result);
        }
    }

    @Override
    public final void c(Throwable throwable) {
        switch (this.kind) {
            // Kind 17 passes the target's b and a fields with the label "onComplete"; every other
            // kind reads the same two fields from a different target type and uses "onSuccess".
            case 17:
                com.uber.rxdogtag.c completeCallback = (com.uber.rxdogtag.c)this.target;
                com.uber.rxdogtag.m.e(completeCallback.b, completeCallback.a, throwable, "onComplete");
                break;
            default:
                com.uber.rxdogtag.e successCallback = (com.uber.rxdogtag.e)this.target;
                com.uber.rxdogtag.m.e(successCallback.b, successCallback.a, throwable, "onSuccess");
                break;
        }
    }

    @Override
    public final Object apply(Object t, Object observer) {
        com.uber.rxdogtag.k config = (com.uber.rxdogtag.k)this.target;
        io.reactivex.Observable observable = (io.reactivex.Observable)t;
        io.reactivex.Observer downstream = (io.reactivex.Observer)observer;
        // The wrap decision depends only on downstream, not on the element, so it is settled on
        // the first element. An empty list returns downstream unchanged, a non-empty list returns
        // a new d when m.f is true, and getClass throws NullPointerException if it reaches a null
        // element.
        Iterator<com.uber.rxdogtag.j> iterator = ((List<com.uber.rxdogtag.j>)config.a).iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
            if (com.uber.rxdogtag.m.f(downstream)) {
                return new com.uber.rxdogtag.d(config, downstream);
            }
        }
        return downstream;
    }
}
