/*
 * Starts a CA list load for a context, wrapping the caller's typed listener in CaListCallback so
 * that the result arrives as a CAAssignList or an error string.
 */
package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.CAAssignList;

import kotlin.jvm.internal.Intrinsics;

public final class CaListFetcher {

    public final void fetchCaList(Context context, ApiCallback<CAAssignList, String> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");

        CaListLoader caListLoader = new CaListLoader(context);
        try {
            caListLoader.load(new CaListCallback(listener));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
