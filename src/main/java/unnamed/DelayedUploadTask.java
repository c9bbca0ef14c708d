/*
 * A delayed task that, when run, makes sure the scheduler is started, logs the start, and has the
 * scheduler's uploader begin an upload.
 */
package unnamed;

public final class DelayedUploadTask extends BaseDelayedTask {

    public final UploadScheduler service;

    public DelayedUploadTask(UploadScheduler service, TaskHandler taskHandler) {
        super(taskHandler);
        this.service = service;
    }

    @Override
    public final void run() {
        UploadScheduler scheduler = this.service;
        scheduler.ensureStarted();
        scheduler.getLogger().info.log("Starting upload from DelayedRunnable");
        scheduler.uploader.startUpload();
    }
}
