/*
 * Wraps asynchronous HTTP requests for configuration, contacts, leads, device registration,
 * status, details, offers and an app-version check, and hands each result to an ApiCallback. The
 * constructor builds one shared Retrofit service from ApiConfig's environment and API key. Each
 * fetch method builds a call from AppConfig headers, adding the employee id from AppDatabase in
 * all but fetchConfig, stores the call in a field and enqueues it. Their callbacks treat only HTTP
 * 200 as success and map failures through ErrorMapper. cancelAll cancels the stored calls, while
 * checkAppVersion builds its own client and keeps no call reference.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.AppVersion.AppVersionRequest;
import com.peldera.pvleadmanagement.data.api.AppVersion.ApiVersionResponseApi;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each request method overwrites its call field, so cancelAll can reach only the newest request
 * per field; an earlier request of the same kind keeps running and still reaches its listener.
 */
public final class ApiClient2 {

    /**
     * Null when RetrofitClient returned no Retrofit. fetchConfig then quietly does nothing, and
     * the other fetch methods throw at their checkNotNull on the call.
     */
    public final ApiService service;
    /**
     * Holds the latest fetchConfig call; cancelAll does not cancel it.
     */
    public Call versionCall;
    public Call contactCall;
    /**
     * Assigned by fetchDetails, not by fetchLeads.
     */
    public Call leadCall;
    /**
     * Assigned by fetchLeads, not by fetchDetails.
     */
    public Call detailsCall;
    public Call liveGreenCall;
    public Call statusCall;
    /**
     * Assigned by fetchOffers.
     */
    public Call updateCall;
    public Call deviceCall;
    public Call pendingCall;

    /**
     * ApiConfig is read only here, so later changes to the environment or API key do not reach
     * this instance's service. checkAppVersion is the exception, since it reads the environment on
     * every call.
     */
    public ApiClient2() {
        // Accessing Retrofit from RetrofitClient singleton
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(
                ApiConfig.INSTANCE.getEnvironment(), 
                ApiConfig.INSTANCE.getApiKey()
        );
        this.service = (retrofit != null) ? retrofit.create(ApiService.class) : null;
    }

