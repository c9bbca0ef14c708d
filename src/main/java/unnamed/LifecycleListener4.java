/*
 * Callbacks for the start, stop and destroy lifecycle events.
 */
package unnamed;

public interface LifecycleListener4 {
   void onDestroy();

   void onStart();

   void onStop();
}
