/*
 * Adapts a Retrofit callback for the response that creates the vehicle to an ApiCallback listener.
 * Transport failures and unexpected status codes both become onError calls built by ErrorMapper.
 * An accepted reply passes its typed body to onSuccess.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateNtmlCallback implements Callback<CreateNtmlVehicleResponse> {

    public final ApiCallback listener;

    public CreateNtmlCallback(ApiCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CreateNtmlVehicleResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        {
            listener.onError(

                    ErrorMapper.INSTANCE.fromThrowable(t));

        }
    }

    @Override
    public void onResponse(Call<CreateNtmlVehicleResponse> call, Response<CreateNtmlVehicleResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        {
            // Only 201 counts as success, so a 200 reply is reported through onError like any
            // failure status.
            if (response.code() == 201) {
                {
                    Object body = response.body();
                    // A 201 reply without a body makes checkNotNull throw instead of calling the
                    // listener.
                    Intrinsics.checkNotNull(body);
                    CreateNtmlVehicleResponse typed = (CreateNtmlVehicleResponse) body;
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
