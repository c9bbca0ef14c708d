/*
 * Adds and removes listeners for changes in multi-window mode.
 */
package unnamed;

public interface MultiWindowModeHost {
   void removeOnMultiWindowModeChangedListener(Consumer2 listener);

   void addOnMultiWindowModeChangedListener(Consumer2 listener);
}
