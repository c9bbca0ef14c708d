/*
 * A singleton OperationSpec whose process step adds the first entry of the argument list to the
 * TimeWindow it is given, ignoring the request, keys and slots.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class IntRangeSpec extends OperationSpec {
    public static final IntRangeSpec INSTANCE = new IntRangeSpec(0, 1, 1);

    @Override
    public final void process(ArgumentList argument, Request3 urlBuilder, TimeWindow context, RequestContext keys, Slots segments) {
        context.add(argument.get(0));
    }

    public IntRangeSpec(int first, int second, int third) {
        super(first, second, third);
    }
}
