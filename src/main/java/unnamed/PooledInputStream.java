package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

/**
 * Buffered stream whose buffer comes from a BytePool, so it can be marked and reset (Glide's
 * RecyclableBufferedInputStream).
 */
public class PooledInputStream extends RecyclableBufferedInputStream {
    public PooledInputStream(InputStream in, BytePool pool) {
        super(in, pool);
    }
}
