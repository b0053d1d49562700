/*
 * Glide bitmap transformation that center-crops to the requested size. transform() delegates to
 * TransformationUtils.centerCrop. Every instance is equal, shares one hash code and writes the
 * same fixed bytes into the disk cache key, so cached results can be reused across instances.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {

  public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public Bitmap transform(
          BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CenterCropTransformation;
  }

  @Override
  public int hashCode() {
    return -599754482;
  }
}
