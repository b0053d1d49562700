/*
 * Starts an address lookup for a pincode and reports the result to a PincodeSearchDialog. Each
 * call creates a new CaListLoader, logs the request and passes it on with a SearchAddressCallback
 * that wraps the listener.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByPincodeRequest;

public final class AddressByPincodeSearcher extends BasePresenter {

    public final void searchAddress(Context context, SearchAddressByPincodeRequest searchPincodeRequestSearch, PincodeSearchDialog listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchPincodeRequestSearch, "searchPincodeRequestSearch");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CaListLoader loader = new CaListLoader(context);

        // Any exception thrown while logging or starting the request is discarded here, and
        // nothing from this method reports it to the listener.
        try {
            AppLogger.INSTANCE.log(searchPincodeRequestSearch.toString());
            loader.searchAddressByPincode(searchPincodeRequestSearch, new SearchAddressCallback(listener));
        } catch (Exception unused) {
        }
    }
}
