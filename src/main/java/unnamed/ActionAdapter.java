/*
 * Lets one object stand in for several RxJava and callback interfaces. It keeps a single target
 * and casts it to whatever shape the called method needs. Each method forwards to target, so
 * whoever creates the adapter must pair it with the interface that will actually be called; a
 * mismatch fails with ClassCastException only at call time. kind is read only by the one-argument
 * apply, where it selects the cast applied to the result.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.json.JSONObject;

public final class ActionAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Function4, io.reactivex.functions.Consumer,
        MessageCallback, ResultCallback10, io.reactivex.functions.BiFunction {
    public final int kind;
    public final Object target;

    public ActionAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4) {
        return ((kotlin.jvm.functions.Function4) this.target).invoke(t1, t2, t3, t4);
    }

    @Override
    public void accept(Object obj) {
        ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
    }

    @Override
    public void onResult(Object obj) {
        // Serializes the argument, round-trips the text through UTF-8 bytes and parses it into a
        // new JSONObject, so the dispatcher never receives the caller's instance; a JSONException
        // escapes through rethrow unchecked.
        try {
            ((CallbackDispatcher) this.target).onJsonParsed(new JSONObject(new String(((JSONObject) obj).toString().getBytes(kotlin.text.Charsets.UTF_8), kotlin.text.Charsets.UTF_8)));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object apply(Object t) {
        // Any kind other than 3 or 5 takes the default branch.
        switch (this.kind) {
            case 3:
                // For kind 3 the result must be a CompletableSource or the cast throws; kind 5
                // returns it without a cast.
                return (io.reactivex.CompletableSource) ((kotlin.jvm.functions.Function1) this.target).invoke(t);
            case 5:
                return ((kotlin.jvm.functions.Function1) this.target).invoke(t);
            default:
                return (io.reactivex.SingleSource) ((kotlin.jvm.functions.Function1) this.target).invoke(t);
        }
    }

    @Override
    public Object apply(Object p, Object c) {
        com.uber.rxdogtag.k dogTag = (com.uber.rxdogtag.k) this.target;
        io.reactivex.Flowable upstream = (io.reactivex.Flowable) p;
        org.reactivestreams.Subscriber listener = (org.reactivestreams.Subscriber) c;
        // With an empty list the subscriber is returned as is; otherwise the first pass whose
        // check holds wraps it.
        for (com.uber.rxdogtag.j handler : (List<com.uber.rxdogtag.j>) dogTag.a) {
            if (com.uber.rxdogtag.m.f(listener)) {
                return new com.uber.rxdogtag.f(dogTag, listener);
            }
        }
        return listener;
    }

    @Override
    public void onMessage(String str) {
        ((CmsListFragment2) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
    }

    /**
     * Throws any Throwable unchanged while T is inferred as an unchecked type at the call site, so
     * callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
