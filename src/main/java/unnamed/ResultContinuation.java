/*
 * Coroutine continuation for ConfigLoader.load: when resumed, it stores the result, sets label's
 * sign bit, and calls load again with null arguments and itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public ConfigType configType;
    public Object result;
    public int label;
    public final ConfigLoader owner;

    public ResultContinuation(ConfigLoader configLoader, Continuation continuation) {
        super(continuation);
        this.owner = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
