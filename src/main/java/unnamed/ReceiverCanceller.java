/*
 * Unregisters a network broadcast receiver when the Rx subscription that registered it is
 * cancelled, logging instead of throwing if that fails.
 */
package unnamed;

import android.content.Context;

import io.reactivex.functions.Cancellable;

/**
 * Cancellable that unregisters the receiver when the Rx
 * subscription is cancelled.
 */
public final class ReceiverCanceller implements Cancellable {
    public final Context context;
    public final NetworkReceiver receiver;
    public final NetworkMonitor logger;

    public ReceiverCanceller(
        Context context, NetworkReceiver receiver, NetworkMonitor logger) {
      this.context = context;
      this.receiver = receiver;
      this.logger = logger;
    }

    @Override
    public final void cancel() {
      try {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That error is caught and logged below, so cancelling twice does not crash.
        context.unregisterReceiver(receiver);
      } catch (Exception e) {
        logger.settings.log("Error unregistering receiver", e);
      }
    }
  }
