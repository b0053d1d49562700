/*
 * Adapts Retrofit's callback for the activity-actions request to the app's ApiCallback listener. A
 * transport failure arrives in onFailure and is turned into an ApiError by ErrorMapper. A received
 * response is logged, then passed to onSuccess only when the status is 200 or 201 and Retrofit
 * produced a non-null body; every other case goes to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActivityActionsCallback implements Callback<ActivityActionsResponse> {
    /**
     * Each Retrofit callback ends in exactly one call on this listener.
     */
    public final ApiCallback<ActivityActionsResponse, ApiError> callback;

    public ActivityActionsCallback(ApiCallback<ActivityActionsResponse, ApiError> activityActionResponseListner) {
        this.callback = activityActionResponseListner;
    }

    @Override
    public  void  onFailure (Call<ActivityActionsResponse> call, Throwable th){
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.callback.onError(ErrorMapper.INSTANCE.mapThrowable(th));
    }

    @Override
    public  void  onResponse (Call<ActivityActionsResponse> call, Response<ActivityActionsResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppLogger.INSTANCE.log(response.toString());
        // A 404, for example, skips this branch and goes straight to mapResponse below.
        if (response.code() == 200  || response.code() == 201) {
            ActivityActionsResponse body = response.body();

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