    public final void fetchConfig(final ApiCallback responseListener) {
        // Fails at once on a null listener, before any request is built.
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // A Retrofit Call can run only once, so a fresh call is built on each invocation and
        // replaces the earlier reference.
        versionCall = (service != null) ? service.fetchConfig(AppConfig.INSTANCE.getHeaders()) : null;
        
        // With a null service, versionCall is null and enqueue is skipped, so the listener is
        // never called and the caller gets no signal at all.
        if (versionCall != null) {
            versionCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // Connection failures, timeouts and cancellation by cancelAll all arrive here,
                    // and ErrorMapper turns the throwable into the listener's error value.
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Only exactly 200 is success. A 201 or 204 goes to ErrorMapper.mapResponse
                    // just like a 4xx or 5xx.
                    if (200 == response.code()) {
                        Object body = response.body();
                        // A 200 reply with a null body throws here inside the callback and never
                        // reaches the listener.
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    public final void checkAppVersion(AppVersionRequest appVersionRequest, final ApiCallback appVerResponseListener) {
        Intrinsics.checkNotNullParameter(appVersionRequest, "appVersionRequest");
        Intrinsics.checkNotNullParameter(appVerResponseListener, "appVerResponseListener");

        // This request uses a client for the base URL and builds its own headers with the bearer token
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofitForUrl(ApiConfig.INSTANCE.getEnvironment().getBASE_URL());
        // A new Retrofit and AppVersionApi are created on every call, and no field keeps this
        // request, so cancelAll cannot stop it.
        AppVersionApi appVersionApi = (retrofit != null) ? retrofit.create(AppVersionApi.class) : null;

        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        // String concatenation turns a null token into the literal text null. A token abc gives
        // the header value bearer abc.
        String authorization = "bearer " + ApiConfig.INSTANCE.getAccessToken();
        headers.put("Authorization", authorization);

        Call<ApiVersionResponseApi> versionRequestCall = (appVersionApi != null) ? 
                appVersionApi.getAppVersion(headers, appVersionRequest) : null;
        
        // If no Retrofit was returned, this throws before any request is sent, unlike fetchConfig,
        // which just returns.
        Intrinsics.checkNotNull(versionRequestCall);
        versionRequestCall.enqueue(new Callback() {
            @Override 
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                appVerResponseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
            }

            @Override 
            public void onResponse(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.code() == 200) {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // The call is typed Call<ApiVersionResponseApi>, so this cast matches the
                    // parsed body.
                    ApiVersionResponseApi versionResponse = (ApiVersionResponseApi) body;
                    appVerResponseListener.onSuccess(versionResponse);
                } else {
                    // Non-200 replies skip ErrorMapper, so the listener gets only this fixed
                    // message and no HTTP code.
                    ApiError error = new ApiError();
                    error.setMsg("Error white checking app update!");
                    appVerResponseListener.onError(error);
                }
            }
        });
    }

    public final void fetchContacts(final ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // The employee id is read from AppDatabase at the moment of the call. A null service makes
        // the checkNotNull below throw, so the caller sees an exception.
        Call call = (service != null) ? service.fetchContacts(
                AppConfig.INSTANCE.getHeaders(), 
                AppDatabase.provider.getInstance().getEmpId()
        ) : null;

        Intrinsics.checkNotNull(call);
        // Replaces the earlier contactCall, so cancelAll can then reach only this newest request.
        this.contactCall = call;
        if (contactCall != null) {
            contactCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (200 == response.code()) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    public final void fetchLeads(final ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // This call is stored in detailsCall, while fetchDetails stores its call in leadCall; keep
        // this in mind when mapping fields to cancellations.
        Call call = (service != null) ? service.fetchLeads(
                AppConfig.INSTANCE.getHeaders(), 
                AppDatabase.provider.getInstance().getEmpId()
        ) : null;

        Intrinsics.checkNotNull(call);
        this.detailsCall = call;
        if (detailsCall != null) {
            detailsCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.code() == 200) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    /**
     * isEnabled is the only object parameter without a null check, so a null Boolean is passed to
     * the service unchanged.
     */
    public final void registerDevice(String deviceID, String device_make, String device_model, 
                                    Boolean isEnabled, String appName, final ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(deviceID, "deviceID");
        Intrinsics.checkNotNullParameter(device_make, "device_make");
        Intrinsics.checkNotNullParameter(device_model, "device_model");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        
        // The employee id is read from AppDatabase and sent together with the caller's device
        // fields in one request.
        Call call = (service != null) ? service.registerDevice(
                AppConfig.INSTANCE.getHeaders(), 
                AppDatabase.provider.getInstance().getEmpId(), 
                deviceID, device_make, device_model, isEnabled, appName
        ) : null;

        Intrinsics.checkNotNull(call);
        this.deviceCall = call;
        if (deviceCall != null) {
            deviceCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.code() == 200) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    /**
     * Follows the same pattern as fetchContacts: it throws on a null service, keeps the call in
     * liveGreenCall, and treats only 200 as success.
     */
    public final void fetchLiveGreenForm(final ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        AppLogger.INSTANCE.log("in live green form");
        
        Call call = (service != null) ? service.fetchLiveGreenForm(
                AppConfig.INSTANCE.getHeaders(), 
                AppDatabase.provider.getInstance().getEmpId()
        ) : null;

        Intrinsics.checkNotNull(call);
        this.liveGreenCall = call;
        if (liveGreenCall != null) {
            liveGreenCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.code() == 200) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    /**
     * A null service throws at the checkNotNull below. The call is kept in statusCall so cancelAll
     * can stop it.
     */
    public final void fetchStatus(final ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        Call call = (service != null) ? service.fetchStatus(
                AppConfig.INSTANCE.getHeaders(), 
                AppDatabase.provider.getInstance().getEmpId()
        ) : null;

        Intrinsics.checkNotNull(call);
        this.statusCall = call;
        if (statusCall != null) {
            statusCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.code() == 200) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    public final void fetchDetails(final ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        Call call = (service != null) ? service.fetchDetails(
                AppConfig.INSTANCE.getHeaders(), 
                AppDatabase.provider.getInstance().getEmpId()
        ) : null;

        Intrinsics.checkNotNull(call);
        // The call goes into leadCall, which cancelAll covers.
        this.leadCall = call;
        if (leadCall != null) {
            leadCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.code() == 200) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    public final void fetchOffers(final ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        Call call = (service != null) ? service.fetchOffers(
                AppConfig.INSTANCE.getHeaders(), 
                AppDatabase.provider.getInstance().getEmpId()
        ) : null;

        Intrinsics.checkNotNull(call);
        // The call goes into updateCall, which cancelAll covers.
        this.updateCall = call;
        if (updateCall != null) {
            updateCall.enqueue(new Callback() {
                @Override 
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    responseListener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }

                @Override 
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.code() == 200) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        responseListener.onSuccess(body);
                    } else {
                        responseListener.onError(ErrorMapper.INSTANCE.mapResponse(response));
                    }
                }
            });
        }
    }

    /**
     * Cancels each stored call among contactCall, leadCall, detailsCall, statusCall, liveGreenCall, deviceCall,
     * updateCall and pendingCall. A call still in flight then reports through onFailure, so its
     * listener receives onError. References are not cleared, so calling this again only repeats
     * the cancels.
     */
    public final void cancelAll() {
        // Cancelling a call that has already finished has no effect on its listener; only calls
        // still in flight reach onFailure.
        if (contactCall != null) {
            contactCall.cancel();
        }
        if (leadCall != null) {
            leadCall.cancel();
        }
        if (detailsCall != null) {
            detailsCall.cancel();
        }
        if (statusCall != null) {
            statusCall.cancel();
        }
        if (liveGreenCall != null) {
            liveGreenCall.cancel();
        }
        if (deviceCall != null) {
            deviceCall.cancel();
        }
        if (updateCall != null) {
            updateCall.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }
}
