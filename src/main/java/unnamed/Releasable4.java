/*
 * Declares one release callback plus one shared static ErrorReporter2 instance.
 */
package unnamed;

public interface Releasable4 {
    void release();

    public static final ErrorReporter2 POOL = new ErrorReporter2(24);
}
