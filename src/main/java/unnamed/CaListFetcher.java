package unnamed;

import android.content.Context;

public final class CaListFetcher {

    public final void fetchCaList(Context context, ApiClient listener) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(listener, "listener");

        CaListLoader caListLoader = new CaListLoader(context);
        // Exceptions from load are only printed and are not reported to listener.
        try {
            caListLoader.load(new CaListCallback(listener));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
