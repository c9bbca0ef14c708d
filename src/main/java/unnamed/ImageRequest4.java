/*
 * A request that can be begun, paused and cleared, that reports whether it is running, complete,
 * failed or has its resource set, and that compares with another request.
 */
package unnamed;

public interface ImageRequest4 {
   boolean isComplete();

   void clear();

   boolean isEquivalentTo(ImageRequest4 other);

   boolean isFailed();

   boolean isResourceSet();

   boolean isRunning();

   void begin();

   void pause();
}
