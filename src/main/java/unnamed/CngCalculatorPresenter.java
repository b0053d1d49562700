/*
 * Requests the CNG calculator's states, product lines and savings, and reports each to the
 * CngCalculatorCallback attached through BasePresenter. The three public methods differ only in
 * the call they build and in which callback method their Result hands the body to. The shared
 * enqueue does the rest. It reads the view when the reply arrives and passes a body on only for
 * status 200 with a non-null body. Otherwise it maps the response or throwable through ErrorMapper
 * into one message for onError.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.cng_calculator.CngCalculateRequest;
import com.peldera.pvleadmanagement.data.api.cng_calculator.CngCalculatorResponse;
import com.peldera.pvleadmanagement.data.api.cng_calculator.PPLResponse;
import com.peldera.pvleadmanagement.data.api.cng_calculator.StateResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the CNG calculator's states and product lines and asks for the savings; each result goes
 * to the attached CngCalculatorCallback, a failure as its message.
 */
public final class CngCalculatorPresenter extends BasePresenter<CngCalculatorCallback> {

    /**
     * A service is created with the current environment and key for every request.
     */
    private CngCalculatorApi api() {
        Retrofit retrofit = RetrofitClient.getRetrofit(ApiConfig.INSTANCE.getEnvironment(), ApiConfig.INSTANCE.getApiKey());
        return retrofit.create(CngCalculatorApi.class);
    }

    public final void stateList() {
        enqueue(api().stateList(AppConfig.INSTANCE.getHeaders()), new Result<StateResponse>() {
            @Override
            public void deliver(CngCalculatorCallback view, StateResponse body) {
                view.onStateLoaded(body);
            }
        });
    }

    public final void pplList() {
        enqueue(api().pplList(AppConfig.INSTANCE.getHeaders()), new Result<PPLResponse>() {
            @Override
            public void deliver(CngCalculatorCallback view, PPLResponse body) {
                view.onPplLoaded(body);
            }
        });
    }

    public final void calculateSaving(CngCalculateRequest request) {
        enqueue(api().calculateSaving(AppConfig.INSTANCE.getHeaders(), request), new Result<CngCalculatorResponse>() {
            @Override
            public void deliver(CngCalculatorCallback view, CngCalculatorResponse body) {
                view.onCalculatorLoaded(body);
            }
        });
    }

    /**
     * Each call supplies only its success step, while enqueue keeps the status and error handling
     * in one place.
     */
    private interface Result<T> {
        void deliver(CngCalculatorCallback view, T body);
    }

    private <T> void enqueue(Call<T> call, final Result<T> result) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A view detached before the reply arrives receives neither the result nor the
                // error.
                CngCalculatorCallback view = getView();
                if (view == null) {
                    return;
                }
                // Example: a 204, or a 200 with no body, goes to onError, not to deliver.
                if (response.code() == 200 && response.body() != null) {
                    result.deliver(view, response.body());
                } else {
                    view.onError(message(ErrorMapper.INSTANCE.mapResponse(response)));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                CngCalculatorCallback view = getView();
                if (view != null) {
                    view.onError(message(ErrorMapper.INSTANCE.mapThrowable(t)));
                }
            }
        });
    }

    /**
     * Prefers a non-empty detail and otherwise uses msg. A null msg becomes the text null through
     * String.valueOf.
     */
    private static String message(ApiError error) {
        return error.getDetail() == null || error.getDetail().length() == 0 ? String.valueOf(error.getMsg()) : error.getDetail();
    }
}
