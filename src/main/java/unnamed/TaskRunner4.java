package unnamed;

import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;

import java.util.List;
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
      case 0:
         ApsAsyncUtil.a((ApsAsyncUtil.ApsExecutionListener)this.field, (ApsResult)this.isBold, this.expand);
         return;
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
      // default case: outcome.value receives shouldRetry or the result of applyStopReason,
      // depending on the result type
      default: {
         WorkerResult result = (WorkerResult)this.field;
         BooleanRef outcome = (BooleanRef)this.isBold;
         WorkRunnable workRunnable = (WorkRunnable)this.expand;
         boolean isSuccess = result instanceof SuccessResult;
         boolean shouldRetry = false;
         if (isSuccess) {
            WorkerOutput output = ((SuccessResult)result).output;
            WorkSpecDao workSpecDao = workRunnable.workSpecDao;
            String workSpecId = workRunnable.workSpecId;
            // state is read before the transaction below runs, so the branches act on that earlier
            // state
            WorkSpecState state = workSpecDao.getState(workSpecId);
            AppDatabase database = workSpecDao.database;
            SharedUtils.runTransactionScope(workRunnable.workDatabase.getTransactionHelper().database, false, true, new SchemaCallback(workSpecId, 6));
            // a null state leaves shouldRetry false
            if (state != null) {
               if (state == WorkSpecState.RUNNING) {
                  WorkState workState = workRunnable.workState;
                  String workName = workRunnable.workName;
                  if (output instanceof SuccessOutput) {
                     String tag = FutureAwaitKt.TAG;
                     Logger2.getInstance().info(tag, "Worker result SUCCESS for ".concat(workName));
                     // a stopped worker is rescheduled even on success, and its state is not set
                     // to SUCCEEDED
                     if (workState.isStopped()) {
                        workRunnable.reschedule();
                     } else {
                        workSpecDao.setState(WorkSpecState.SUCCEEDED, workSpecId);
                        WorkData outputData = ((SuccessOutput)output).outputData;
                        SharedUtils.runTransactionScope(database, false, true, new ResultHandler2(9, outputData, workSpecId));
                        // one timestamp is shared by every dependent enqueued in this pass
                        long currentTimeMillis = System.currentTimeMillis();
                        DependencyDao dependencyDao = workRunnable.dependencyDao;
                        // unblock dependents whose prerequisites have all completed
                        for (String dependentId : (List<String>)dependencyDao.fetchList(workSpecId)) {
                           // only BLOCKED dependents for which the WorkSpecDbAction check returns
                           // true are moved to ENQUEUED
                           if (workSpecDao.getState(dependentId) == WorkSpecState.BLOCKED
                                 && (Boolean)SharedUtils.runTransactionScope(dependencyDao.source, true, false, new WorkSpecDbAction(dependentId, 0))) {
                              String enqueueTag = FutureAwaitKt.TAG;
                              Logger2.getInstance().info(enqueueTag, "Setting status to enqueued for ".concat(dependentId));
                              workSpecDao.setState(WorkSpecState.ENQUEUED, dependentId);
                              SharedUtils.runTransactionScope(database, false, true, new EnqueueTimeUpdater(currentTimeMillis, dependentId));
                              // enqueuedIds collects every dependent moved to ENQUEUED in this
                              // pass
                              workRunnable.enqueuedIds.add(dependentId);
                           }
                        }
                     }
                  } else if (!(output instanceof RetryOutput)) {
                     String tag = FutureAwaitKt.TAG;
                     Logger2.getInstance().info(tag, "Worker result FAILURE for ".concat(workName));
                     if (workState.isStopped()) {
                        workRunnable.reschedule();
                     } else {
                        workRunnable.handleFailure(output);
                     }
                  } else {
                     String tag = FutureAwaitKt.TAG;
                     Logger2.getInstance().info(tag, "Worker result RETRY for ".concat(workName));
                     // RETRY pairs stop reason -256 with a retry, the same code used for an
                     // enabled BooleanWrapper
                     workRunnable.setStopReason(-256);
                     shouldRetry = true;
                  }
               } else if (!state.isFinished()) {
                  workRunnable.setStopReason(-512);
                  shouldRetry = true;
               }
            }

            outcome.value = shouldRetry;
         } else if (result instanceof DefaultAdapterFactory) {
            workRunnable.setResult(new RescheduleResult());
            outcome.value = false;
         } else if (result instanceof ResultCode2) {
            outcome.value = workRunnable.applyStopReason(((ResultCode2)result).code);
         } else if (result instanceof BooleanWrapper) {
            // enabled retries with -256; disabled sets a RescheduleResult and leaves outcome false
            if (((BooleanWrapper)result).enabled) {
               shouldRetry = workRunnable.applyStopReason(-256);
            } else {
               workRunnable.setResult(new RescheduleResult());
            }

            outcome.value = shouldRetry;
         } else {
            // result types not handled above reach Assertions.fail()
            Assertions.fail();
         }
         return;
      }
      }
   }
}
