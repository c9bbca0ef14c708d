/*
 * Captures the arguments of one ContentComposable.render call and replays them each time it is
 * invoked with a composer, as a two-argument Kotlin function.
 */
package unnamed;

import io.reactivex.Emitter;

public final class ContentInvoker extends LambdaBase implements kotlin.jvm.functions.Function2 {
    public final boolean dismissable;
    public final ResultSupplier notifier;
    public final Filter2 channel;
    public final boolean useCache;
    public final kotlin.jvm.functions.Function2 source;
    public final long timeoutMs;
    public final long cacheTtlMs;
    public final Emitter options;

    public ContentInvoker(boolean dismissable, ResultSupplier notifier, Filter2 channel, boolean useCache, kotlin.jvm.functions.Function2 source, long timeoutMs, long cacheTtlMs, Emitter options, int flags) {
        // Arity 2 for LambdaBase, matching invoke(Object, Object).
        super(2);
        this.dismissable = dismissable;
        this.notifier = notifier;
        this.channel = channel;
        this.useCache = useCache;
        this.source = source;
        this.timeoutMs = timeoutMs;
        this.cacheTtlMs = cacheTtlMs;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iSpreadBits;
        Composer2 composer2 = (Composer2) obj;
        ((Number) obj2).intValue();
        // The last render argument comes from RuntimeHelpers.spreadBits on a fixed constant, so it
        // is the same on every call.
        iSpreadBits = RuntimeHelpers.spreadBits(24577);
        ContentComposable.render(this.dismissable, this.notifier, this.channel, this.useCache, this.source, this.timeoutMs, this.cacheTtlMs, this.options, composer2, iSpreadBits);
        // Returns the Unit singleton, as a Kotlin function with no result must.
        return UnitResult.INSTANCE;
    }
}
