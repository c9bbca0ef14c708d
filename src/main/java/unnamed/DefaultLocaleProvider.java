/*
 * A single shared scope object whose getContext always returns EmptyCoroutineContext.INSTANCE.
 */
package unnamed;

public final class DefaultLocaleProvider implements CoroutineScope2
{
    public static final DefaultLocaleProvider INSTANCE;
    
    @Override
    public final ElementContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
    
    static {
        INSTANCE = new DefaultLocaleProvider();
    }
}
