/*
 * Callback whose action is chosen by kind. For kind 0, target is a Host: on the first event it
 * calls Host.access$ensureViewModelStore, then removes itself from the host's lifecycle.
 */
package unnamed;

import java.util.HashMap;

public final class TaggedCallback implements RequestHandler3 {
   public final int kind;
   public final Object target;

   public TaggedCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void process(LifecycleProvider source, CallbackRegistry event) {
      switch(this.kind) {
      case 0:
         Host host = (Host)this.target;
         Host.access$ensureViewModelStore(host);
         // Removing this observer after the first call means the store step runs only once per
         // registration.
         host.getLifecycle().removeObserver(this);
         return;
      default:
         new HashMap<>();
         Item[] items = (Item[])this.target;

         if (items.length > 0) {
            Item item = items[0];
            throw null;
         }

         if (items.length > 0) {
            Item item = items[0];
            throw null;
         }
         return;
      }

   }
}
