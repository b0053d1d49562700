/*
 * Adapts a Retrofit callback for a vehicle search response to an ApiCallback listener. Network
 * failures and non-200 replies become onError calls through ErrorMapper. A 200 reply gives its
 * typed body to onSuccess, so the caller sees one listener call for each outcome.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchVehicleCallback implements Callback<SearchVehicleResponse> {

    public final ApiCallback listener;

    public SearchVehicleCallback(ApiCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onFailure(Call<SearchVehicleResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        {
            listener.onError(

                    ErrorMapper.INSTANCE.fromThrowable(t));

        }
    }

    @Override
    public void onResponse(Call<SearchVehicleResponse> call, Response<SearchVehicleResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        {
            // Only 200 counts as success; a 201 or 204 is reported through onError.
            if (response.code() == 200) {
                {
                    Object body = response.body();
                    // A 200 reply with a null body throws here instead of calling onSuccess.
                    Intrinsics.checkNotNull(body);
                    SearchVehicleResponse typed = (SearchVehicleResponse) body;
                    {
                        listener.onSuccess(typed);

                    }
                }
            } else {
                {
                    {
                        listener.onError(

                                ErrorMapper.INSTANCE.fromResponse(response));

                    }
                }
            }
        }
    }
}
