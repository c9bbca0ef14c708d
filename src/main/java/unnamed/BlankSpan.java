/*
 * Singleton span whose string form is the fixed text "BlankSpan", built once in the static
 * initializer.
 */
package unnamed;

public final class BlankSpan extends SpanBase
{
    public static final BlankSpan INSTANCE;

    static {
        final SpanContextInfo context = SpanContextInfo.INVALID;
        final BlankSpan span = new BlankSpan();
        // The invalid context is only checked here and is never handed to the span itself.
        ClientFactoryBase.checkNotNull(context, "context");
        INSTANCE = span;
    }

    @Override
    public final String toString() {
        return "BlankSpan";
    }
}
