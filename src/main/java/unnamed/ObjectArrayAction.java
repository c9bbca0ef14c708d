/*
 * Operation that reads slot 0 as an Object array and passes each element, in order, to the
 * request's accept method. The shared instance d is built with 0, 1 and 1.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class ObjectArrayAction extends ChangeOperation {
    public static final ObjectArrayAction d = new ObjectArrayAction(0, 1, 1);

    @Override
    public final void emitElements(Slots slots, Request3 request3, TimeWindow timeWindow, RequestContext requestContext, Callback3 callback3) {
        for (Object element : (Object[]) slots.getObject(0)) {
            request3.accept(element);
        }
    }

    public ObjectArrayAction(int first, int second, int third) {
        super(first, second, third);
    }
}
