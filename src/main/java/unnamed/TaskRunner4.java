package unnamed;


import java.util.concurrent.ThreadPoolExecutor;

/**
 * runnable whose body is picked by label; each case casts field, isBold and expand to different
 * types, so arguments must match the label
 */
public final class TaskRunner4 implements Runnable {
   // selects which of the task bodies in run() is executed
   public final int label;
   public final Object field;
   public final Object isBold;
   public final Object expand;

   public TaskRunner4(int label, Object field, Object isBold, Object expand) {
      this.label = label;
      this.field = field;
      this.isBold = isBold;
      this.expand = expand;
   }

   @Override
   public final void run() {
      switch(this.label) {
      case 1: {
         TaskExecutor taskExecutor = (TaskExecutor)this.field;
         Runnable runnable = (Runnable)this.isBold;
         PendingTask pendingTask = (PendingTask)this.expand;
         // the runnable and pending task are wrapped in SwitchRunnable3 with label 9 and handed to
         // the executor
         taskExecutor.executor.execute(new SwitchRunnable3(9, runnable, pendingTask));
         return;
      }
      case 2: {
         EmojiCompatInitializer initializer = (EmojiCompatInitializer)this.field;
         ViewTypeUtils loaderCallback = (ViewTypeUtils)this.isBold;
         ThreadPoolExecutor executor = (ThreadPoolExecutor)this.expand;
         try {
            AsyncTaskBase2 provider = BaseParser.findFontProvider(initializer.context);
            // throwing here lands in the catch below, so a missing provider is reported like any
            // other failure
            if (provider == null) {
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            InitState state = (InitState)(LoaderCallback)provider.callback;
            // the executor is stored under the state's lock before load starts
            synchronized (state.lock) {
               state.executor = executor;
            }
            ((LoaderCallback)provider.callback).load(new InitCallback(loaderCallback, executor));
         } catch (Throwable e) {
            // any failure is reported to the callback and the executor is shut down, so it accepts
            // no further tasks
            loaderCallback.reportFailure(e);
            executor.shutdown();
         }
         return;
      }
      }
   }
}
