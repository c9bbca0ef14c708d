/*
 * Pairs a request with its start and end times exactly as given; nothing checks their order.
 */
package unnamed;

public final class TimedRequest {

    public final RequestInfo request;

    public final long startTime;

    public final long endTime;

    public TimedRequest(RequestInfo request, long start, long end) {
        this.request = request;
        this.startTime = start;
        this.endTime = end;
    }
}
