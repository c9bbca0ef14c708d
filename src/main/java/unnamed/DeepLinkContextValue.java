/*
 * Immutable value pairing a caller app context with a target app context, exposed through the
 * DeepLinkContext accessors. It gives value-based equals, hashCode and toString. Either field may
 * be null: equality treats two nulls as matching and hashing counts a null as 0. So two instances
 * holding equal pairs compare equal and hash alike.
 */
package unnamed;

import com.google.android.play.core.hsdp.model.CallerAppContext;
import com.google.android.play.core.hsdp.model.DeepLinkContext;
import com.google.android.play.core.hsdp.model.TargetAppContext;

public final class DeepLinkContextValue extends DeepLinkContext {

   public final CallerAppContext callerContext;
   public final TargetAppContext targetContext;

   public DeepLinkContextValue(CallerAppContext callerContext, TargetAppContext targetContext) {
      this.callerContext = callerContext;
      this.targetContext = targetContext;
   }

   @Override
   public final CallerAppContext callerAppContext() {
      return this.callerContext;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof DeepLinkContext) {
         DeepLinkContext context = (DeepLinkContext)other;
         CallerAppContext caller = this.callerContext;
         // The labelled block lets a caller mismatch break out directly to the final return false.
         mismatch: {
            CallerAppContext otherCaller;
            if(caller == null) {
               if(context.callerAppContext() != null) {
                  break mismatch;
               }
            } else {
               otherCaller = context.callerAppContext();
               if(!caller.equals(otherCaller)) {
                  break mismatch;
               }
            }

            // Reached only when the callers matched; the targets are then compared with the same
            // null-aware rule.
            TargetAppContext target = this.targetContext;
            if(target == null) {
               if(context.targetAppContext() == null) {
                  return true;
               }
            } else {
               TargetAppContext otherTarget = context.targetAppContext();
               boolean matches = target.equals(otherTarget);
               boolean result = false;
               if(matches) {
                  result = true;
               }

               return result;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      CallerAppContext caller = this.callerContext;
      int callerHash;
      if(caller == null) {
         callerHash = 0;
      } else {
         callerHash = caller.hashCode();
      }

      TargetAppContext target = this.targetContext;
      int targetHash;
      if(target == null) {
         targetHash = 0;
      } else {
         targetHash = target.hashCode();
      }

      // Mixes both hashes with the multiplier 1000003, letting int overflow wrap. For example,
      // with both fields null the result is (0 ^ 1000003) * 1000003 ^ 0.
      return (callerHash ^ 1000003) * 1000003 ^ targetHash;
   }

   @Override
   public final TargetAppContext targetAppContext() {
      return this.targetContext;
   }

   @Override
   public final String toString() {
      CallerAppContext callerContext = this.callerContext;
      TargetAppContext targetContext = this.targetContext;
      StringBuilder builder = new StringBuilder();
      builder.append("DeepLinkContext{callerAppContext=");
      builder.append(callerContext);
      builder.append(", targetAppContext=");
      builder.append(targetContext);
      builder.append("}");
      return builder.toString();
   }
}
