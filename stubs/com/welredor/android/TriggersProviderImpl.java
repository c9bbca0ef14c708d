// Stand-in for com.welredor.android.TriggersProviderImpl of the Welredor audience SDK, which no registry serves (see
// Welredor.kt beside it). The app's merged callbacks (unnamed/ActionFunction, DispatchingCallback, DispatchingCallback2,
// DispatchingFunction2, InvokeFunction, LambdaFunction, MultiCaseInvoker, ResultHandler2, MultiCallbackAdapter.kt) call
// the class's static lambda bodies (shrunk names) and cast to the class. Called members only. The stand-in SDK builds
// no triggers provider and runs none of its reactive loops, so these are never reached with live data; each gives null.
package com.welredor.android;

import java.util.List;
import java.util.Map;

public final class TriggersProviderImpl {

    private TriggersProviderImpl() {
    }

    public static Object a(Object method, Object value) {
        return null;
    }

    public static Object c(Object mapper, Object value) {
        return null;
    }

    public static Object g(String key, Map values) {
        return null;
    }

    public static Object h(Object mapper, Object value) {
        return null;
    }

    public static Object i(Object action, Object value) {
        return null;
    }

    public static Object l(TriggersProviderImpl provider, String name, Throwable error) {
        return null;
    }

    public static Object n(Object method, List values) {
        return null;
    }

    public static Object o(Object method, List values) {
        return null;
    }

    public static Object p(TriggersProviderImpl provider, Throwable error) {
        return null;
    }

    public static Object B(Object option, Object configuration) {
        return null;
    }
}
