package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Key;

/**
 * Transforms a loaded resource to the given size; its key identifies it in the disk cache.
 */
public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
