/*
 * Model loader for media-store Uris that serves only thumbnail-sized requests. handles checks the
 * Uri; buildLoadData checks the size and the REQUEST_SIZE option, then pairs a UriFetcher with the
 * result of MediaStoreHelper.getThumbnail. Factory builds a new loader from its stored context on
 * each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class MediaStoreThumbnailLoader implements ModelLoader {
    public final Context appContext;

    public MediaStoreThumbnailLoader(Context context) {
        // Keeps the application context rather than the caller's, so the loader does not hold a
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    public boolean isSupportedUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public boolean handles(Object model) {
        // Casts without checking, so any model that is not a Uri throws ClassCastException.
        return this.isSupportedUri((Uri) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadDataInternal((Uri) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadDataInternal(Uri model, int width, int height, Options options) {
        // Only thumbnail-sized requests are handled.
        if (!MediaStoreUtil.isThumbnailSize(width, height)
                || !isThumbnailRequest(options)) {
            // Null tells the caller this loader declines the request.
            return null;
        }

        return new ModelLoader.LoadData(new UriFetcher(model),
                MediaStoreHelper.getThumbnail(appContext, model));
    }

    private boolean isThumbnailRequest(Options options) {
        final Long size = (Long) options.get(ThumbnailOptionKeys.REQUEST_SIZE);
        // A missing option is not a thumbnail request; the null check must come first because
        // comparing the Long with -1L unboxes it.
        return size != null && size == -1L;
    }

    public static class Factory implements DataTransformer {
        public final Context appContext;

        public Factory(Context appContext) {
            this.appContext = appContext;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreThumbnailLoader(appContext);
        }
    }
}
