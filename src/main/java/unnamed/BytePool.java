package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Pool of byte arrays that image header parsing borrows from (Glide's ArrayPool).
 */
public interface BytePool extends ArrayPool {
}
