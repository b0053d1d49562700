package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Map;

public final class UriParamResolver {

    public final Map paramsByUri;

    public UriParamResolver(Map map){

        paramsByUri = map;

    }

    // Looks up the value stored under id in the map registered for the uri.
    @Nullable
    public final String resolve( @Nullable Uri uri,  String code,  String action,  String id) {
        if (uri != null) {
            // Keys are uri.toString(), so URIs with equal strings share an entry.
            Map param = (Map) this.paramsByUri.get(uri.toString());

            // A null id is looked up under the key "null".
            return param == null ? null : (String) param.get(String.valueOf(id));
        } else {
            return null;
        }
    }


}
