package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Builder wrapper around the given message. It adds nothing to its parent.
 */
public final class ViewAdapterWrapper extends v01$a {
   public ViewAdapterWrapper(ads_mobile_sdk.v01 message) {
      super(message);
   }
}
