package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.CAAssignList;

public final class CaListFetcher {

    public final void fetchCaList(Context context, ApiCallback<CAAssignList, String> listener) {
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
