/*
 * A value type for one execution with six final fields: a thread list, an exception, app exit
 * info, profiling manager info, a signal and a binary list. toString, equals and hashCode walk the
 * fields in the same order. The first four fields are handled as possibly null, while signal and
 * binaries are used directly.
 */
package unnamed;

import java.util.List;

public final class Execution extends AbstractExecution {
   public final List threads;
   public final ExceptionInfo exception;
   public final AppExitInfo appExitInfo;
   public final ProfilingManagerInfo profilingManagerInfo;
   public final Signal signal;
   public final List binaries;

   public Execution(List threads, ExceptionInfo exception, AppExitInfo appExitInfo, ProfilingManagerInfo profilingManagerInfo, Signal signal, List binaries) {
      this.threads = threads;
      this.exception = exception;
      this.appExitInfo = appExitInfo;
      this.profilingManagerInfo = profilingManagerInfo;
      this.signal = signal;
      this.binaries = binaries;
   }

   /**
    * Builds the text up to "binaries=", then hands the binaries list and the closing brace to
    * StringBuilders.finish.
    */
   public String toString() {
      return StringBuilders.finish(new StringBuilder("Execution{threads=").append(this.threads).append(", exception=").append(this.exception).append(", appExitInfo=").append(this.appExitInfo).append(", profilingManagerInfo=").append(this.profilingManagerInfo).append(", signal=").append(this.signal).append(", binaries="), this.binaries, "}");
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof AbstractExecution) {
            AbstractExecution other = (AbstractExecution)o;
            // Null-safe comparison: two nulls match, and null against non-null does not.
            // exception, appExitInfo and profilingManagerInfo follow the same pattern.
            if (this.threads == null) {
               if (((Execution)other).threads != null) {
                  return false;
               }
            } else if (!this.threads.equals(((Execution)other).threads)) {
               return false;
            }

            if (this.exception == null) {
               if (((Execution)other).exception != null) {
                  return false;
               }
            } else if (!this.exception.equals(((Execution)other).exception)) {
               return false;
            }

            if (this.appExitInfo == null) {
               if (((Execution)other).appExitInfo != null) {
                  return false;
               }
            } else if (!this.appExitInfo.equals(((Execution)other).appExitInfo)) {
               return false;
            }

            if (this.profilingManagerInfo == null) {
               if (((Execution)other).profilingManagerInfo != null) {
                  return false;
               }
            } else if (!this.profilingManagerInfo.equals(((Execution)other).profilingManagerInfo)) {
               return false;
            }

            // signal and binaries are compared with no null check, so this instance needs both
            // non-null for equals and hashCode to work.
            if (this.signal.equals(((Execution)other).signal) && this.binaries.equals(((Execution)other).binaries)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Each step computes h = 1000003 * h ^ fieldHash, with a null field adding 0. Since * binds
    * tighter than ^, the running value is multiplied first and then XORed. With threads null, the
    * first step gives 1000003 * 1 ^ 0 = 1000003. Later products wrap around in int arithmetic.
    */
   public int hashCode() {
      int h = 1;
      h = 1000003 * h ^ (this.threads == null ? 0 : this.threads.hashCode());
      h = 1000003 * h ^ (this.exception == null ? 0 : this.exception.hashCode());
      h = 1000003 * h ^ (this.appExitInfo == null ? 0 : this.appExitInfo.hashCode());
      h = 1000003 * h ^ (this.profilingManagerInfo == null ? 0 : this.profilingManagerInfo.hashCode());
      h = 1000003 * h ^ this.signal.hashCode();
      h = 1000003 * h ^ this.binaries.hashCode();
      return h;
   }
}
