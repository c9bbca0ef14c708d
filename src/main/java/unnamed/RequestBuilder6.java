/*
 * Declares a chainable state contract: withDeadline, withPriority, withFailure, reset and cancel2
 * each return a RequestBuilder6. It also has isFinished and store access.
 */
package unnamed;

public interface RequestBuilder6 extends ModifiableState, BaseState {
    RequestBuilder6 withDeadline(
            Duration2 nanos);

    RequestBuilder6 withPriority(
            Duration2 nanos);

    RequestBuilder6 withFailure(
            Throwable ex);

    boolean isFinished();

    RequestBuilder6 reset();

    RequestBuilder6 cancel2();

    @Override
    FrameContext getStore();


}
