package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByPincodeResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByPincodeRequest;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Address search by pincode for the contact screens (PincodeSearchHelper's dialog); the result or
 * the error message goes straight to the helper.
 */
public final class AddressSearchPresenter extends BasePresenter {

    /** The pincode search as the contact models read it (the hostess form's twin is PvLeadApi2). */
    interface AddressApi {
        @POST("/api/pv/get/address-by-pincode/")
        @Headers({"Content-Type: application/json"})
        Call<AddressByPincodeResponse> searchAddressByPincode(@HeaderMap HashMap<String, String> headers, @Body SearchAddressByPincodeRequest request);
    }

    public final void searchAddressByPincode(Context context, SearchAddressByPincodeRequest request, PincodeSearchHelper listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        AppLogger.INSTANCE.info(request.toString());
        retrofit.create(AddressApi.class).searchAddressByPincode(AppConfig.INSTANCE.getHeaders(), request)
                .enqueue(new MissedActivityCallback(new ApiCallback<AddressByPincodeResponse, ApiError>() {
                    @Override
                    public void handleSuccess(AddressByPincodeResponse responseData) {
                        AppLogger.INSTANCE.info("response: " + responseData);
                        listener.onSearchResponse(responseData);
                    }

                    @Override
                    public void handleError(ApiError failureData) {
                        // An empty detail falls back to the message, as the other address searches do.
                        listener.onError(failureData.getDetail().length() == 0 ? String.valueOf(failureData.getMsg()) : failureData.getDetail());
                    }
                }));
    }
}
