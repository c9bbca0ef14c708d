/*
 * Dispatches on the type fixed at construction. Type 0 passes the input to the forwarder's queue
 * and returns it unchanged. Any other type treats the input as a Throwable, reports it through the
 * held reporter with code 20307 and -1, and returns zx2.x().
 */
package unnamed;

/**
 * Applies one of two functions to the result of an asynchronous operation.
 */
public final class ApplyFunction implements AsyncFunction {

    public final int type;

    public final Object target;

    public ApplyFunction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((ResultForwarder) obj2).queue.accept(obj);
                return obj;
            default:
                ads_mobile_sdk.oy3 reporter = (ads_mobile_sdk.oy3) obj2;
                Throwable error = (Throwable) obj;
                ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                reporter.a.a(20307, -1L, null, error);
                return ads_mobile_sdk.zx2.x();
        }
    }
}
