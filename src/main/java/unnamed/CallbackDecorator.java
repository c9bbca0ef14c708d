/*
 * Wraps another parser's execute. It marks the call's options with a fixed option value, runs the
 * delegate, then attaches a listener to the result and returns the delegate's future unchanged.
 */
package unnamed;

public final class CallbackDecorator extends NumberParser {
    public final NumberParser delegate;

    public CallbackDecorator(NumberParser numberParser, ValueStrategy valueStrategy, ContextOptions contextOptions) {
        this.delegate = numberParser;
    }

    @Override
    public final TaskFuture execute(Request request, CallContext callContext) {
        callContext.verify();
        ObfuscatedPrefetchCallbackHelper obfuscatedPrefetchCallbackHelper = new ObfuscatedPrefetchCallbackHelper(18);
        callContext = callContext.withOptions(callContext.options.with(CallContext.OPTION_KEY, DefaultOption.VALUE));
        TaskFuture execute = this.delegate.execute(request, callContext);
        // A forwarding task exposes its inner source directly; any other future is wrapped so that
        // a listener can be attached to it.
        CompletionSource source = execute instanceof ForwardingTask ? ((ForwardingTask) execute).delegate : new AbstractRunnable(execute);
        source.addListener(new PostAnimationRunnable(4, source, new TaggedAdapter(1, obfuscatedPrefetchCallbackHelper), false), SameThreadExecutor.INSTANCE);
        return execute;
    }
}
