package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

/**
 * Schedules a delayed upload as a platform JobScheduler job, and for short delays can also arm an
 * in-process helper task. scheduleUpload needs an initialized component on the worker thread. It
 * uses getEligibility to decide whether an upload may happen, skips when a job with the id from
 * getJobId is already pending, and otherwise builds and submits the job. A feature flag chooses
 * between two orderings of these steps: the flag-off path checks for a pending job before
 * eligibility, and the flag-on path checks eligibility first and arms the helper only when an
 * upload precondition holds.
 */
public final class ScionUploadScheduler extends ServiceComponent {

    /**
     * Created on first use by getHelper and reused afterwards.
     */
    public UploadTask helper;

    /**
     * May be null; getEligibility then returns 7, and both paths stop before scheduling.
     */
    public JobScheduler jobScheduler;

    public ScionUploadScheduler(MeasurementManager measurementManager) {
        super(measurementManager, 0);
    }

    /**
     * On first call, builds the helper from this component, the host manager and the value 2, then
     * returns that same instance on later calls.
     */
    public final ScheduledTask getHelper() {
        UploadTask helper = this.helper;
        if (helper == null) {
            MeasurementManager measurementManager = (MeasurementManager) this.host;
            helper = new UploadTask(this, measurementManager, 2);
            this.helper = helper;
        }
        return helper;
    }

    /**
     * The delay j is in milliseconds. The job may start after j and must run by 2j; for j = 5000,
     * the minimum latency is 5000 ms and the override deadline is 10000 ms.
     */
    public final void scheduleUpload(long j) {
        checkInitialized();
        checkOnWorkerThread();
        MeasurementManager measurementManager = (MeasurementManager) this.host;
        Context context = measurementManager.context;
        ServiceLogger logger = measurementManager.logger;
        // Flag off: the pending-job check comes before the eligibility check.
        if (!measurementManager.config.isFlagEnabled(null, EmptyFlagList.SGTM_UPLOAD_V2)) {
            JobScheduler jobScheduler = this.jobScheduler;
            // A null scheduler passes this test, but getEligibility then returns 7, so the method
            // returns at the next check.
            if (jobScheduler == null || jobScheduler.getPendingJob(getJobId()) == null) {
                int eligibility = getEligibility();
                if (eligibility != 2) {
                    MeasurementManager.checkComponent(logger);
                    logger.verbose.logValue(ProtoLists.describeEligibility(eligibility), "[sgtm] Not eligible for Scion upload");
                    return;
                }
                // The helper is armed only when the delayed-upload flag is on, the delay is below
                // the experiment threshold and the helper is not already scheduled. The job below
                // is scheduled either way.
                if (measurementManager.config.isFlagEnabled(null, EmptyFlagList.SGTM_DELAYED_UPLOAD) && j < ExperimentConfig.getUploadDelayThreshold() && !getHelper().isScheduled()) {
                    getHelper().schedule(j);
                }
                MeasurementManager.checkComponent(logger);
                logger.verbose.logValues("[sgtm] Scheduling Scion upload: delay millis, jobId", j, getJobId());
                PersistableBundle extras = new PersistableBundle();
                extras.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                JobScheduler scheduler = this.jobScheduler;
                // Eligibility 2 needs a non-null scheduler, so this check passes here.
                MediaUtil.checkNotNull(scheduler);
                // NETWORK_TYPE_ANY needs some connection; the extras carry the action string into
                // the job.
                int schedule = scheduler.schedule(new JobInfo.Builder(getJobId(),
                        new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService"))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setMinimumLatency(j)
                        .setOverrideDeadline(j + j)
                        .setExtras(extras)
                        .build());
                MeasurementManager.checkComponent(logger);
                logger.verbose.logValue(
                        schedule == JobScheduler.RESULT_SUCCESS ? "SUCCESS" : "FAILURE",
                        "[sgtm] Scion upload job scheduled with result");
                return;
            }
            // Reached only when a job with this id is already pending.
            MeasurementManager.checkComponent(logger);
            logger.verbose.log("[sgtm] There's an existing pending job, skip this schedule.");
            return;
        }
        checkInitialized();
        checkOnWorkerThread();
        // Flag on: eligibility is checked before anything else, including the helper.
        int eligibility2 = getEligibility();
        if (eligibility2 != 2) {
            MeasurementManager.checkComponent(logger);
            logger.verbose.logValue(ProtoLists.describeEligibility(eligibility2), "[sgtm] Not eligible for Scion upload");
            return;
        }
        // Short delays are additionally handled by the in-process helper.
        if (j < ExperimentConfig.getUploadDelayThreshold() && !getHelper().isScheduled()) {
            UploadPrecondition precondition = measurementManager.uploadPrecondition;
            MeasurementManager.checkComponent(precondition);
            // Unlike the flag-off path, arming the helper here also needs the upload precondition
            // to hold; the delayed-upload flag is not consulted.
            if (precondition.isMet()) {
                getHelper().schedule(j);
            }
        }
        JobScheduler jobScheduler2 = this.jobScheduler;
        // This pending-job check comes after the helper step, so the helper may already be armed
        // when an existing job causes this scheduling to be skipped.
        if (jobScheduler2 != null && jobScheduler2.getPendingJob(getJobId()) != null) {
            MeasurementManager.checkComponent(logger);
            logger.verbose.log("[sgtm] There's an existing pending job, skip this schedule.");
            return;
        }
        MeasurementManager.checkComponent(logger);
        logger.verbose.logValues("[sgtm] Scheduling Scion upload: delay millis, jobId", j, getJobId());
        PersistableBundle extras2 = new PersistableBundle();
        extras2.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
        JobScheduler jobScheduler3 = this.jobScheduler;
        MediaUtil.checkNotNull(jobScheduler3);
        int schedule2 = jobScheduler3.schedule(new JobInfo.Builder(getJobId(),
                new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService"))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(j)
                .setOverrideDeadline(j + j)
                .setExtras(extras2)
                .build());
        MeasurementManager.checkComponent(logger);
        logger.verbose.logValue(
                schedule2 == JobScheduler.RESULT_SUCCESS ? "SUCCESS" : "FAILURE",
                "[sgtm] Scion upload job scheduled with result");
    }

    /**
     * Hashes a fixed prefix plus the package name, so repeated calls in one app give the same id
     * and getPendingJob can find the job again.
     */
    public final int getJobId() {
        MeasurementManager measurementManager = (MeasurementManager) this.host;
        return ("measurement-client" + String.valueOf(measurementManager.context.getPackageName())).hashCode();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    // Returns 2 when the upload is eligible, otherwise a reason code.
    public final int getEligibility() {
        // The checks run in a fixed order, and the first one that fails sets the code: 7 for no
        // scheduler, 8 for the upload flag off or unset, 6 for an old service version, 3 for a
        // missing job service, and 5 when the upload status is not allowed.
        MeasurementManager measurementManager = (MeasurementManager) this.host;
        checkInitialized();
        checkOnWorkerThread();
        if (this.jobScheduler == null) {
            return 7;
        }
        Boolean uploadEnabled = measurementManager.config.getBooleanFlag("google_analytics_sgtm_upload_enabled");
        // An unset flag counts as disabled.
        if (!(uploadEnabled == null ? false : uploadEnabled)) {
            return 8;
        }
        // For example, serviceVersion 118999 gives 6 even if every later check would pass.
        if (measurementManager.getAppMetadata().serviceVersion < 119000) {
            return 6;
        }
        if (!ManifestUtils.hasJobService(measurementManager.context)) {
            return 3;
        }
        return !measurementManager.getUploadStatus().isAllowed() ? 5 : 2;
    }

}
