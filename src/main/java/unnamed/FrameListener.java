/*
 * Callback base in which subclasses must handle onState, while the other two hooks default to
 * no-ops.
 */
package unnamed;

public abstract class FrameListener {
   public abstract void onState(int state);

   public void onFirstEvent(int state) {
   }

   public void onProgress(float duration, int itemIndex, int itemCount) {
   }
}
