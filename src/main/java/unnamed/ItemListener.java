/*
 * Callback contract notified when a tracked item is added or removed.
 */
package unnamed;

public interface ItemListener {
   void onItemAdded(TrackedItem item);
   void onItemRemoved(TrackedItem item);
}
