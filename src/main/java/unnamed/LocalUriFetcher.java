/*
 * Base for fetchers that read a content Uri through a ContentResolver; subclasses supply
 * openResource and close. loadData opens the resource and passes it to the callback, and cleanup
 * later closes it. The field data carries the opened object from loadData to cleanup, so cleanup
 * has nothing to close unless loadData succeeded first.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher implements ResourceFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public Object data;

    public abstract Object openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close(Object data) throws IOException;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(LoadPriority priority, ResourceFetcher.Callback callback) {
        try {
            // Only FileNotFoundException is caught below; any other exception thrown by
            // openResource leaves loadData with no callback invoked.
            data = openResource(uri, contentResolver);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }

            // A missing resource is reported through onLoadFailed, whether or not debug logging is
            // enabled.
            callback.onLoadFailed(e);
        }

    }

    @Override
    public void cleanup() {
        Object data = this.data;
        if (data != null) {
            try {
                // An IOException on close is ignored, and data keeps its reference after closing.
                close(data);
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Empty: loadData completes its work before returning.
     */
    @Override
    public void cancel() {
    }

    @Override
    public DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }
}
