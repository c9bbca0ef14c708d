package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Passes each received Status unchanged to the wrapped result holder (gms StatusCallback).
 */
public final class StatusCallback extends StatusCallbackStub {
   public final BaseImplementation.ResultHolder callback;

   public StatusCallback(BaseImplementation.ResultHolder callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onStatus(Status status) {
      this.callback.setResult(status);
   }
}
