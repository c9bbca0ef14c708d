/*
 * Lifecycle observer that processes a LifecycleProvider together with a Lifecycle event.
 */
package unnamed;

public interface RequestHandler3 extends androidx.lifecycle.LifecycleObserver {
  void process(LifecycleProvider request, androidx.lifecycle.Lifecycle.Event callback);
}
