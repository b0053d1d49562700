/*
 * Decoder for android.resource URIs. handles() accepts only that scheme, and decode() asks the
 * model loader for a drawable and turns it into a bitmap resource through the bitmap pool at the
 * requested width and height.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ResourceUriLoader implements ResourceDecoder {
  public final BitmapPool bitmapPool;
  public final UriModelLoader modelLoader;

  public ResourceUriLoader(UriModelLoader uriModelLoader, BitmapPool bitmapPool) {
    this.modelLoader = uriModelLoader;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource decode(Object data, int width, int height, DecodeOptions options) {
    // The data must be a Uri; any other type fails the cast.
    return loadResourceUri((Uri) data, width, height, options);
  }

  @Override
  public boolean handles(Object source, DecodeOptions options) {
    return isResourceUri((Uri) source, options);
  }

  public Resource loadResourceUri(Uri uri, int width, int height, DecodeOptions options) {
    Resource resource = modelLoader.loadDrawable(uri, width, height, options);
    // A null from the model loader is passed on as null instead of attempting a conversion.
    if (resource == null) {
      return null;
    }

    Drawable drawable = (Drawable) resource.get();
    return DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
  }

  public boolean isResourceUri(Uri uri, DecodeOptions options) {
    // Compares only the scheme, so any android.resource URI is accepted, and the options are not
    // consulted.
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme());
  }
}
