/*
 * Builds the platform back-invoked callback by wrapping the given item callback, together with
 * this helper, in a BackInvokedCallbackWrapper.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackHelper {
   @Override
   public final OnBackInvokedCallback createCallback(ItemCallback callback) {
      return new BackInvokedCallbackWrapper(this, callback);
   }
}
