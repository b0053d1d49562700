/*
 * Callers call setup first, then enqueue to register a file and get its id, then resume to start
 * or restart it. query returns the same ProgressRecord that the worker updates, and release stops
 * the pool once queued work has run. The records and urls maps are touched only under the instance
 * lock, while a running download writes its record's fields from a worker thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files into one folder on worker threads and reports each download's events to the
 * listener on the main thread. A download's state is its ProgressRecord's itemType: 1 ready,
 * 2 downloading, 3 paused (connection lost; resume starts it again), 4 finished.
 */
public class FileDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Long, ProgressRecord> records = new HashMap<>();
    private final Map<Long, String> urls = new HashMap<>();
    private ExecutorService executor;
    private DownloadListener listener;
    private String folder;
    private long lastId;

    public FileDownloader(Context context) {
    }

    public void setup(String folder, int parallelDownloads, DownloadListener listener) {
        this.folder = folder;
        this.listener = listener;
        // The pool size is at least one, so a count of 0 or below still gives a single worker;
        // without setup, executor is null when resume uses it.
        this.executor = Executors.newFixedThreadPool(Math.max(1, parallelDownloads));
    }

    /**
     * Registers a download of url saved as name plus the URL's extension; overwrite replaces a file
     * of that name. Returns the download's id.
     */
    public synchronized long enqueue(String name, String url, boolean overwrite, boolean priority) {
        // Ids start at 1 and grow by one; itemId keeps the id cast to int.
        long id = ++lastId;
        String path = String.valueOf(Uri.parse(url).getPath());
        int dot = path.lastIndexOf('.');
        ProgressRecord record = new ProgressRecord();
        record.itemId = (int) id;
        record.itemName = name;
        record.itemType = 1;
        // The extension is taken only when the last dot comes after the last slash: for
        // /files/report.pdf it is pdf and location becomes folder/name.pdf, while /v1.2/file gives
        // none.
        record.mimeType = dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
        record.location = folder + "/" + name + (record.mimeType.isEmpty() ? "" : "." + record.mimeType);
        record.priority = priority ? 1 : 0;
        if (overwrite) {
            new File(record.location).delete();
        }
        records.put(id, record);
        urls.put(id, url);
        return id;
    }

    public synchronized void resume(final long id) throws IOException {
        final ProgressRecord record = records.get(id);
        if (record == null) {
            throw new IOException("no download " + id);
        }
        record.itemType = 2;
        // The state is set to 2 under the lock before the task is queued, so query shows
        // downloading even while the task waits for a free worker.
        executor.execute(() -> download(id, record));
    }

    public synchronized ProgressRecord query(long id) {
        return records.get(id);
    }

    public void release() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    private void download(long id, ProgressRecord record) {
        post(() -> listener.onDownloadStarted(id));
        try {
            File file = new File(record.location);
            file.getParentFile().mkdirs();
            String url;
            synchronized (this) {
                url = urls.get(id);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Bytes already on disk are requested as a range. A 206 reply appends to them, while a
            // 200 sends the whole file again and it is rewritten from zero.
            if (file.length() > 0) {
                connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
            }
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                connection.disconnect();
                throw new IOException("HTTP " + code);
            }
            boolean append = code == 206;
            record.bytesDone = append ? file.length() : 0;
            // Example: 1000 bytes on disk and a 206 with content length 4000 give totalSize 5000,
            // so after 1500 more bytes percent is 50; when totalSize is not above zero, percent is
            // -1.
            record.totalSize = record.bytesDone + connection.getContentLengthLong();
            long started = System.currentTimeMillis();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    record.bytesDone += read;
                    double percent = record.totalSize > 0 ? record.bytesDone * 100.0 / record.totalSize : -1;
                    // Bytes per second since this run began, counting bytes already on disk; the
                    // max of 1 keeps the first millisecond from dividing by zero.
                    long speed = record.bytesDone * 1000 / Math.max(1, System.currentTimeMillis() - started);
                    record.percent = percent;
                    post(() -> listener.onProgress(id, percent, speed));
                }
            }
            record.itemType = 4;
            record.completed = true;
            post(() -> {
                listener.onDownloadFinished(id);
                listener.onDownloadCompleted(id);
            });
        } catch (IOException e) {
            // Any IOException, including a status other than 200 or 206, leaves the download
            // paused; a later resume retries with the bytes written so far.
            record.itemType = 3;
            post(() -> listener.onConnectionLost(id));
        }
    }

    private void post(Runnable event) {
        mainHandler.post(event);
    }
}
