/*
 * Picks the pool channel at a fixed index and retains it for one call, wrapping the result so that
 * the channel's reference is tied to it. A channel already asked to shut down is released, and the
 * list is reread, up to five times.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinPicker extends ManagedChannelBase {
  public final ChannelGroup pool;
  public final int index;

  public RoundRobinPicker(ChannelGroup pool, int index) {
    this.pool = pool;
    this.index = index;
  }

  @Override
  public final String getServiceName() {
    return pool.serviceName;
  }

  @Override
  public final EventSink pickChannel(SharedSession session, CallSettings settings) {
    for (int i = 0; i < 5; i++) {
      List channels = (List) pool.channels.get();
      int size = channels.size();
      // Math.abs keeps the slot non-negative for a negative index. For example, -7 % 3 = -1
      // becomes slot 1. An empty list makes % by zero throw ArithmeticException.
      ChannelRefCounter ref = (ChannelRefCounter) channels.get(Math.abs(index % size));

      // The outstanding count is taken before the shutdown check, so a channel that turns out to
      // be shutting down must be released again below.
      int outstanding = ref.outstandingRpcs.incrementAndGet();
      AtomicInteger maxOutstanding = ref.maxOutstanding;
      if (outstanding > maxOutstanding.get()) {
        maxOutstanding.incrementAndGet();
      }
      if (!ref.shutdownRequested.get()) {
        return new GuardedSubscriber(
            ref.channel.pickChannel(session, settings),
            ref);
      }
      ref.release();
    }
    // Reached only after five attempts in a row found the chosen channel shutting down.
    Invariants.fail("Bug: failed to retain a channel");
    return null;
  }
}
