/*
 * Holds a UriRange source together with start and end values.
 */
package unnamed;

public abstract class TimeWindow2 {
    public final UriRange source;
    public final long start;
    public final long end;

    /**
     * By default this returns the stored source whatever representation is given. Subclasses may
     * override it.
     */
    public UriRange resolveSource(MediaRepresentation representation) {
        return this.source;
    }

    public TimeWindow2(UriRange rangedUri, long start, long end) {
        this.source = rangedUri;
        this.start = start;
        this.end = end;
    }


}
