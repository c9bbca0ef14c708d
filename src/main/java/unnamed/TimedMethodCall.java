/*
 * Callable that looks up a method on its owner by name and descriptor, runs it through the
 * subclass's invoke, and reports the elapsed time. The Method it finds is stored in the method
 * field before invoke runs, so invoke can use it. call always returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class TimedMethodCall implements Callable {
    public Method method;
    public final ReflectionTarget owner;
    public final String methodName;
    public final String descriptor;
    public final FailureCallback callback;
    public final int eventId;
    public final int eventType;

    public TimedMethodCall(ReflectionTarget owner, String methodName, String descriptor, FailureCallback callback, int eventId, int eventType) {
        this.owner = owner;
        this.methodName = methodName;
        this.descriptor = descriptor;
        this.callback = callback;
        this.eventId = eventId;
        this.eventType = eventType;
    }

    public abstract void invoke() throws IllegalAccessException, InvocationTargetException;

    @Override
    public final Object call() {
        try {
            // The clock starts before the lookup, so the reported time includes findMethod.
            long nanoTime = System.nanoTime();
            ReflectionTarget owner = this.owner;
            // When no method is found, nothing is invoked or reported.
            if ((this.method = owner.findMethod(this.methodName, this.descriptor)) != null) {
                invoke();
                TimingListener listener = owner.listener;
                if (listener != null) {
                    int eventId = this.eventId;
                    // An eventId of Integer.MIN_VALUE turns reporting off, even when a listener is
                    // set.
                    if (eventId != Integer.MIN_VALUE) {
                        // Reported in microseconds: for example, 2500000 ns divided by 1000 gives
                        // 2500.
                        listener.report(this.eventType, eventId, (System.nanoTime() - nanoTime) / 1000L, null, null);
                    }
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // reflection failures are ignored
        }
        return null;
    }
}
