/*
 * Glide model loader that turns a GlideUrl into LoadData fetched by an HttpUrlFetcher. Loaders
 * built by one Factory share its ModelCache, which hands back the first equal GlideUrl seen, so
 * repeated URLs reuse one instance. The fetch timeout comes from the request Options and defaults
 * to 2500 through TIMEOUT_OPTION.
 */
package unnamed;

public class HttpUrlLoader implements ModelLoader {
    public static final Option<Integer> TIMEOUT_OPTION = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache cache;

    public HttpUrlLoader(ModelCache cache2) {
        this.cache = cache2;
    }

    @Override
    public boolean handles(Object o) {
        return isCacheable((GlideUrl)o);
    }

    public boolean isCacheable(GlideUrl model) {
        return true;
    }

    public LoadData buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        if (this.cache != null) {
            // Width and height are ignored; the cache key is always the model with 0, 0.
            GlideUrl result = (GlideUrl) this.cache.get(model, 0, 0);
            if (result == null) {
                this.cache.put(model, 0, 0, model);
            } else {
                url = result;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT_OPTION);
        return new LoadData(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public LoadData buildLoadData(Object o, int i, int i2, Options options) {
        return buildLoadData((GlideUrl) o, i, i2, options);
    }

    public static class Factory implements ModelLoaderFactory {
        public final ModelCache cache = new ModelCache(500L);

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(this.cache);
        }
    }
}
