/*
 * Adds 1 for the captured id to the counter of a CounterScope. create makes a fresh instance
 * carrying the id and stores the scope in L$0; invoke does that, runs the body at once and returns
 * xzf.a.
 */
package unnamed;

public final class TimedSuspendLambda extends eie implements kotlin.jvm.functions.Function2 {
    public final long $id;
    public Object L$0;

    public TimedSuspendLambda(long id, dx2 continuation) {
        super(2, continuation);
        this.$id = id;
    }

    @Override
    public final dx2 create(Object obj, dx2 continuation) {
        TimedSuspendLambda timedSuspendLambda = new TimedSuspendLambda(this.$id, continuation);
        timedSuspendLambda.L$0 = obj;
        return timedSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimedSuspendLambda timedSuspendLambda = (TimedSuspendLambda) create((CounterScope) obj, (dx2) obj2);
        xzf unit = xzf.a;
        timedSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g7g.O(obj);
        // The scope is read only from L$0, so the body relies on create having run first.
        CounterScope scope = (CounterScope) this.L$0;
        Counter counter = scope.counter;
        counter.increment(counter.entries, this.$id, 1);
        return xzf.a;
    }
}
