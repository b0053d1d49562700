package unnamed;

import android.net.Uri;

/**
 * URIs are cached per key under the class lock, so repeated calls return the same instance instead
 * of parsing again.
 */
public abstract class PhenotypeUris {
    public static final ClassKeyMap URI_CACHE = new ClassKeyMap();

    // The argument is not used; the URI is always built and cached for the measurement package.
    public static synchronized Uri getContentUri(String str) {
        BaseKeyMap cache = URI_CACHE;
        Uri uri = (Uri) cache.get("com.google.android.gms.measurement");
        if (uri == null) {
            String valueOf = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
            cache.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }
}
