/*
 * Keeps a map of tagged objects that are closed together. close2 marks the map closed, closes each
 * stored value that implements Closeable, then calls the onCleared hook. setTagIfAbsent keeps the
 * first value stored under a key, and closes it at once if the map is already closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class CloseableTagMap {

    public final Map mBackingMap = new HashMap();

    public volatile boolean mClosed = false;

    /**
     * Values that are not Closeable are ignored; an IOException from close is rethrown wrapped in
     * a RuntimeException.
     */
    public static void closeQuietly(Object input) {
        if (input instanceof Closeable) {
            try {
                ((Closeable) input).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void close2() {
        // Set before the values are closed, so a value that setTagIfAbsent stores after this point
        // is closed by that call itself.
        mClosed = true;
        if (mBackingMap != null) {
            synchronized (mBackingMap) {
                for (Object value : mBackingMap.values()) {
                    closeQuietly(value);
                }
            }
        }
        onCleared();
    }

    public void onCleared() {
    }

    public Object getTagIfExists(String key) {
        Object result;
        if (mBackingMap == null) {
            return null;
        }
        synchronized (mBackingMap) {
            result = mBackingMap.get(key);
        }
        return result;
    }

    public Object setTagIfAbsent(String key, Object newValue) {
        Object previous;
        synchronized (mBackingMap) {
            previous = mBackingMap.get(key);
            if (previous == null) {
                mBackingMap.put(key, newValue);
            }
        }

        Object result = previous == null ? newValue : previous;
        if (mClosed) {
            closeQuietly(result);
        }
        return result;
    }
}
