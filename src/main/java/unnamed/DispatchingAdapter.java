/*
 * One object adapts a single target to many callback interfaces, and the int kind picks how target
 * is cast and called in accept, apply and send. The other methods ignore kind. onComplete
 * completes the target's completion, invoke evaluates a piecewise curve from the target's
 * parameters, and create builds an SQLite helper with target as the Context. onError passes its
 * message to send, which reports it for kind 17 and otherwise runs it as script in a WebView. Each
 * kind must be paired with a target of the matching type, or the first call throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import tv.melsadex.sdk.internal.ClickReporter;
import tv.melsadex.sdk.internal.ScriptSink;

public final class DispatchingAdapter implements Consumer, Function, androidx.compose.ui.graphics.colorspace.DoubleFunction, com.google.android.gms.tasks.OnCompleteListener, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, ScriptSink, ClickReporter.ReportCallback {

    /**
     * Fixed at construction. It selects a branch only in accept, apply and send.
     */
    public final int kind;
    /**
     * The one object that every method casts. Its required type depends on which interface method
     * is called and, for apply and send, on kind.
     */
    public final Object target;

    public DispatchingAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * All three branches make the same call, so every kind invokes target as a Function1 with
     * value and discards the result.
     */
    @Override public void accept(Object value) {
        switch (kind) {
            case 0: ((kotlin.jvm.functions.Function1) target).invoke(value); break;
            case 7: ((kotlin.jvm.functions.Function1) target).invoke(value); break;
            // Any kind other than 0 and 7 treats target as a Function1 too.
            default: ((kotlin.jvm.functions.Function1) target).invoke(value); break;
        }
    }

    /**
     * Returns the target's result unchanged. Kinds 1, 2, 4, 5 and 10 need a DispatchFunction2
     * target; any other kind, for example 3, casts target to Function1.
     */
    @Override public Object apply(Object value) {
        switch (kind) {
            case 1: return ((DispatchFunction2) target).invoke(value);
            case 2: return ((DispatchFunction2) target).invoke(value);
            case 4: return ((DispatchFunction2) target).invoke(value);
            case 5: return ((DispatchFunction2) target).invoke(value);
            case 8: return ((kotlin.jvm.functions.Function1) target).invoke(value);
            case 9: case 11: return ((kotlin.jvm.functions.Function1) target).invoke(value);
            case 10: return ((DispatchFunction2) target).invoke(value);
            default: return ((kotlin.jvm.functions.Function1) target).invoke(value);
        }
    }

    /**
     * The task is never read, so its success or failure does not matter: the completion is
     * completed with null on any outcome. Target must be an IntentMessage.
     */
    @Override public void onComplete(com.google.android.gms.tasks.Task task) {
        ((IntentMessage) target).completion.complete(null);
    }

    @Override public double invoke(double x) {
        androidx.compose.ui.graphics.colorspace.TransferParameters function = (androidx.compose.ui.graphics.colorspace.TransferParameters) target;
        // Power curve at or above d, straight line below it. With gamma=2, a=1, b=0, e=0, d=1,
        // c=1, f=0, x=3 gives 9 and x=0.5 gives 0.5.
        return (x >= function.getD())
                ? Math.pow(function.getA() * x + function.getB(), function.getGamma()) + function.getE()
                : x * function.getC() + function.getF();
    }

    /**
     * Target must be a Context. A null or empty name only logs and returns null instead of
     * throwing, so callers receive a null helper in that case.
     */
    @Override public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) target;
        String name = configuration.name;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        if (name == null || name.length() == 0) {
            Logger7.log("Must set a non-null database name to a configuration that uses the no"
                    + " backup directory.");
            return null;
        }
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(context, name, callback, true, true);
    }

    // ClickReporter.ReportCallback (R8 name a): a failed organic click report.
    @Override
    public void onError(String message) {
        // Errors take the same kind dispatch as send: kind 17 reports the message, and any other
        // kind evaluates it as JavaScript.
        send(message);
    }

    @Override
    public void send(String script) {
        // Kind 17 expects a BridgeWidget target whose errorReporter is cast and given the string.
        // Any other kind casts target to u0 and uses its field a as the WebView.
        switch (kind) {
            case 17: ((tv.melsadex.sdk.internal.OutbrainErrorReporter) ((tv.melsadex.sdk.internal.BridgeWidget) target).errorReporter).reportError(script); return;
            default: {
                tv.melsadex.sdk.internal.u0 it = (tv.melsadex.sdk.internal.u0) target;
                WebView webView = it.a;
                // With no WebView the script is dropped silently. The null callback means the
                // evaluation result is never read.
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            }
        }
    }
}
