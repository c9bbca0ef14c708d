/*
 * Adapts a back-navigation callback so that a completed back gesture runs the holder's action,
 * while cancel, start and progress events are ignored.
 */
package unnamed;

public final class ActionRunner extends BackCallback {
   public final SwitchHolder callback;

   public ActionRunner(SwitchHolder callback, CallbackOwner owner) {
      // The owner and false go to the superclass; the callback is stored only after that call.
      super(owner, false);
      this.callback = callback;
   }

   @Override
   public final void onBack() {
      this.callback.action.invoke();
   }

   @Override
   public final void onCancelled() {
   }

   @Override
   public final void onStarted(BackEventData backEvent) {
   }

   @Override
   public final void onProgressed(BackEventData backEvent) {
   }
}
