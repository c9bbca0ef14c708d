/*
 * Implements each MatchState method by packing its arguments into an Object array. It passes them,
 * with a fixed integer code, to the dispatcher's invoke, which tells the methods apart only by
 * that code. The codes are 0 onRange, 1 onChar, 2 log, 3 onText, 4 findList, 5 close and 6
 * getNames. Results come back as Object and are cast to each method's return type.
 */
package unnamed;

import java.util.Set;

public final class LoggerProxy implements MatchState {
    public final SuspendInvoker dispatcher;

    public LoggerProxy(SuspendInvoker dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onChar(int charCode) {
        Object[] params = new Object[] { charCode };
        Object result = this.dispatcher.invoke(this, 1, params);
        // getClass() throws NullPointerException if invoke returned null. The cast then requires a
        // VoidResult, so void methods need a non-null VoidResult back.
        result.getClass();
        VoidResult unit = (VoidResult)result;
    }

    @Override
    public final Set getNames() {
        Object[] params = new Object[0];
        Object result = this.dispatcher.invoke(this, 6, params);
        // A null result throws here, and a result that is not a Set fails the cast.
        result.getClass();
        return (Set)result;
    }

    @Override
    public final void onText(String str) {
        Object[] params = new Object[] { str };
        Object result = this.dispatcher.invoke(this, 3, params);
        result.getClass();
        VoidResult unit = (VoidResult)result;
    }

    @Override
    public final void close() {
        Object[] params = new Object[0];
        Object result = this.dispatcher.invoke(this, 5, params);
        result.getClass();
        VoidResult unit = (VoidResult)result;
    }

    @Override
    public final NamedItemList findList(String str) {
        Object[] params = new Object[] { str };
        Object result = this.dispatcher.invoke(this, 4, params);
        // No getClass() check here, so a null result is returned as null.
        return (NamedItemList)result;
    }

    @Override
    public final void onRange(int start, int end) {
        Object[] params = new Object[] { start, end };
        Object result = this.dispatcher.invoke(this, 0, params);
        result.getClass();
        VoidResult unit = (VoidResult)result;
    }

    @Override
    public final void log(String message, String str2, Throwable throwable) {
        Object[] params = new Object[] { message, str2, throwable };
        Object result = this.dispatcher.invoke(this, 2, params);
        result.getClass();
        VoidResult unit = (VoidResult)result;
    }
}
