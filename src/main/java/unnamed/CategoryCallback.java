/*
 * Adapts a Retrofit callback for a vehicle category response to an ApiCallback listener. Retrofit
 * calls onFailure for transport errors and onResponse for any HTTP reply. Each path makes one
 * listener call: onSuccess with the typed body, or onError with an error built by ErrorMapper.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback implements Callback<VehicleCategoryResponse> {

    public final ApiCallback listener;

    public CategoryCallback(ApiCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onFailure(Call<VehicleCategoryResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        {
            listener.onError(

                    ErrorMapper.INSTANCE.fromThrowable(t));

        }
    }

    @Override
    public void onResponse(Call<VehicleCategoryResponse> call, Response<VehicleCategoryResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        {
            // Only status 200 counts as success; any other code, including other 2xx codes such as
            // 201 or 204, goes to onError through fromResponse.
            if (response.code() == 200) {
                {
                    Object body = response.body();
                    // A 200 reply with a null body makes checkNotNull throw, so the listener is
                    // not called for it.
                    Intrinsics.checkNotNull(body);
                    VehicleCategoryResponse typed = (VehicleCategoryResponse) body;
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
