/*
 * Defers work to a task runner: applying the mapper submits a ChainedTask built from the owner and
 * request, and returns that submission's PendingResult.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;

public final class ChainedMapper implements AsyncMapping {
   public final ServiceHolder4 owner;
   public final SignalListener request;

   public ChainedMapper(ServiceHolder4 owner, SignalListener request) {
      this.owner = owner;
      this.request = request;
   }

   @Override
   public final PendingResult apply(Object input) {
      // Any non-null input fails this cast, since Void has no instances.
      Void ignored = (Void) input;
      ServiceHolder4 owner = this.owner;
      return ((TaskRunner) owner.localSource.get()).submit(new ChainedTask(owner, this.request));
   }
}
