package unnamed;

/**
 * Holds the id FileDownloader gave a download, so its listener can look the download up.
 */
public final class DownloadToken {
    private long downloadId;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }
}
