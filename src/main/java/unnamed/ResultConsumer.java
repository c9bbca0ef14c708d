/*
 * Turns each result it is invoked with into a ResultAction built from the code 2, the result and
 * the sink, wraps that with ResultWrapper2.create and appends it to the shared queue.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class ResultConsumer implements Callback3 {
    public final ArrayBlockingQueue queue;
    public final ResultSink sink;

    public ResultConsumer(ArrayBlockingQueue arrayBlockingQueue, ResultSink resultSink) {
        this.queue = arrayBlockingQueue;
        this.sink = resultSink;
    }

    @Override
    public final void invoke(Object obj) {
        ResultWrapper2 result = (ResultWrapper2) obj;
        ResultWrapper2 wrapped = ResultWrapper2.create(new ResultAction(2, result, this.sink));
        // ArrayBlockingQueue.add throws IllegalStateException instead of waiting when the queue is
        // full.
        queue.add(wrapped);
    }
}
