/*
 * Builds an IllegalArgumentException whose message is a String.format of the given pattern and
 * arguments, checking a per-thread context stack first.
 */
package unnamed;

import java.util.Iterator;
import java.util.Stack;

public final class FormattedArgumentException extends IllegalArgumentException {
    public static final ThreadLocal contextStack = new ThreadLocal();

    public FormattedArgumentException(String str, Object... objArr) {
        super(formatMessage(str, objArr));
    }

    private static String formatMessage(String str, Object[] objArr) {
        // A thread with no stack, or an empty one, gets the plain formatted message.
        Stack stack = (Stack) contextStack.get();
        if (stack == null || stack.isEmpty()) {
            return String.format(str, objArr);
        }
        Iterator it = stack.iterator();
        // Any element on the context stack makes construction fail
        if (it.hasNext()) {
            throw StringBuilderHelper.unexpectedElement(it);
        }
        return "".concat(String.format(str, objArr));
    }
}
