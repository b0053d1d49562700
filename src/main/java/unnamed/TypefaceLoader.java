/*
 * Loads typefaces for font queries and caches successful ones under the query key plus style.
 * fetchTypefaceAsync runs loadTypeface on an executor and merges concurrent requests for the same
 * key, so one fetch serves every waiting callback. fetchTypefaceSync runs the load on the calling
 * thread, or on the shared executor with a timeout. Each load yields a TypefaceResult whose code
 * is 0 on success and non-zero otherwise, derived from the provider's status and per-font codes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class TypefaceLoader {

    /**
     * Shared by all entry points; only successfully built typefaces are put in it.
     */
    public static final SizedCache typefaceCache = new SizedCache(16);

    /**
     * Used when fetchTypefaceAsync gets a null executor, and for every timed fetchTypefaceSync
     * call.
     */
    public static final ExecutorService fontExecutor =
            RequestRunner.createExecutor("fonts-androidx", 10, 10000);

    /**
     * Guards every read and write of pendingRequests.
     */
    public static final Object lock = new Object();

    /**
     * Maps a cache key to the consumers waiting on its in-flight async fetch; an entry exists only
     * from the first request until its result is handed out.
     */
    public static final CallbackMap
            pendingRequests = new CallbackMap();

    /**
     * Success is defined purely by resultCode 0. The typeface constructor always sets 0, and the
     * code constructor always leaves the typeface null.
     */
    public static final class TypefaceResult {
        public final Typeface typeface;
        public final int resultCode;

        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }

        public TypefaceResult(int resultCode) {
            typeface = null;
            this.resultCode = resultCode;
        }

        public boolean isSuccess() {
            return resultCode == 0;
        }
    }

    /**
     * E.g. a query key "abc" with style 1 gives "abc-1", so the same query in different styles is
     * cached separately.
     */
    public static String cacheKey(FontQuery request, int style) {
        return request.getKey() + "-" + style;
    }

    /**
     * Turns a provider result into a single code. Status 0 with no fonts gives 1, and status 0
     * where every font reports 0 gives 0. Otherwise the first non-zero font code decides: negative
     * codes become -3 and positive ones are kept, e.g. codes [0, 2, -1] give 2. Status 1 gives -2,
     * and any other status gives -3.
     */
    public static int resultCodeFor(FontLookup.Result result) {
        int fontFamilyResultCode = -3;
        if (result.getStatusCode() == 0) {
            FontLookup.FontEntry[] entries = result.getFonts();
            if (entries == null || entries.length == 0) {
                fontFamilyResultCode = 1;
            } else {
                fontFamilyResultCode = 0;
                for (FontLookup.FontEntry fontEntry : entries) {
                    int resultCode = fontEntry.getResultCode();
                    if (resultCode != 0) {
                        fontFamilyResultCode = resultCode < 0
                                ? -3
                                : resultCode;
                        break;
                    }
                }
            }
        } else if (result.getStatusCode() == 1) {
            fontFamilyResultCode = -2;
        }
        return fontFamilyResultCode;
    }

    public static TypefaceResult loadTypeface(String cacheKey, Context appContext, FontQuery request, int style) {
        // Checked again here because another fetch may have filled the cache after the caller's
        // own check.
        Typeface cachedTypeface = (Typeface) typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            return new TypefaceResult(cachedTypeface);
        }

        FontLookup.Result result;
        try {
            result = FontProviderHelper.fetchFonts(appContext, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a provider package that could not be found.
            return new TypefaceResult(-1);
        }
        int resultCodeFor = resultCodeFor(result);
        if (resultCodeFor != 0) {
            return new TypefaceResult(resultCodeFor);
        }
        // Runs only when every font reported success; a null typeface from the factory becomes -3
        // and is not cached.
        Typeface typeface = TypefaceFactory.createFromFonts(appContext, null,
                result.getFonts(), style);
        if (typeface != null) {
            typefaceCache.put(cacheKey, typeface);
            return new TypefaceResult(typeface);
        }
        return new TypefaceResult(-3);
    }

    /**
     * On a cache hit, it calls the callback at once on the calling thread and returns the cached
     * typeface. Otherwise it returns null, and the callback fires later with the loaded result.
     */
    public static Typeface fetchTypefaceAsync(Context context,
            FontQuery request, int style,
            Executor executor, TypefaceCallback callback) {
        String id = cacheKey(request, style);
        Typeface cachedTypeface = (Typeface) typefaceCache.get(id);
        if (cachedTypeface != null) {
            callback.deliverResult(new TypefaceResult(cachedTypeface));
            return cachedTypeface;
        }
        ResultConsumer<TypefaceResult> reply = new ResultConsumer<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                callback.deliverResult(typefaceResult);
            }
        };
        synchronized (lock) {
            // a request for the same key is already running; just wait for its result
            ArrayList<ResultConsumer<TypefaceResult>> list =
                    (ArrayList<ResultConsumer<TypefaceResult>>) pendingRequests.get(id);
            if (list != null) {
                list.add(reply);
                return null;
            }
            // The first requester for a key registers the list and goes on to start the fetch;
            // later requesters only append above.
            list = new ArrayList<>();
            list.add(reply);
            pendingRequests.put(id, list);
        }
        Callable<TypefaceResult> fetcher = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                return loadTypeface(id, context, request, style);
            }
        };
        // Takes the waiting list and removes its entry under the lock, then calls the consumers
        // outside the lock. A callback that requests the same key again therefore starts a new
        // fetch instead of joining a finished one.
        ResultConsumer<TypefaceResult> reply2 =
                new ResultConsumer<TypefaceResult>() {
                    @Override
                    public void accept(TypefaceResult typefaceResult) {
                        ArrayList<ResultConsumer<TypefaceResult>> callbacks;
                        synchronized (lock) {
                            callbacks = (ArrayList<ResultConsumer<TypefaceResult>>) pendingRequests.get(id);
                            // No entry means the waiters were already served, so nothing is
                            // delivered twice.
                            if (callbacks == null) {
                                return;
                            }
                            pendingRequests.remove(id);
                        }
                        for (int i = 0; i < callbacks.size(); i++) {
                            callbacks.get(i).accept(typefaceResult);
                        }
                    }
                };
        Executor executor2 =
                executor == null ? fontExecutor : executor;
        RequestRunner.execute(executor2, fetcher, reply2);
        return null;
    }

    /**
     * A cache hit is delivered at once. A timeout of -1 loads on the calling thread with no limit;
     * any other value submits the load to fontExecutor and waits up to timeoutInMillis. This path
     * never consults pendingRequests, so it does not join an async fetch in progress.
     */
    public static Typeface fetchTypefaceSync(Context context, FontQuery request, TypefaceCallback callback, int style, int timeoutInMillis) {
        String id = cacheKey(request, style);
        Typeface cachedTypeface = (Typeface) typefaceCache.get(id);
        if (cachedTypeface != null) {
            callback.deliverResult(new TypefaceResult(cachedTypeface));
            return cachedTypeface;
        }
        if (timeoutInMillis == -1) {
            TypefaceResult typefaceResult = loadTypeface(id, context, request, style);
            callback.deliverResult(typefaceResult);
            return typefaceResult.typeface;
        }

        Callable<TypefaceResult> fetcher = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                return loadTypeface(id, context, request, style);
            }
        };
        try {
            TypefaceResult typefaceResult = (TypefaceResult) RequestRunner.submitAndWait(fontExecutor,
                    fetcher, timeoutInMillis);
            callback.deliverResult(typefaceResult);
            return typefaceResult.typeface;
        } catch (InterruptedException e) {
            // An interrupted wait is reported as code -3 with a null typeface.
            callback.deliverResult(new TypefaceResult(-3));
            return null;
        }
    }
}
