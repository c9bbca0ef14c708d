package unnamed;

import ads_mobile_sdk.v01;

/**
 * Adds no state; the given v01 message goes straight to the superclass constructor.
 */
public final class AdsMobileSdkHandle extends v01.a {
   public AdsMobileSdkHandle(v01 message) {
      super(message);
   }
}
