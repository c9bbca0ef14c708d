/*
 * Function2 that, when invoked with a Composer, calls TimedActions.render with the captured
 * timestamp, Environment and Callback and returns Unit.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.internal.Composer;
import android.os.Environment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.cyratra.android.plus.common.network.Callback;
public final class TimedActionFunction extends Lambda implements Function2 {
   public final long $timestamp;
   public final Environment $context;
   public final Callback $callback;

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer) composer;
      // The second invoke argument is ignored, and the flags always come from changedFlags(385).
      int flags = RuntimeHelpers.changedFlags(385);
      TimedActions.render(this.$timestamp, this.$context, this.$callback, current, flags);
      return Unit.INSTANCE;
   }

   public TimedActionFunction(long timestamp, Environment context, Callback callback, int unused) {
      super(2);
      this.$timestamp = timestamp;
      this.$context = context;
      this.$callback = callback;
   }
}
