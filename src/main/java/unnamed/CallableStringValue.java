/*
 * Adapts a callable into a string source: each value() call runs the callable again and casts its
 * result to String.
 */
package unnamed;

public final class CallableStringValue extends ValueSource {
    public final ValueCallable callable;

    public CallableStringValue(ValueCallable callable) {
        super(null, false, null);
        this.callable = callable;
    }

    @Override
    public final String value() {
        // Any exception is reported and becomes a null value instead of propagating.
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            ErrorReporter3.report(e);
            return null;
        }
    }
}
