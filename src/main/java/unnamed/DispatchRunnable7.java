/*
 * Runs one of several deferred actions chosen by kind, with its three inputs stored as untyped
 * fields and cast back in run. Kind 0 forwards a format change, 1 posts a wrapped runnable to an
 * executor, 2 reports a DRM session error, 3 logs a performance event, 4 starts queued work, and
 * any other kind fills a parameter map.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DispatchRunnable7 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable7(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DispatchHolder2 dispatchHolder2 = (DispatchHolder2) this.first;
                Format4 format4 = (Format4) this.second;
                DecoderReuseInfo reuseInfo = (DecoderReuseInfo) this.third;
                FormatListener listener = (FormatListener) dispatchHolder2.primary;
                int sdkInt = EmptyPayload.sdkInt;
                listener.onInputFormatChanged(format4, reuseInfo);
                return;
            case 1:
                ExecutorHolder executorHolder = (ExecutorHolder) this.first;
                Runnable runnable = (Runnable) this.second;
                TaggedDelegate2 taggedDelegate2 = (TaggedDelegate2) this.third;
                // The runnable is not run here; it is wrapped with taggedDelegate2 in a kind-7
                // DispatchRunnable and handed to the holder's executor.
                executorHolder.executor.execute(new DispatchRunnable(7, runnable, taggedDelegate2));
                return;
            case 2:
                DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.first;
                ((DrmEventListener) this.second).onDrmSessionManagerError(drmEventDispatcher.windowIndex, drmEventDispatcher.mediaPeriodId, (Exception) this.third);
                return;
            case 3:
                AdSlotHolder adSlotHolder = (AdSlotHolder) this.first;
                PerfEvent perfEvent = (PerfEvent) this.second;
                ProcessState processState = (ProcessState) this.third;
                PerfMetricBuilder metricBuilder = PerfMetric.newBuilder();
                // copyOnWrite must come before the direct write to the builder's instance, so the
                // change lands on the builder's own message copy.
                metricBuilder.copyOnWrite();
                ((PerfMetric) metricBuilder.instance).setEvent(perfEvent);
                adSlotHolder.syncLog(metricBuilder, processState);
                return;
            case 4: {
                AppDataManager appDataManager = (AppDataManager) this.first;
                StartToken startToken = (StartToken) this.second;
                ConnectionHelper connectionHelper = (ConnectionHelper) this.third;
                WorkProcessor processor = (WorkProcessor) appDataManager.target;
                WorkId id = startToken.id;
                String workSpecId = id.workSpecId;
                ArrayList tags = new ArrayList<>();
                WorkStore workStore = processor.workStore;
                // Starts as 1 and is cleared to 0 when no worker exists for workSpecId.
                int alreadyRunning = 1;
                // The same tags list goes to the lookup task and, later, to the wrapper builder.
                ProcessorTask lookupTask = new ProcessorTask(1, processor, tags, workSpecId);
                // The WorkSpec is fetched inside a store transaction; null means there is no spec
                // for this id, and the start is reported as failed.
                WorkSpecEntry workSpec = (WorkSpecEntry) workStore.runInTransaction(new CallableAdapter(17, lookupTask));
                if (workSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
                    processor.reportFailedStart(id);
                } else {
                    Object lock;
                    lock = processor.lock;
                    synchronized (lock) {
                        synchronized (processor.lock) {
                            if (processor.findWorker(workSpecId) == null) {
                                alreadyRunning = 0;
                            }
                        }
                        // A worker already exists. A token with the same generation joins its
                        // token set as a duplicate request, and a different generation is
                        // rejected. This expects a non-empty token set for any workSpecId with a
                        // worker; the launch path below stores both together.
                        if (alreadyRunning != 0) {
                            Set tokens = (Set) processor.workTokens.get(workSpecId);
                            if (((StartToken) tokens.iterator().next()).id.generation == id.generation) {
                                tokens.add(startToken);
                                WorkLogger.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing");
                            } else {
                                processor.reportFailedStart(id);
                            }
                            return;
                        }
                        // The stored spec's generation must match the requested one; on a mismatch
                        // in either direction the start fails instead of running another version.
                        if (workSpec.generation != id.generation) {
                            processor.reportFailedStart(id);
                            return;
                        }
                        WorkerWrapperBuilder builder = new WorkerWrapperBuilder(processor.context, processor.configuration, processor.taskExecutor, processor, processor.workStore, workSpec, tags);
                        if (connectionHelper != null) {
                            builder.runtimeExtras = connectionHelper;
                        }
                        WorkRunner runner = new WorkRunner(builder);
                        WorkDispatcher dispatcher = (WorkDispatcher) runner.executorHolder.dispatcher;
                        JobElement job = Jobs.create();
                        // The worker runs as a future on the runner's dispatcher combined with a
                        // fresh job, and completionTask is attached on the main-thread executor so
                        // completion is handled there.
                        FutureHandle handle = Fp.launchFuture(ContextOps.plus(dispatcher, job), new WorkerLaunchBlock(runner, null, 3));
                        CompletionTask completionTask = new CompletionTask(3, processor, handle, runner);
                        SerialExecutor mainExecutor = (SerialExecutor) processor.taskExecutor.mainThreadExecutor;
                        handle.future.addListener(completionTask, mainExecutor);
                        // Runner and token set are registered while the lock is still held, so a
                        // concurrent start for the same id sees them in the check above.
                        processor.enqueuedWorkers.put(workSpecId, runner);
                        HashSet newTokens = new HashSet<>();
                        newTokens.add(startToken);
                        processor.workTokens.put(workSpecId, newTokens);
                    }
                    // Reached only after a new worker was launched; every other branch returns
                    // earlier.
                    WorkLogger.get().debug(WorkProcessor.TAG,
                            new StringBuilder(WorkProcessor.class.getSimpleName()).append(": processing ").append(id)
                            .toString());
                }
                return;
            }
            default: {
                ads_mobile_sdk.el3 paramSource = (ads_mobile_sdk.el3) this.first;
                HashMap params = (HashMap) this.second;
                Context context = (Context) this.third;
                // Each contributor in paramSource.g adds entries to a fresh map, which is merged
                // into params before paramSource.a runs.
                ads_mobile_sdk.cr3 contributors = paramSource.g;
                HashMap collected = new HashMap<>();
                for (ParamContributor contributor : (Set<ParamContributor>) contributors.a) {
                    contributor.contribute(collected);
                }
                params.putAll(collected);
                paramSource.a(params);
                // These two puts come last, so they overwrite any "f" or "ctx" entry added by the
                // contributors or by paramSource.a.
                params.put("f", "q");
                params.put("ctx", context);
                return;
            }
        }
    }
}
