/*
 * Implements a Kotlin one-argument function whose behavior is picked by the kind fixed at
 * construction, casting both the captured object and the argument to the types that kind expects.
 * Kind 2 is a date-equality test, kind 3 pushes a list into a subject, kind 6 builds a Maybe
 * around a profile fetch, kind 8 opens a fixed address for a clicked view, and every other kind
 * emits an event to a sink. A kind paired with the wrong captured object fails with
 * ClassCastException only when invoke runs.
 */
package unnamed;

import com.welredor.android.errorreporting.ErrorReporter;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.util.Log;
import android.view.View;

import com.gi.elmundo.main.activities.PurchaseActivity;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class DispatchingFunction3 implements Function1 {
    public final int kind;
    public final Object captured;

    public DispatchingFunction3(int n, Object obj) {
        this.kind = n;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int n = this.kind;
        Comparable obj2 = null;
        Object object = this.captured;
        switch (n) {
            case 2: {
                GregorianCalendar gregorianCalendar2 = (GregorianCalendar) object;
                // Returns a Boolean that is true only when the item's date equals the captured
                // calendar under GregorianCalendar.equals.
                return ((ItemWrapper) obj).date.equals(gregorianCalendar2);
            }
            case 3: {
                ListEmitter listEmitter = (ListEmitter) object;
                List list = (List) obj;
                listEmitter.subject.onNext(list);
                return Unit.INSTANCE;
            }
            case 6: {
                ProfileSource profileSource = (ProfileSource) object;
                Long l2 = (Long) obj;
                io.reactivex.Maybe source = profileSource.fetch().d(profileSource.schedulers.io()).k();
                return new io.reactivex.internal.operators.maybe.h0(source);
            }
            case 8: {
                PurchaseActivity activity = (PurchaseActivity) object;
                View view = (View) obj;
                int stable = PurchaseActivity.$stable;
                LinkOpener.open(activity, view, "https://support.example");
                return Unit.INSTANCE;
            }
            default: {
                ArgumentWrapper argumentWrapper = (ArgumentWrapper) object;
                EventPayload payload = (EventPayload) obj;
                EventSink sink = argumentWrapper.sink;
                // getClass() throws NullPointerException on a null payload, so nothing reaches the
                // sink in that case.
                payload.getClass();
                sink.emit(payload);
                return Unit.INSTANCE;
            }
        }
    }
}
