/*
 * Passes the result of the update-activity request to the caller's ApiCallback. A transport or
 * conversion failure is mapped from the Throwable. An HTTP reply counts as success only with
 * status 200 and a non-null body; every other status, 201 included, and any empty body is mapped
 * from the Response and reported through onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateActivityCallback implements Callback<CreateUpdateActivityResponse> {
    public final ApiCallback<CreateUpdateActivityResponse, ApiError> callback;

    public UpdateActivityCallback(ApiCallback<CreateUpdateActivityResponse, ApiError> apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public  void  onFailure (Call<CreateUpdateActivityResponse> call, Throwable th){
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.callback.onError(ErrorMapper.INSTANCE.mapThrowable(th));
    }

    @Override
    public  void  onResponse (Call<CreateUpdateActivityResponse> call, Response<CreateUpdateActivityResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "responseCreate");
        // Stricter than CreateActivityCallback, which also accepts 201, although both handle
        // CreateUpdateActivityResponse.
        if (response.code() == 200) {
            CreateUpdateActivityResponse  body = response.body();
            // With an empty body the listener is notified through onError.
            if (body != null) {
                this.callback.onSuccess(body);
            } else {
                this.callback.onError(ErrorMapper.INSTANCE.mapResponse(response));
            }
        } else {
            this.callback.onError(ErrorMapper.INSTANCE.mapResponse(response));
        }
    }
}
