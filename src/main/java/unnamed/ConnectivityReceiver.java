/*
 * A final PlatformLoader subclass whose constructor only hands both arguments to the superclass.
 */
package unnamed;

public final class ConnectivityReceiver extends PlatformLoader {
   public ConnectivityReceiver(ManagedChannelBase cameraAdapter, RotationCompat rotationCompat) {
      super(cameraAdapter, rotationCompat);
   }
}
