package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Passes each received Status unchanged to the wrapped StatusResultCallback.
 */
public final class StatusCallback extends StatusCallbackStub {
   public final StatusResultCallback callback;

   public StatusCallback(StatusResultCallback callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onStatus(Status status) {
      this.callback.onResult(status);
   }
}
