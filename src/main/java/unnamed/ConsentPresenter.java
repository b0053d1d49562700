/*
 * Presenter that turns each consent, OTP, hash, walk-in and in-progress request into one remote
 * call and relays the outcome to the view. Each request method builds a fresh client, hands it an
 * anonymous ApiCallback and returns. The client later calls handleResult or handleError, which
 * cast the raw object to the expected response type or to ApiError and pass it on. The view is
 * looked up through getView() only when the outcome arrives, so if the view is null by then the
 * outcome is dropped. Failures reach the view either as onError with a text or as onMessage with a
 * text and a tag.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.RequestInProgress;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.ResposeInProgress;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class ConsentPresenter extends BasePresenter {


    /**
     * Registers a walk-in, and success reaches the view through onWalkInRegistered. A null request
     * fails the check and throws before any client is created.
     */
    public final void createWalkInRegister(final CreateWalkInRegisterRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        WalkInRegisterClient walkInRegisterClient = new WalkInRegisterClient();
        // Only exceptions thrown while starting the call are caught here. They are passed to
        // the view's onError, while errors reported later arrive through handleError.
        try {
            walkInRegisterClient.createWalkInRegister(request, new ApiCallback() {
                @Override
                public void handleError(Object domainError) {
                    // The cast assumes the client reports every failure as an ApiError; any other
                    // object raises ClassCastException inside the callback.
                    onFailure((ApiError) domainError);
                }


                @Override
                public void handleResult(Object responseData) {
                    // Same assumption on success: the response must be a
                    // CreateWalkInRegisterResponse.
                    CreateWalkInRegisterResponse viewLoad = (CreateWalkInRegisterResponse) responseData;
                    onSuccess(viewLoad);
                }


                // getDetail() must not return null, since length() is called on it. Example: a
                // detail of "" with a null msg gives onError("null"), because String.valueOf turns
                // null into "null".
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Fall back to the message when no detail is given
                    if (failureData.getDetail().length() == 0) {

                        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                        // Without a view the failure is dropped silently.
                        if (viewCallback == null) {
                            return;
                        }
                        viewCallback.onError(String.valueOf(failureData.getMsg()));

                    } else {
                        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                        if (viewCallback == null) {
                            return;
                        }
                        viewCallback.onError(failureData.getDetail());
                    }

                }

                public void onSuccess(CreateWalkInRegisterResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                    if (viewCallback != null) {
                        viewCallback.onWalkInRegistered(responseData);
                    }
                }
            });
        } catch (Exception e) {
            // Reached only when createWalkInRegister throws before returning; an exception without
            // a message is shown as "null".
            ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
            if (viewCallback != null) {
                viewCallback.onError(String.valueOf(e.getMessage()));
            }
        }
    }


    /**
     * Requests a hash. There is no try/catch here, so an exception thrown while starting the call
     * propagates to the caller instead of reaching the view.
     */
    public final void generateHash(GenerateHashRequest generateHashRequest) {
        Intrinsics.checkNotNullParameter(generateHashRequest, "generateHashRequest");
        LeadApiClient client = new LeadApiClient();

        client.generateHash(generateHashRequest, new ApiCallback() {
            @Override
            public void handleError(Object domainError) {
                onFailure((ApiError) domainError);

            }


            @Override
            public void handleResult(Object responseData) {
                GenerateHashResponse viewLoad = (GenerateHashResponse) responseData;
                onSuccess(viewLoad);
            }

            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");

                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    // Failures go to onMessage tagged "generate_hash". Only msg is used here, and
                    // detail is ignored.
                    viewCallback.onMessage((String.valueOf(failureData.getMsg())), "generate_hash");
                }

            }

            public void onSuccess(GenerateHashResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    viewCallback.onHashGenerated(responseData);
                }
            }
        });
    }


    /**
     * Requests an OTP through ConsentRemoteSource, and success reaches onOtpGenerated. A null
     * request throws before the client is called.
     */
    public final void generateOtp(GenerateOtpRequest generateOtpRequest) {
        Intrinsics.checkNotNullParameter(generateOtpRequest, "generateOtpRequest");
        ConsentRemoteSource client = new ConsentRemoteSource();

        client.generateOtp(generateOtpRequest, new ApiCallback() {
            @Override
            public void handleError(Object domainError) {
                onFailure((ApiError) domainError);

            }


            @Override
            public void handleResult(Object responseData) {
                GenerateOtpResponse viewLoad = (GenerateOtpResponse) responseData;
                onSuccess(viewLoad);
            }

            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");

                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    // Tagged "cust_consent", the same tag fetchCustConsent uses, so the tag alone
                    // does not tell these two failures apart.
                    viewCallback.onMessage((String.valueOf(failureData.getMsg())), "cust_consent");
                }

            }

            public void onSuccess(GenerateOtpResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    viewCallback.onOtpGenerated(responseData);
                }
            }
        });
    }


    /**
     * Fetches the customer consent through ConsentRemoteSource, and the result reaches
     * onConsentResponse. A null request throws before the call.
     */
    public final void fetchCustConsent(CustConsentRequest getCustConsentRequest) {
        Intrinsics.checkNotNullParameter(getCustConsentRequest, "getCustConsentRequest");
        ConsentRemoteSource client = new ConsentRemoteSource();

        client.getCustConsent(getCustConsentRequest, new ApiCallback() {
            @Override
            public void handleError(Object domainError) {
                onFailure((ApiError) domainError);

            }


            @Override
            public void handleResult(Object responseData) {
                CustConsentResponse viewLoad = (CustConsentResponse) responseData;
                onSuccess(viewLoad);
            }

            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");

                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    viewCallback.onMessage((String.valueOf(failureData.getMsg())), "cust_consent");
                }

            }

            public void onSuccess(CustConsentResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    viewCallback.onConsentResponse(responseData);
                }
            }
        });
    }


    /**
     * Forwards to the view's onNetworkError when a view is attached and does nothing otherwise.
     */
    public final void hideProgress() {
        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
        if (viewCallback != null) {
            viewCallback.onNetworkError();
        }
    }


    /**
     * Forwards to the view's onComplete; without a view nothing happens.
     */
    public final void showProgress() {
        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
        if (viewCallback != null) {
            viewCallback.onComplete();
        }
    }


    /**
     * Forwards to the view's onSessionExpired; without a view nothing happens.
     */
    public final void notifyViewClosed() {
        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
        if (viewCallback != null) {
            viewCallback.onSessionExpired();
        }
    }


    /**
     * Unlike the methods above, a null request is accepted: it is logged and nothing else happens,
     * so no callback ever fires. Example: null logs "RequestInProgress: null".
     */
    public final void createInProgressRequest(RequestInProgress requestInProgress) {
        // The request is logged through its toString before the null check, and the client is
        // built even when the request is null.
        AppLogger.INSTANCE.log("RequestInProgress: " + requestInProgress);
        ConsentRemoteSource client = new ConsentRemoteSource();
        if (requestInProgress != null) {
            try {
                client.createInProgress(requestInProgress, new ApiCallback() {
                    @Override
                    public void handleError(Object domainError) {
                        onFailure((ApiError) domainError);
                    }

                    @Override
                    public void handleResult(Object responseData) {
                        ResposeInProgress viewLoad = (ResposeInProgress) responseData;
                        onSuccess(viewLoad);



                    }

                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");

                        // Same detail-then-msg choice as the walk-in failure path; detail must be
                        // non-null here as well.
                        if (failureData.getDetail().length() == 0)
                        {
                            ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                            if (viewCallback == null) {
                                return;
                            }
                            viewCallback.onError(String.valueOf(failureData.getMsg()));

                        } else {
                            ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                            if (viewCallback == null) {
                                return;
                            }
                            viewCallback.onError(failureData.getDetail());
                        }
                    }

                    public void onSuccess(ResposeInProgress responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                        if (viewCallback != null) {
                            // Create and update both deliver to onInProgress, so the view gets the
                            // same callback from either.
                            viewCallback.onInProgress(responseData);
                        }

                    }
                });

            } catch (Exception e) {
                // Only exceptions thrown while starting the call land here. They reach
                // AnalyticsTracker.onRequestFailed, and the view gets no error.
                AnalyticsTracker.onRequestFailed();
            }

        }


    }


    /**
     * Same flow as createInProgressRequest but through updateInProgress: a null input is logged
     * and ignored, and a synchronous exception goes only to AnalyticsTracker.
     */
    public final void updateInProgressRequest(RequestInProgress updateProgress) {
        AppLogger.INSTANCE.log("RequestInProgress: " + updateProgress);
        ConsentRemoteSource client = new ConsentRemoteSource();
        if (updateProgress != null) {
            try {
                client.updateInProgress(updateProgress, new ApiCallback() {
                    @Override
                    public void handleError(Object domainError) {
                        onFailure((ApiError) domainError);
                    }

                    @Override
                    public void handleResult(Object responseData) {
                        ResposeInProgress viewLoad = (ResposeInProgress) responseData;
                        onSuccess(viewLoad);

                    }

                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");

                        // Picks detail when it is non-empty, otherwise msg through String.valueOf.
                        if (failureData.getDetail().length() == 0)
                        {
                            ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                            if (viewCallback == null) {
                                return;
                            }
                            viewCallback.onError(String.valueOf(failureData.getMsg()));

                        } else {
                            ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                            if (viewCallback == null) {
                                return;
                            }
                            viewCallback.onError(failureData.getDetail());
                        }
                    }

                    public void onSuccess(ResposeInProgress responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                        if (viewCallback != null) {
                            viewCallback.onInProgress(responseData);
                        }


                    }
                });

            } catch (Exception e) {
                AnalyticsTracker.onRequestFailed();
            }

        }


    }


    /**
     * Submits the request: success reaches onSubmitted and failures reach onError. A null request
     * is logged and skipped without any callback.
     */
    public final void submitRequest(SubmittedRequest submittedRequest) {
        // Uses the same "RequestInProgress: " prefix as the in-progress methods, so a log line
        // alone does not show which of the three calls logged it.
        AppLogger.INSTANCE.log("RequestInProgress: " + submittedRequest);
        ConsentRemoteSource client = new ConsentRemoteSource();
        if (submittedRequest != null) {
            try {
                client.submit(submittedRequest, new ApiCallback() {
                    @Override
                    public void handleError(Object domainError) {
                        onFailure((ApiError) domainError);
                    }

                    @Override
                    public void handleResult(Object responseData) {
                        SubmittedResponse viewLoad = (SubmittedResponse) responseData;
                        onSuccess(viewLoad);
                    }

                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");

                        if (failureData.getDetail().length() == 0)
                        {
                            ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                            if (viewCallback == null) {
                                return;
                            }
                            viewCallback.onError(String.valueOf(failureData.getMsg()));

                        } else {
                            ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                            if (viewCallback == null) {
                                return;
                            }
                            viewCallback.onError(failureData.getDetail());
                        }
                    }

                    public void onSuccess(SubmittedResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                        if (viewCallback != null) {
                            viewCallback.onSubmitted(responseData);
                        }
                    }
                });

            } catch (Exception e) {
                // A synchronous failure to start the submit is reported only to AnalyticsTracker,
                // not to the view.
                AnalyticsTracker.onRequestFailed();
            }

        }


    }


    /**
     * Validates an OTP through LeadApiClient, and success reaches onOtpValidated. A null request
     * throws before the call, and no try/catch surrounds it.
     */
    public final void validateOtp(ValidateRequest validateRequest) {
        Intrinsics.checkNotNullParameter(validateRequest, "validateRequest");
        LeadApiClient client = new LeadApiClient();

        client.validateOtp(validateRequest, new ApiCallback() {
            @Override
            public void handleError(Object domainError) {
                onFailure((ApiError) domainError);

            }

            @Override
            public void handleResult(Object responseData) {
                ValidateOtpResponse viewLoad = (ValidateOtpResponse) responseData;
                onSuccess(viewLoad);

            }

            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");

                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    // Failures go to onMessage with an empty tag, whereas the other onMessage
                    // calls here pass a non-empty tag.
                    viewCallback.onMessage((String.valueOf(failureData.getMsg())), "");
                }

            }

            public void onSuccess(ValidateOtpResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ApiCallbacks2 viewCallback = (ApiCallbacks2) getView();
                if (viewCallback != null) {
                    viewCallback.onOtpValidated(responseData);
                }

            }
        });
    }
}
