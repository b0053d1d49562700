/*
 * Routes the result of the create-activity request into the caller's ApiCallback. Network or
 * conversion failures come through onFailure and are mapped from the Throwable. An HTTP reply is
 * logged and counts as success only for status 200 or 201 with a non-null parsed body; any other
 * status, or an empty success body, is mapped from the Response and reported through onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateActivityCallback implements Callback<CreateUpdateActivityResponse> {
    public final ApiCallback<CreateUpdateActivityResponse, ApiError> callback;

    public CreateActivityCallback(ApiCallback<CreateUpdateActivityResponse, ApiError> apiCallback) {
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
        // The name string only labels the exception thrown when response is null.
        Intrinsics.checkNotNullParameter(response, "responseCreate");
        AppLogger.INSTANCE.log(response.toString());
        if (response.code() == 200  || response.code() == 201) {
        CreateUpdateActivityResponse body = response.body();
            // With an empty body the listener is told through onError.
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
