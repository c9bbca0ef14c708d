/*
 * Turns each callback result into a payload that also holds the stored source and bytes, wraps it,
 * and adds it to the shared queue.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class ResultQueueConsumer implements Callback3 {
   public final ResultSource source;
   public final ArrayBlockingQueue queue;
   public final byte[] payload;

   public ResultQueueConsumer(ResultSource source, ArrayBlockingQueue queue, byte[] payload) {
      this.source = source;
      this.queue = queue;
      this.payload = payload;
   }

   @Override
   public final void invoke(Object value) {
      ResultWrapper2 result = (ResultWrapper2)value;
      ResultWrapper2 response = ResultWrapper2.wrap(
         new ResultPayload(this.source, result, this.payload)
      );
      // ArrayBlockingQueue.add throws IllegalStateException when the queue is full instead of
      // waiting for room.
      this.queue.add(response);
   }
}
