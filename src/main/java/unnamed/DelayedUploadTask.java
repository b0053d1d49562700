/*
 * Deferred upload job: execute has the scheduler prepare the upload, logs a verbose message
 * through its service logger, then starts the scheduler's uploader.
 */
package unnamed;

public final class DelayedUploadTask extends DelayedRunnable {
    public final UploadScheduler scheduler;

    public DelayedUploadTask(UploadScheduler scheduler, ServiceContext context) {
        super(context);
        this.scheduler = scheduler;
    }

    @Override
    public final void execute() {
        scheduler.prepareUpload();
        scheduler.service.getLogger().verbose().log("Starting upload from DelayedRunnable");
        scheduler.uploader.upload();
    }
}
