/*
 * A callback pair for start and stop lifecycle events.
 */
package unnamed;

public interface LifecycleListener3 {
   void onStart();

   void onStop();
}
