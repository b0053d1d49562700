/*
 * Presenter that sends consent and face-registration requests and reports how they end to the
 * attached view. Each request method creates its repository and passes an anonymous ApiCallback,
 * whose onSuccess and onFailure cast the untyped payload to the expected response type or to
 * ApiError. Results reach the view through getNavigator cast to ConsentCallbacks, and every
 * handler skips the call when that returns null. clearClick and dismissDialog forward directly to
 * onBack and onDismiss.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.consent.ConsentRequest;
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponse;
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponseAccepted;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class ConsentViewModel extends BasePresenter {

    /** The screen attached to this view model (ConsentFragment), which the results go to. */
    public final Object getNavigator() {
        return getView();
    }

    public final void submitConsent(final ConsentRequest requestConsent) {
        Intrinsics.checkNotNullParameter(requestConsent, "requestConsent");
        // The request is serialized only for logging; the repository receives the ConsentRequest
        // object itself.
        String requestJson = new Gson().toJson(requestConsent);
        Intrinsics.checkNotNullExpressionValue(requestJson, "Gson().toJson(requestConsent)");
        AppLogger.INSTANCE.log(requestJson);
        ConsentRepository consentRepository = new ConsentRepository();
        // Exceptions thrown while the request is being started are caught below and dropped, so
        // the view gets no callback for them; failures reported through the callback are handled
        // in handleError.
        try{
            consentRepository.postConsent(requestConsent, new ApiCallback() {
                @Override
                public void onFailure(Object errorData) {
                    handleError((ApiError) errorData);
                }

                @Override
                public void onSuccess(Object responseData) {
                    handleAccepted((ConsentResponseAccepted) responseData);
                }

                public void handleError(final ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    AppLogger.INSTANCE.log("activity log error" + new Gson().toJson(failureData));
                    // An empty detail falls back to msg through String.valueOf, so a null msg
                    // becomes the text "null"; a non-empty detail is shown as is. For example,
                    // detail "" with msg "Timeout" shows "Timeout".
                    if (failureData.getDetail().length() == 0) {
                        // The view is looked up when the callback runs, not when the request
                        // starts, so if getNavigator returns null by then the message is dropped.
                        ConsentCallbacks f = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                        if (f == null) {
                            return;
                        }
                        f.onMessage(String.valueOf(failureData.getMsg()));
                    } else {
                        ConsentCallbacks f2 = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                        if (f2 == null) {
                            return;
                        }
                        f2.onMessage(failureData.getDetail());
                    }
                }

                public void handleAccepted(final ConsentResponseAccepted responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // The view is notified first and the response is logged afterwards.
                    ConsentCallbacks f = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                    if (f != null) {
                        f.onConsentAccepted(responseData);
                    }
                    AppLogger.INSTANCE.log("activity log response" + new Gson().toJson(responseData));
                }
            });
        }catch(Exception e){

        }

    }

    public final void loadConsent() {
        // Same flow as submitConsent but with no request body: the response goes to
        // onConsentResponse, and errors follow the same detail-then-msg rule.
        ConsentRepository consentRepository = new ConsentRepository();
        try {
            consentRepository.fetchConsent(new ApiCallback() {
                @Override
                public void onFailure(Object errorData) {
                    handleError((ApiError) errorData);
                }

                @Override
                public void onSuccess(Object responseData) {
                    handleResponse((ConsentResponse) responseData);
                }

                public void handleError(final ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    AppLogger.INSTANCE.log("activity log error" + new Gson().toJson(failureData));
                    if (failureData.getDetail().length() == 0) {
                        ConsentCallbacks f = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                        if (f == null) {
                            return;
                        }
                        f.onMessage(String.valueOf(failureData.getMsg()));
                    } else {
                        ConsentCallbacks f2 = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                        if (f2 == null) {
                            return;
                        }
                        f2.onMessage(failureData.getDetail());
                    }
                }

                public void handleResponse(final ConsentResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ConsentCallbacks f = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                    if (f != null) {
                        f.onConsentResponse(responseData);
                    }
                    AppLogger.INSTANCE.log("activity log response" + new Gson().toJson(responseData));
                }
            });
        } catch (Exception e) {

        }
    }

    public final void checkFaceRegistration(FaceRegStatusRequest faceRegStatusRequest) {
        Intrinsics.checkNotNullParameter(faceRegStatusRequest, "faceRegStatusRequest");
        // Unlike the consent calls, this one has no surrounding try block, and its errors always
        // show msg and ignore detail.
        new FaceRegistrationRepository().fetchFaceRegistrationStatus(faceRegStatusRequest, new ApiCallback() {
            @Override
            public void onFailure(Object errorData) {
                handleError((ApiError) errorData);
            }

            @Override
            public void onSuccess(Object responseData) {
                handleResponse((FaceRegistrationStatusResponse) responseData);
            }

            public void handleError(final ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ConsentCallbacks callbacks = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                if (callbacks != null) {
                    callbacks.onMessage(String.valueOf(failureData.getMsg()));
                }
            }

            public void handleResponse(final FaceRegistrationStatusResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ConsentCallbacks callbacks = (ConsentCallbacks) ConsentViewModel.this.getNavigator();
                if (callbacks != null) {
                    callbacks.onFaceRegistrationStatus(responseData);
                }
            }
        });
    }

    public final void clearClick() {
        // Only logs and asks the view to go back; no running request is cancelled.
        AppLogger.INSTANCE.log("ON onClearClick");
        ConsentCallbacks consentCallbacks = (ConsentCallbacks) getNavigator();
        if (consentCallbacks != null) {
            consentCallbacks.onBack();
        }
    }

    public final void dismissDialog() {
        ConsentCallbacks consentCallbacks = (ConsentCallbacks) getNavigator();
        if (consentCallbacks != null) {
            consentCallbacks.onDismiss();
        }
    }
}
