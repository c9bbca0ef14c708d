/*
 * One-argument Kotlin function that sends its tag to an EventSink argument and returns Unit. Mode
 * 0 sends DEFAULT for both parameters, and any other mode sends DEFAULT and then NONE.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class TagEventInvoker extends Lambda implements Function1 {
    public final int mode;
    public final String tag;

    public TagEventInvoker(String tag, int mode) {
        // Passing 1 to the superclass gives the lambda an arity of one argument.
        super(1);
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((EventSink) obj).send(this.tag, EventParamPresets.DEFAULT, EventParamPresets.DEFAULT);
                return Unit.INSTANCE;
            default:
                ((EventSink) obj).send(this.tag, EventParamPresets.DEFAULT, EventParamPresets.NONE);
                return Unit.INSTANCE;
        }
    }
}
