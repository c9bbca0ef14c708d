/*
 * Casts its argument to Context, so any other argument type throws ClassCastException, and returns
 * the empty string for every input.
 */
package unnamed;

import android.content.Context;

public final class ContextStringFunction implements ValueFunction {
    public static final ContextStringFunction INSTANCE = new ContextStringFunction();

    @Override
    public final Object apply(Object obj) {
        Context context = (Context) obj;
        HandlerState state = ErrorHandler.state;
        return "";
    }
}
