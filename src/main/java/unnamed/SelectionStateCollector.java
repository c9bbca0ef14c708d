/*
 * Collector that keeps a list of added events and publishes, after each event, whether that list
 * is non-empty. AddEvent instances are stored as they are. A DelegateWrapper removes its delegate.
 * Any other event changes nothing but still republishes the current state.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionStateCollector implements FlowEmitter2 {
   public final ArrayList items;
   public final ValueSetter nonEmptyState;

   public SelectionStateCollector(ArrayList items, ValueSetter nonEmptyState) {
      this.items = items;
      this.nonEmptyState = nonEmptyState;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Event3 event = (Event3)value;
      boolean isAdd = event instanceof AddEvent;
      ArrayList items = this.items;
      if (isAdd) {
         items.add(event);
      } else if (event instanceof DelegateWrapper) {
         // remove(Object) drops only the first equal entry. A delegate that is not in the list
         // leaves the list unchanged.
         items.remove(((DelegateWrapper)event).delegate);
      }

      Boolean nonEmpty = !items.isEmpty();
      this.nonEmptyState.setValue(nonEmpty);
      // Returns Unit.INSTANCE directly, so emit never suspends.
      return Unit.INSTANCE;
   }
}
