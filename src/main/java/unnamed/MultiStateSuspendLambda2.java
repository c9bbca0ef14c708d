/*
 * Two-argument coroutine lambda whose stage selects one of four bodies: sending a state request
 * through a scheduler, showing a list of views in a layout, checking a stack trace against package
 * lists read from flags, and marking buffered pings in SQLite. invoke asks create for a fresh copy
 * tied to the new continuation and runs invokeSuspend on it. create casts the stored fields to
 * each stage's types, and for stage 3 it also stores the call argument as receiver. Every
 * invokeSuspend branch first calls ResultKt.throwOnFailure, so a failed result is rethrown.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;

import com.welredor.android.state.api.model.StateResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MultiStateSuspendLambda2 extends ArityFunction implements Function2 {
    /**
     * Chooses the branch in invoke, create and invokeSuspend; the ping constructor always sets 3,
     * and the other constructor takes the stage from its caller.
     */
    public final int stage;

    /**
     * Left non-final because stage 3 fills it after construction with the SQLiteDatabase passed to
     * invoke.
     */
    public Object  receiver;
    public final Object  first;
    public final Object  second;

    public MultiStateSuspendLambda2(Object taskRunnable6, Object executionFailure, Object executorHolder, Continuation continuation, int dispatchStage) {
        super(2, continuation);
        stage = dispatchStage;
        receiver = taskRunnable6;
        first = executionFailure;
        second = executorHolder;
    }


    /**
     * receiver stays null here and is set by create.
     */
    public MultiStateSuspendLambda2(ads_mobile_sdk.pe2 pingBuffer, String queryId, Continuation continuation) {
        super(2, continuation);
        stage = 3;
        first = pingBuffer;
        second = queryId;
    }

    @Override
    public final Object invoke(Object argument, Object obj) {
        switch (stage) {
            case 0:
                // Only stage 0 returns what invokeSuspend gives back, the result of the
                // scheduler's send; the other stages return Unit.
                return ((MultiStateSuspendLambda2) create((CoroutineScope2) argument, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((MultiStateSuspendLambda2) create((CoroutineScope2) argument, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((MultiStateSuspendLambda2) create((CoroutineScope2) argument, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MultiStateSuspendLambda2) create((SQLiteDatabase) argument, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (stage) {
            case 0:
                return new MultiStateSuspendLambda2((PersistedStateSync) receiver, (StateResponse) first, (ConfigStore3) second, continuation, 0);
            case 1:
                return new MultiStateSuspendLambda2((MotorGroupHolder) receiver, (ArrayList) first, (LinearLayout) second, continuation, 1);
            case 2:
                return new MultiStateSuspendLambda2((ads_mobile_sdk.eh3) receiver, (String) first, (StackTraceElement[]) second, continuation, 2);
            default:
                // The database argument becomes receiver so invokeSuspend can update it.
                MultiStateSuspendLambda2 lambda = new MultiStateSuspendLambda2((ads_mobile_sdk.pe2) first, (String) second, continuation);
                lambda.receiver = obj;
                return lambda;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (stage) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Sends a kind-4 Request that carries the response and the config store, together
                // with a mapper naming ExternalStateHolder.updateExternal.
                return ((PersistedStateSync) receiver).scheduler.send(new Request(4, (StateResponse) first, (ConfigStore3) second), new QueryLanguageSecondsMapper(1, DoubleMetric.d, ExternalStateHolder.class, "updateExternal", "updateExternal(J)Lcom/welredor/android/metrics/Metric;", 0));
            case 1: {
                ResultKt.throwOnFailure(obj);
                MotorGroupHolder holder = (MotorGroupHolder) receiver;
                View view = holder.placeholderView;
                if (view != null) {
                    // 8 is View.GONE and the 0 below is View.VISIBLE: a placeholder, if present,
                    // is hidden before the content view is shown.
                    view.setVisibility(8);
                }
                holder.contentView.setVisibility(0);
                // Views are added to the layout in list order.
                Iterator it = ((ArrayList) first).iterator();
                while (it.hasNext()) {
                    ((LinearLayout) second).addView((View) it.next());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.eh3 verifier = (ads_mobile_sdk.eh3) receiver;
                String entryMethod = (String) first;
                StackTraceElement[] elements = (StackTraceElement[]) second;
                CodedStateBase flags = verifier.a;
                String name = ads_mobile_sdk.eh3.class.getName();
                int length = elements.length;
                // i ends at the first frame whose class is not eh3, or at -1 if every frame
                // belongs to eh3, in which case no check runs. Example: frames [eh3, Api, Caller]
                // give i = 1.
                int i = -1;
                int i2 = 0;
                // first frame outside the verifier itself
                while (true) {
                    if (i2 >= length) {
                        break;
                    } else if (!StringUtils3.areEqual(elements[i2].getClassName(), name)) {
                        i = i2;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (i != -1) {
                    StackTraceElement stackTraceElement = elements[i];
                    String className = stackTraceElement.getClassName();
                    String methodName = stackTraceElement.getMethodName();
                    flags.getClass();
                    List<String> defaultSdkPrefixes = Collections.singletonList("ads_mobile_sdk.");
                    ads_mobile_sdk.cs callPolicy = ads_mobile_sdk.cs.a;
                    // Each list comes from a flag with a built-in default, under the same call
                    // policy.
                    List sdkPrefixes = (List) flags.getFlagValue("gads:si:sdk_package_prefixes", defaultSdkPrefixes, callPolicy);
                    List trustedPrefixes = (List) flags.getFlagValue("gads:si:trusted_package_prefixes", CommonUtils2.listOf(new String[]{"java.", "javax.", "jdk.", "android.", "androidx.", "com.android.", "libcore.", "dalvik.", "org.conscrypt.", "org.apache.harmony.", "", "", "org.chromium.", "kotlin.", "kotlinx."}), callPolicy);
                    List dispatchBoundaries = (List) flags.getFlagValue("gads:si:system_dispatch_boundaries", CommonUtils2.listOf(new String[]{"android.os.Looper", "android.os.Handler", "android.app.ActivityThread", "java.lang.Thread"}), callPolicy);
                    // The check runs only when the found frame's method name equals entryMethod;
                    // any other name is reported as METHOD_RENAMED.
                    if (StringUtils3.areEqual(methodName, entryMethod)) {
                        int i3 = i + 1;
                        // The frame right after the entry frame is the direct caller; when eh3.a
                        // on the SDK list and eh3.b on the trusted list both return false for its
                        // class, UNAUTHORIZED_DIRECT_CALLER is reported and checking stops.
                        if (i3 < elements.length) {
                            StackTraceElement directCaller = elements[i3];
                            String directClassName = directCaller.getClassName();
                            if (!ads_mobile_sdk.eh3.a(directClassName, sdkPrefixes) && !ads_mobile_sdk.eh3.b(directClassName, trustedPrefixes)) {
                                directClassName.getClass();
                                verifier.a("UNAUTHORIZED_DIRECT_CALLER", directClassName, directCaller.getMethodName(), LogUtils.concat3(className, "#", methodName), entryMethod, elements);
                                return Unit.INSTANCE;
                            }
                        }
                        // The walk starts again at the direct caller and moves one frame further
                        // each pass; it ends without a report at a null class name, at a class
                        // beginning with a non-empty boundary entry, such as android.os.Looper by
                        // default, or at the end of the stack.
                        int length2 = elements.length;
                        while (i3 < length2) {
                            StackTraceElement caller = elements[i3];
                            String callerClassName = caller.getClassName();
                            if (callerClassName == null) {
                                return Unit.INSTANCE;
                            }
                            if (!dispatchBoundaries.isEmpty()) {
                                for (String boundary : (List<String>) dispatchBoundaries) {
                                    // Empty boundary entries are skipped.
                                    if (boundary.length() > 0 && EscapeUtils.hasPrefix(callerClassName, boundary, false)) {
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                            // The same two calls as for the direct caller decide each frame; the
                            // first frame for which both return false is reported as
                            // UNAUTHORIZED_CALLER_IN_PIPELINE.
                            if (!ads_mobile_sdk.eh3.a(callerClassName, sdkPrefixes) && !ads_mobile_sdk.eh3.b(callerClassName, trustedPrefixes)) {
                                verifier.a("UNAUTHORIZED_CALLER_IN_PIPELINE", callerClassName, caller.getMethodName(), LogUtils.concat3(className, "#", methodName), entryMethod, elements);
                                return Unit.INSTANCE;
                            }
                            i3++;
                        }
                    } else {
                        className.getClass();
                        methodName.getClass();
                        // The expected location pairs the frame's class with entryMethod rather
                        // than with the method that was actually found.
                        verifier.a("METHOD_RENAMED", className, methodName, new StringBuilder(className).append("#").append(entryMethod).toString(), entryMethod, elements);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                SQLiteDatabase database = (SQLiteDatabase) receiver;
                ads_mobile_sdk.pe2 pingBuffer = (ads_mobile_sdk.pe2) first;
                String queryId = (String) second;
                // Sets event_state to 1 on every offline_buffered_pings row with this query id,
                // then passes the buffer and the database to pe2.a.
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", Integer.valueOf(1));
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                ads_mobile_sdk.pe2.a(pingBuffer, database);
                return Unit.INSTANCE;
            }
        }
    }
}
