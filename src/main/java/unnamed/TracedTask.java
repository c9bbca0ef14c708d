/*
 * Runs one piece of work inside an optional system trace section and reports the outcome twice.
 * The outcome is posted to the completer for the main thread and also passed directly to the
 * callback. On success both receive the shared AdCallback.SUCCESS value. Any Throwable goes to the
 * completer wrapped in a FailureResult and to onFailure unwrapped.
 */
package unnamed;

import android.os.Trace;

public final class TracedTask implements Runnable {
   public final Annotations lock;
   public final String sectionName;
   public final ResultSupplier work;
   public final MainThreadValue completer;
   public final TaskCallback callback;

   public TracedTask(Annotations lock, String sectionName, ResultSupplier work, MainThreadValue completer, TaskCallback callback) {
      this.lock = lock;
      this.sectionName = sectionName;
      this.work = work;
      this.completer = completer;
      this.callback = callback;
   }

   @Override
   public final void run() {
      String sectionNameCopy = this.sectionName;
      ResultSupplier workCopy = this.work;
      MainThreadValue completerCopy = this.completer;
      TaskCallback callbackCopy = this.callback;
      boolean enabled = RegistroUtils.isTraceEnabled();

      try {
         if (enabled) {
            // Trace section names are limited to 127 characters.
            if (sectionNameCopy.length() > 127) {
               sectionNameCopy = sectionNameCopy.substring(0, 127);
            }

            // A section is begun only when tracing is enabled, and the finally block ends it under
            // the same flag. This keeps begin and end paired even when reporting throws.
            Trace.beginSection(sectionNameCopy);
         }

         try {
            workCopy.invoke();
            IntRangeUtils intRange = AdCallback.SUCCESS;
            completerCopy.postToMainThread(intRange);
            callbackCopy.onSuccess(intRange);
         } catch (Throwable exception) {
            completerCopy.postToMainThread(new FailureResult(exception));
            callbackCopy.onFailure(exception);
         }
      } finally {
         if (enabled) {
            Trace.endSection();
         }

      }

   }
}
