/*
 * Coroutine context element that installs an ArrayContext on the current thread while a coroutine
 * runs and undoes it afterwards. updateThreadContext enters the value through ThreadLocals.current
 * and returns a handle; restoreThreadContext must receive that same handle, which it casts to
 * Closeable2 and closes. Lookup, removal and merging are delegated to shared helpers, and matching
 * uses the static key.
 */
package unnamed;

public final class ThreadContextHolder implements ThreadContextEntry {
    public final ArrayContext value;
    /**
     * A single static key is shared by every instance of this element.
     */
    public static final AppCodecHelper key = new AppCodecHelper(26);

    public ThreadContextHolder(ArrayContext arrayContext) {
        this.value = arrayContext;
    }

    @Override
    public final void restoreThreadContext(Object obj) {
        try {
            ((Closeable2) obj).close();
        } catch (Throwable throwable) {
            // Any failure from close, checked or not, is rethrown unchanged without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object updateThreadContext() {
        return ThreadLocals.current.enter(this.value);
    }

    @Override
    public final Object fold(kotlin.jvm.functions.Function2 operation, Object obj) {
        // Applies the fold operation to the accumulator and this one element.
        return operation.invoke(obj, this);
    }

    @Override
    public final ContextElement2 get(ContextKey contextKey) {
        // Returns this element when the key matches, using the common helper.
        return ClientFactoryBase.getElement(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final ElementContext minusKey(ContextKey contextKey) {
        return ClientFactoryBase.minusElement(this, contextKey);
    }

    @Override
    public final ElementContext plus(ElementContext elementContext) {
        return CommonUtils.plusContext(this, elementContext);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
