/*
 * Bridges callback results into a suspended continuation. onResult passes the value through
 * unchanged, and onFailure wraps the Throwable in gjc; both then call resume. resume marks the
 * callback resumed, removes its registry entry and its pending continuation from the owner's
 * format, and resumes the continuation. continuation and externalCall must be assigned before
 * resume runs, since a null one leads to xn7.Y0 and throw null.
 */
package unnamed;

import java.util.Collection;

public final class SuspendCallback implements ContinuationSink, ClosableCallback {
   public final SuspendInvoker owner;
   public boolean resumed;
   public String callbackId;
   public nj1 continuation;
   public CoroutineContext2 externalCall;
   public RawItem internalCall;

   public SuspendCallback(SuspendInvoker owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      this.resume(result);
   }

   @Override
   public final void onFailure(Throwable t) {
      this.resume(new gjc(t));
   }

   /**
    * internalCall must be set before toString is called, or the call to xn7.Y0 and throw null
    * follow.
    */
   @Override
   public final String toString() {
      RawItem call = this.internalCall;
      if (call == null) {
         xn7.Y0("internalCall");
         throw null;
      }

      return "SuspendCallback/" + call;
   }

   public final void resume(Object result) {
      // Both locals read owner.format, so state and registry are the same object.
      CachedJsonFormat state = this.owner.format;
      CachedJsonFormat registry = this.owner.format;
      CoroutineContext2 call = state.stateHolder.activeCall;
      call.getClass();
      // Checks the owner's active call state before anything changes, so a failed check leaves
      // resumed false and the registry untouched.
      CollectionUtils2.checkActive(call.state);
      this.resumed = true;
      String id = this.callbackId;
      // callbackId comes from setCallbackId; when it is null, no registry entry is removed.
      if (id != null) {
         CallbackEntry removedEntry = (CallbackEntry)registry.entries.remove(id);
      }

      Collection pending = registry.pending;
      nj1 current = this.continuation;
      if (current == null) {
         xn7.Y0("continuation");
         throw null;
      }

      pending.remove(current);
      if (this.externalCall == null) {
         xn7.Y0("externalCall");
         throw null;
      }

      // continuation is read again after the externalCall check and must still be non-null at this
      // point.
      current = this.continuation;
      if (current == null) {
         xn7.Y0("continuation");
         throw null;
      }

      current.resumeWith(result);
   }

   @Override
   public final void setCallbackId(String callbackId) {
      this.callbackId = callbackId;
   }

   @Override
   public final void close() {
   }
}
