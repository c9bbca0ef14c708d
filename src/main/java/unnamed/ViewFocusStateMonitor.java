/*
 * Singleton that answers focus and forwards app state through entries held in SharedLists:
 * hasAnyWindowFocus is true once any listed view still reachable has window focus, and
 * dispatchState sends "foregrounded" or "backgrounded" through setState for each entry whose
 * holder is still set.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

public final class ViewFocusStateMonitor extends AppStateMonitor {
   public static final ViewFocusStateMonitor INSTANCE = new ViewFocusStateMonitor();

   private ViewFocusStateMonitor() {
   }

   @Override
   public final boolean hasAnyWindowFocus() {
      // A reference that returns null is skipped, and an empty list gives false.
      for (Iterator iterator = Collections.unmodifiableCollection(SharedLists.INSTANCE.listeners).iterator(); iterator.hasNext();) {
         ViewHierarchyEntry entry = (ViewHierarchyEntry)iterator.next();
         View view = (View)entry.viewRef.get();
         if (view != null && view.hasWindowFocus()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void dispatchState(boolean isForegrounded) {
      for (Iterator iterator = Collections.unmodifiableCollection(SharedLists.INSTANCE.items).iterator(); iterator.hasNext();) {
         ViewHierarchyEntry entry = (ViewHierarchyEntry)iterator.next();
         StateSync stateSync = entry.stateSync;
         // Entries whose holder no longer returns a target are skipped, not removed.
         if (((WeakHolder)stateSync.holder).get() != null) {
            String state = isForegrounded ? "foregrounded" : "backgrounded";
            NativeBridge.INSTANCE.invoke(stateSync.getTarget(), "setState", state, stateSync.key);
         }
      }

   }
}
