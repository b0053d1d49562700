/*
 * Wraps the address-lookup endpoints of TalukaApi in callback-style methods. The constructor
 * builds the Retrofit proxy once from the shared ApiConfig base URL and timeout. Each call method
 * attaches the AppConfig headers, queues the request asynchronously and sends the outcome to the
 * caller's ApiCallback. A status 200 goes to onSuccess with the parsed body, other statuses go
 * through ErrorMapper.fromResponse, and transport failures go through ErrorMapper.fromThrowable.
 * The taluka, state, district and city-by-district calls also report an empty list as an error,
 * while the tehsil and pincode calls pass any 200 body through.
 */
package com.peldera.pvleadmanagement.data.api.addressdata;

import android.content.Context;

import com.peldera.pvleadmanagement.R;
import com.peldera.restapicommunicator.models.ApiError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiCallback;
import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.ErrorMapper;
import unnamed.RetrofitClient;

public final class TalukaAPIService {
    @NotNull
    private final Context context;
    /**
     * Holds the proxy built from TalukaApi, or null when RetrofitClient returns no Retrofit
     * instance for the configured base URL and timeout.
     */
    @Nullable
    private final TalukaApi talukApiInterface;

    public TalukaAPIService(@NotNull Context context) {

        this.context = context;
        // The same base URL and timeout serve every endpoint, and the proxy is created once here
        // and reused by every call method.
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getTimeout());
        talukApiInterface = retrofit != null ? retrofit.create(TalukaApi.class) : null;
    }

    @NotNull
    public final Context getContext() {

        return this.context;
    }

    @Nullable
    public final TalukaApi getTalukApiInterface() {

        return talukApiInterface;
    }

    /**
     * Gets the Taluka list; an empty result is reported as an error.
     *
     * @param talukaRequest TalukaRequest
     * @param talukaResponseListener ApiCallback
     * @function callTalukaApi
     */
    public final void callTalukaApi(@NotNull TalukaRequest talukaRequest,
                                    @NotNull ApiCallback talukaResponseListener) {

        // Headers are read from AppConfig on each request rather than stored at construction, so
        // header changes apply to later calls. The method returns as soon as the call is queued,
        // and results reach the caller only through the listener.
        Call talukApiCall = talukApiInterface != null ? talukApiInterface.getAddress(AppConfig.INSTANCE.getHeaders(), talukaRequest) : null;
        talukApiCall.enqueue((Callback)(new Callback() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {

                // Only status 200 counts as success, so another 2xx such as 201 or 204 goes to the
                // ErrorMapper branch.
                if (response.code() == 200) {

                    ArrayList talukaList = (ArrayList)response.body();
                    assert talukaList != null;
                    // A 200 with an empty list gets an ApiError built here, with error code 200
                    // and the localized taluka_search_error text, so the caller sees a
                    // search-specific message instead of a mapped HTTP error.
                    if (talukaList.size() != 0) {

                        talukaResponseListener.onSuccess((ArrayList)response.body());
                    } else if (talukaList.size() == 0) {

                        ApiError error = new ApiError();
                        error.setError_code(response.code());
                        error.setMsg(getContext().getResources().getString(R.string.taluka_search_error));
                        talukaResponseListener.onError(error);
                    }
                } else {

                    // Any status other than 200 is turned into an ApiError by ErrorMapper from the
                    // raw response.
                    talukaResponseListener.onError(ErrorMapper.getInstance().fromResponse(response));
                }
            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {

                // Reached when no HTTP response exists, for example on a network or conversion
                // failure, so the error can only come from the throwable.
                talukaResponseListener.onError(ErrorMapper.getInstance().fromThrowable(t));
            }
        }));
    }

    /**
     * Gets the State list.
     *
     * @param cityResponseListener ApiCallback
     * @function callStatesApi
     */
    public final void callStatesApi(@NotNull ApiCallback cityResponseListener) {

        // Sends no request body, because the state list depends only on the headers.
        Call stateApiCall = talukApiInterface != null ? talukApiInterface.getStates(AppConfig.INSTANCE.getHeaders()) : null;
        stateApiCall.enqueue((Callback)(new Callback() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {

                // Unlike the taluka call, an empty 200 list gets no message of its own here.
                if (response.code() == 200) {
                    ArrayList cityList = (ArrayList)response.body();
                    assert cityList != null;
                    if (cityList.size() > 0) {

                        cityResponseListener.onSuccess((ArrayList)response.body());
                        return;
                    }
                    if (cityList.size() > 0) {
                        return;
                    }
                }
                // Reached for every non-200 status and also for a 200 whose list is empty, so both
                // cases produce an error from ErrorMapper.fromResponse.
                cityResponseListener.onError(ErrorMapper.getInstance().fromResponse(response));
            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                cityResponseListener.onError(ErrorMapper.getInstance().fromThrowable(t));
            }
        }));
    }

    /**
     * Gets the Districts.
     *
     * @param districtRequest DistrictRequest
     * @param cityResponseListener ApiCallback
     * @function callDistrictsApi
     */
    public final void callDistrictsApi(@NotNull DistrictRequest districtRequest,
                                       @NotNull ApiCallback cityResponseListener) {

        // The DistrictRequest body selects which districts the server returns, and the result is a
        // list of plain strings.
        Call districtApiCall = talukApiInterface != null ? talukApiInterface.getDistricts(AppConfig.INSTANCE.getHeaders(), districtRequest) : null;
        districtApiCall.enqueue((Callback)(new Callback() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {

                if (response.code() == 200) {
                    ArrayList districtList = (ArrayList)response.body();
                    assert districtList != null;
                    if (districtList.size() > 0) {
                        cityResponseListener.onSuccess((ArrayList)response.body());
                        return;
                    }
                    if (districtList.size() > 0) {
                        return;
                    }
                }
                // Both a non-200 status and an empty district list arrive here and are mapped from
                // the response.
                cityResponseListener.onError(ErrorMapper.getInstance().fromResponse(response));
            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                cityResponseListener.onError(ErrorMapper.getInstance().fromThrowable(t));


            }
        }));
    }

    /**
     * Gets Cities by District.
     *
     * @param cityByDistrictRequest CityByDistrictRequest
     * @param cityResponseListener ApiCallback
     * @function callCitiesByDistrictApi
     */
    public final void callCitiesByDistrictApi(@NotNull CityByDistrictRequest cityByDistrictRequest,
                                              @NotNull ApiCallback cityResponseListener) {

        // The CityByDistrictRequest body selects the district, and the cities come back as plain
        // strings.
        Call citiesByDistrictApiCall = talukApiInterface != null ? talukApiInterface.getCitiesByDistrict(AppConfig.INSTANCE.getHeaders(), cityByDistrictRequest) : null;
        citiesByDistrictApiCall.enqueue((Callback)(new Callback() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {

                if (response.code() == 200) {

                    ArrayList cityList = (ArrayList)response.body();
                    assert cityList != null;
                    if (cityList.size() > 0) {
                        cityResponseListener.onSuccess((ArrayList)response.body());
                        return;
                    }
                    if (cityList.size() > 0) {
                        return;
                    }
                }
                // Both a non-200 status and an empty city list arrive here and are mapped from the
                // response.
                cityResponseListener.onError(ErrorMapper.getInstance().fromResponse(response));
            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                cityResponseListener.onError(ErrorMapper.getInstance().fromThrowable(t));
            }
        }));
    }

    /**
     * Gets Taluka by the selected District.
     *
     * @param getTehsilRequest GetTehsilRequest
     * @param cityResponseListener ApiCallback
     * @function callGetTehsilApi
     */
    public final void callGetTehsilApi(@NotNull GetTehsilRequest getTehsilRequest,
                                       @NotNull ApiCallback cityResponseListener) {

        Call getTehsilApiCall = talukApiInterface != null ? talukApiInterface.getTehsil(AppConfig.INSTANCE.getHeaders(), getTehsilRequest) : null;
        getTehsilApiCall.enqueue((Callback)(new Callback() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {

                // Any 200 body goes straight to onSuccess with no emptiness check, so the listener
                // must handle an empty taluka list itself.
                if (response.code() == 200) {
                    ArrayList talukaList = (ArrayList)response.body();
                    cityResponseListener.onSuccess(talukaList);
                } else {
                    cityResponseListener.onError(ErrorMapper.getInstance().fromResponse(response));
                }
            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
                cityResponseListener.onError(ErrorMapper.getInstance().fromThrowable(t));


            }
        }));
    }

    /**
     * Searches Pincode.
     *
     * @param searchPincodeRequest SearchPincodeRequest
     * @param listener ApiCallback
     * @function callSearchPincodeApi
     */
    public final void callSearchPincodeApi(@NotNull SearchPincodeRequest searchPincodeRequest,
                                           @NotNull ApiCallback listener) {

        Call searchPincodeApiCall = talukApiInterface != null ? talukApiInterface.searchPincode(AppConfig.INSTANCE.getHeaders(), searchPincodeRequest) : null;
        searchPincodeApiCall.enqueue((Callback)(new Callback() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {

                if (response.code() == 200) {
                    // The body here is a single SearchPincodeResponse object rather than a list,
                    // and it is passed to onSuccess unchanged.
                    SearchPincodeResponse searchResponse = (SearchPincodeResponse)response.body();
                    listener.onSuccess(searchResponse);
                } else {
                    listener.onError(ErrorMapper.getInstance().fromResponse(response));

                }
            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {

                listener.onError(ErrorMapper.getInstance().fromThrowable(t));

            }
        }));
    }



}
