// Stand-in for com.uber.rxdogtag.m (the RxDogTag statics, shrunk names) of the RxDogTag library
// (com.uber.rxdogtag:rxdogtag), which no registry serves. e = reportError: the error is re-thrown to the current
// thread's uncaught-exception handler as an OnErrorNotImplementedException whose stack trace starts at the inferred
// subscribe point; f = shouldDecorate: observers with their own onError are left unwrapped.
package com.uber.rxdogtag;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.observers.LambdaConsumerIntrospection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class m {
    private m() {
    }

    public static void e(k config, Throwable subscribePoint, Throwable error, String callbackType) {
        Throwable toThrow = a(config, subscribePoint, error, callbackType);
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, toThrow);
        }
    }

    public static boolean f(Object observer) {
        if (observer instanceof LambdaConsumerIntrospection) {
            return !((LambdaConsumerIntrospection) observer).hasCustomOnError();
        }
        return true;
    }

    static OnErrorNotImplementedException a(k config, Throwable subscribePoint, Throwable error, String callbackType) {
        Throwable cause = error instanceof OnErrorNotImplementedException && error.getCause() != null ? error.getCause() : error;
        String message = cause.getMessage() == null ? "" : cause.getMessage();
        OnErrorNotImplementedException exception = new OnErrorNotImplementedException(message, cause);
        List<StackTraceElement> trace = new ArrayList<>();
        StackTraceElement tag = b(subscribePoint, config.b);
        if (tag != null) {
            trace.add(tag);
        }
        trace.add(new StackTraceElement("[[ Inferred subscribe point ]]", "", "", 0));
        if (callbackType != null) {
            trace.add(new StackTraceElement("[[ Originating callback: " + callbackType + " ]]", "", "", 0));
        }
        trace.add(new StackTraceElement("[[ Original trace ]]", "", "", 0));
        for (StackTraceElement element : cause.getStackTrace()) {
            trace.add(element);
        }
        exception.setStackTrace(trace.toArray(new StackTraceElement[0]));
        return exception;
    }

    private static StackTraceElement b(Throwable subscribePoint, Set ignoredPackages) {
        for (StackTraceElement element : subscribePoint.getStackTrace()) {
            String className = element.getClassName();
            if (className.startsWith("io.reactivex") || className.startsWith("com.uber.rxdogtag")) {
                continue;
            }
            boolean ignored = false;
            for (Object prefix : ignoredPackages) {
                if (className.startsWith((String) prefix)) {
                    ignored = true;
                    break;
                }
            }
            if (!ignored) {
                return element;
            }
        }
        return null;
    }
}
