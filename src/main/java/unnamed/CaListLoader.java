package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByPincodeRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The hostess's create-enquiry client (PvLeadApi2): the DSE list to assign from, customer
 * categories and types, PPL images, the address of a pincode, and the enquiry itself. Every call
 * is queued with the signed-in user's headers; its result reaches the given ApiCallback: status
 * 200 as success, anything else as an ApiError.
 */
public final class CaListLoader {

    public final Context context;
    public final PvLeadApi2 service;

    public CaListLoader(Context context) {
        this.context = context;
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient());
        this.service = retrofit != null ? retrofit.create(PvLeadApi2.class) : null;
    }

    /** The DSEs the hostess can assign an enquiry to. */
    public void load(ApiCallback listener) {
        enqueue(service.getDseList(AppConfig.INSTANCE.getAuthHeaders()), null, listener);
    }

    /** Customer categories. */
    public void fetchSourceOfContact(ApiCallback listener) {
        enqueue(service.getCustomerCategory(AppConfig.INSTANCE.getAuthHeaders()), null, listener);
    }

    /** Customer types. */
    public void fetchSourceOfContactList(ApiCallback listener) {
        enqueue(service.getCustomerType(AppConfig.INSTANCE.getAuthHeaders()), null, listener);
    }

    public void fetchPplImages(ApiCallback listener) {
        enqueue(service.getPplImages(AppConfig.INSTANCE.getAuthHeaders()), null, listener);
    }

    public void searchAddressByPincode(SearchAddressByPincodeRequest request, ApiCallback listener) {
        enqueue(service.getAddressByPincode(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    public void createEnquiry(SHCreateOptyRequest request, ApiCallback listener) {
        enqueue(service.createEnquiry(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    /** Logs the request and hands the call's body or its mapped error to the listener (the hostess data sources share it). */
    static <T> void enqueue(Call<T> call, Object request, ApiCallback listener) {
        if (request != null) {
            AppLogger.INSTANCE.log(new Gson().toJson(request));
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == 200 && response.body() != null) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
            }
        });
    }
}
