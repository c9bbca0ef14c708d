/*
 * Defers work: on each call it fetches a KeyFactory3 from the wrapper at that moment and returns
 * whatever executing it on the sink yields.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ParamCallable implements Callable
{

        public final ResultWrapper2 wrapper;
        public final ResultSink sink;

        public ParamCallable(ResultWrapper2 wrapper, ResultSink sink)
        {
                this.wrapper = wrapper;
                this.sink = sink;
        }

        @Override
        public final Object call() throws ProcessingException
        {
                return ((KeyFactory3) wrapper.get()).execute(sink);
        }
}
