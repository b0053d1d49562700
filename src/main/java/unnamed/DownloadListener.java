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
}
