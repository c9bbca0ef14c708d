package unnamed;

/**
 * Pairs two values, a Format4 and a Releasable4, held as final fields.
 */
public final class ServiceRef {
   public final Format4 primary;
   public final Releasable4 secondary;

   public ServiceRef(Format4 playbackDevice, Releasable4 volumeControlCompat) {
      this.primary = playbackDevice;
      this.secondary = volumeControlCompat;
   }
}
