/*
 * Receives a download's lifecycle events keyed by id. The int-based report methods map the task
 * manager's states onto them. Ready and started both become onDownloadStarted, cancelled becomes
 * onDownloadPaused, and merging and finishing become the rebuild start and finish.
 */
package unnamed;

/**
 * Events of a FileDownloader download, each with the download's id.
 */
public interface DownloadListener {
    void onDownloadStarted(long id);

    void onDownloadPaused(long id);

    void onProgress(long id, double progress, long speed);

    void onConnectionLost(long id);

    void onDownloadRebuildStart(long id);

    void onDownloadRebuildFinished(long id);

    void onDownloadFinished(long id);

    void onDownloadCompleted(long id);

    // The task manager (DownloadTaskManager) reports its task states under these names.
    default void reportStarted(int id) {
        onDownloadStarted(id);
    }

    default void reportReady(int id) {
        onDownloadStarted(id);
    }

    default void reportCancelled(int id) {
        onDownloadPaused(id);
    }

    /**
     * The read value arrives as onProgress's speed argument.
     */
    default void reportProgress(int id, double progress, long read) {
        onProgress(id, progress, read);
    }

    default void reportMerging(int id) {
        onDownloadRebuildStart(id);
    }

    default void reportFinishing(int id) {
        onDownloadRebuildFinished(id);
    }

    /**
     * A finished task sends two events in this order: onDownloadFinished, then
     * onDownloadCompleted.
     */
    default void reportFinished(int id) {
        onDownloadFinished(id);
        onDownloadCompleted(id);
    }
}
