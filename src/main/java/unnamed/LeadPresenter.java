/*
 * Turns each lead-management screen action into one backend request and routes the outcome to the
 * attached ActionablesView. Every request method builds a fresh client, repository or data source
 * and hands it the request together with an anonymous ApiCallback. That callback casts the untyped
 * success object to the expected response type, or the failure object to ApiError, and then calls
 * the matching view method. No call stores anything between requests; the only state consulted is
 * whatever getView() returns when the callback runs, so an outcome that arrives with no view
 * attached is not delivered. The start, stop, resume, pause and destroy methods at the end forward
 * those events to the same view.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest;
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateRequest;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailRequest;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddRequest;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse;
import com.peldera.pvleadmanagement.data.api.redd.PPLResponseNew;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Two failure styles recur in the callbacks. One shows the ApiError detail when it is non-empty
 * and otherwise the message. The other shows only the message. Both pass the message through
 * String.valueOf, so a null message reaches the view as the text "null". Success handlers hand the
 * response to the view as is, without inspecting it.
 */
public final class LeadPresenter extends BasePresenter {
    /**
     * Sends a create-or-update activity request through LeadApiClient2, the only method here that
     * uses that client, after logging the request as Gson JSON. Both outcomes hand the original
     * request back to the view along with the response or the error, so the view receives the
     * submission together with its result.
     */
    public final void createUpdateActivity(final CreateUpdateActivityRequest createUpdateActivityrequest) {
        final LeadApiClient2 leadApiClient = new LeadApiClient2();
        try {
            // Serialization runs inside the try, so an exception from Gson or from the client call
            // ends the method and no view method is called.
            AppLogger.INSTANCE.log("test_drive:" + new Gson().toJson(createUpdateActivityrequest));
            leadApiClient.createUpdateActivity(createUpdateActivityrequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    // The client must pass an ApiError here; any other type fails this cast with a
                    // ClassCastException before the view is reached.
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    // The cast fixes the response contract: createUpdateActivity on the client
                    // must deliver a CreateUpdateActivityResponse.
                    handleSuccess((CreateUpdateActivityResponse) response);
                }

                public void handleSuccess(CreateUpdateActivityResponse responseData) {
                    // getView() is read when the callback runs, not when the request starts, and
                    // can be null if no view is attached then; in that case the result is not
                    // shown.
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showActivityUpdated(responseData, createUpdateActivityrequest);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    AppLogger.INSTANCE.log("doc =" + failureData.getMsg());
                    // Worked case: with detail "" and message "Server busy" the view shows "Server
                    // busy"; with detail "Bad date" it shows "Bad date" whatever the message is.
                    // getDetail() must be non-null because length() is called on it directly.
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            // The full ApiError is passed as the third argument, so the view can
                            // read fields beyond the chosen text.
                            aView.showActivityFailure(String.valueOf(failureData.getMsg()), createUpdateActivityrequest, failureData);
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showActivityFailure(failureData.getDetail(), createUpdateActivityrequest, failureData);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Validates an OTP through LeadApiClient. There is no surrounding try, so an exception thrown
     * while starting the call reaches the caller.
     */
    public final void validateOtp(final ValidateRequest validateRequest) {
        new LeadApiClient().validateOtp(validateRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((ValidateOtpResponse) response);
            }

            public void handleSuccess(ValidateOtpResponse responseData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showValidateOtpResponse(responseData);
                }
            }

            // Only the message is shown here and the detail is never consulted, so an error that
            // carries text only in its detail shows as its message, or as "null".
            public void handleFailure(ApiError failureData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showFailureMessage(String.valueOf(failureData.getMsg()));
                }
            }
        });
    }

    /**
     * Sends a finance-stage update through LeadApiClient and shows the FinStageUpdateResponse
     * through showFinStageUpdated. Like validateOtp, it has no try around the client call.
     */
    public final void updateFinStage(final FinStageUpdateRequest finStageUpdateRequest) {
        new LeadApiClient().updateFinStage(finStageUpdateRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((FinStageUpdateResponse) response);
            }

            public void handleSuccess(FinStageUpdateResponse responseData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showFinStageUpdated(responseData);
                }
            }

            public void handleFailure(ApiError failureData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    // showUpdateFailure takes the message plus the fixed key "fin_stage_update" as
                    // its second argument; this method passes only the message, not the detail.
                    aView.showUpdateFailure(String.valueOf(failureData.getMsg()), "fin_stage_update");
                }
            }
        });
    }

    /**
     * Fetches the actionables summary through LeadApiClient and hands the response unchanged to
     * showActionablesSummary. No try surrounds the client call.
     */
    public final void getActionablesSummary(final GetActionablesSummeryRequest getActionablesSummeryRequest) {
        new LeadApiClient().getActionablesSummary(getActionablesSummeryRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((GetActionablesSummeryResponse) response);
            }

            public void handleSuccess(GetActionablesSummeryResponse responseData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showActionablesSummary(responseData);
                }
            }

            // The failure goes to showUpdateFailure with the message and the "fin_stage_update"
            // key, the same pair that updateFinStage and updateActionables pass.
            public void handleFailure(ApiError failureData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showUpdateFailure(String.valueOf(failureData.getMsg()), "fin_stage_update");
                }
            }
        });
    }

    /**
     * Fetches order details through LeadApiClient.fetchOrderDetail. Failures use the
     * detail-before-message choice, shown through showError.
     */
    public final void getOrderDetails(final OrderDetailRequest orderDetailRequest) {
        final LeadApiClient leadApiClient = new LeadApiClient();
        try {
            leadApiClient.fetchOrderDetail(orderDetailRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((OrderDetailsResponse) response);
                }

                // The OrderDetailsResponse goes straight to showOrderDetails; any check on its
                // contents is left to the view.
                public void handleSuccess(OrderDetailsResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showOrderDetails(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    // Same choice as in createUpdateActivity: an empty detail falls back to the
                    // message, and a non-empty detail wins even when a message is present.
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Queries activities through SearchActivityApi, not LeadApiClient. Both the response and the
     * error are logged as Gson JSON.
     */
    public final void searchActivities(final SearchActivityRequest searchActivityRequest) {
        final SearchActivityApi leadApiClient = new SearchActivityApi();
        try {
            leadApiClient.searchActivities(searchActivityRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((SearchActivityResponse) response);
                }

                public void handleSuccess(SearchActivityResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showActivities(responseData);
                    }
                    // This log runs after the view call and outside the null check, so the
                    // response is logged even when no view is attached.
                    AppLogger.INSTANCE.log("activity log response" + new Gson().toJson(responseData));
                }

                public void handleFailure(ApiError failureData) {
                    // The error is logged before the detail check, so the whole ApiError,
                    // including both message and detail, is recorded whichever text the view ends
                    // up showing.
                    AppLogger.INSTANCE.log("activity log error" + new Gson().toJson(failureData));
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests the lead categories from SearchActivityApi. No request object is needed, since
     * getLeadCategories takes only the callback.
     */
    public final void getLeadCategories() {
        final SearchActivityApi searchActivityApi = new SearchActivityApi();
        try {
            searchActivityApi.getLeadCategories(new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((LeadCategoryResponse) response);
                }

                // As in searchActivities, the view is updated first and the JSON log is written
                // afterwards, whether or not a view was present.
                public void handleSuccess(LeadCategoryResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showLeadCategories(responseData);
                    }
                    AppLogger.INSTANCE.log("LeadCategory response" + new Gson().toJson(responseData));
                }

                public void handleFailure(ApiError failureData) {
                    // Logging happens before branching, so every failure is recorded even when
                    // getView() returns null and nothing is shown.
                    AppLogger.INSTANCE.log("LeadCategory error" + new Gson().toJson(failureData));
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Searches opportunities through OptyLostRepository.searchOpty and sends results to
     * showOptySearchResult. The request is logged before the try, so a Gson failure there
     * propagates to the caller instead of being caught.
     */
    public final void searchOpty(final OptySearchRequest optySearchRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(optySearchRequest));
        final OptyLostRepository optyLostRepository = new OptyLostRepository();
        try {
            optyLostRepository.searchOpty(optySearchRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((OptySearchResponse) response);
                }

                // showOptySearchResult receives the raw OptySearchResponse; an empty result list
                // is not treated differently here.
                public void handleSuccess(OptySearchResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showOptySearchResult(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Repeats searchOpty exactly: the same logging, the same repository call, and the same view
     * methods for both success and failure.
     */
    public final void searchOptyRetry(final OptySearchRequest searOptyRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(searOptyRequest));
        final OptyLostRepository optyLostRepository = new OptyLostRepository();
        try {
            optyLostRepository.searchOpty(searOptyRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((OptySearchResponse) response);
                }

                public void handleSuccess(OptySearchResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showOptySearchResult(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Makes the same repository search as searchOpty, but success goes to
     * showOptySearchAdvancedResult so the view can tell these results apart; failures still go to
     * the shared showError.
     */
    public final void searchOptyAdvanced(final OptySearchRequest searOptyRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(searOptyRequest));
        final OptyLostRepository optyLostRepository = new OptyLostRepository();
        try {
            optyLostRepository.searchOpty(searOptyRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((OptySearchResponse) response);
                }

                public void handleSuccess(OptySearchResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showOptySearchAdvancedResult(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Despite the name, this submits the request to OptyLostRepository.markOptyLost. Both outcomes
     * return to the view with the original OptyLostRequest attached, as createUpdateActivity does
     * with its request.
     */
    public final void searchOptyLost(final OptyLostRequest searchOptyRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(searchOptyRequest));
        final OptyLostRepository optyLostRepository = new OptyLostRepository();
        try {
            optyLostRepository.markOptyLost(searchOptyRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((OptyLostResponse) response);
                }

                public void handleSuccess(OptyLostResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        // The request is handed back with the response, so the view can update the
                        // matching opportunity without having stored the request itself.
                        aView.showOptyLost(responseData, searchOptyRequest);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    // An empty detail sends the message through String.valueOf; otherwise the
                    // detail is sent. Either way, the full ApiError follows as the third argument.
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showOptyLostFailure(String.valueOf(failureData.getMsg()), searchOptyRequest, failureData);
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showOptyLostFailure(failureData.getDetail(), searchOptyRequest, failureData);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends actionable updates through LeadApiClient without a try block and shows the
     * UpdateActionableResponce through showActionablesUpdated.
     */
    public final void updateActionables(final UpdateActionablesRequest updateActionablesRequest) {
        new LeadApiClient().updateActionables(updateActionablesRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((UpdateActionableResponce) response);
            }

            public void handleSuccess(UpdateActionableResponce responseData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showActionablesUpdated(responseData);
                }
            }

            // This failure path reports through showUpdateFailure with the message only.
            public void handleFailure(ApiError failureData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showUpdateFailure(String.valueOf(failureData.getMsg()), "fin_stage_update");
                }
            }
        });
    }

    /**
     * Logs the request as Gson JSON before the try, then checks it through CheckEddRepository; the
     * CheckEddResponse goes unchanged to showCheckEdd.
     */
    public final void checkEdd(final CheckEddRequest checkEddRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(checkEddRequest));
        final CheckEddRepository checkEddRepository = new CheckEddRepository();
        try {
            checkEddRepository.checkEdd(checkEddRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((CheckEddResponse) response);
                }

                public void handleSuccess(CheckEddResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showCheckEdd(responseData);
                    }
                }

                // Failures use the detail-before-message choice. getDetail() must be non-null here
                // as well, or length() throws inside the callback.
                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads data through CheckEddRepository.getPplData, which takes only the callback, and shows
     * the PPLResponseNew through showPplData.
     */
    public final void getPplData(final Context context) {
        final CheckEddRepository checkEddRepository = new CheckEddRepository();
        try {
            checkEddRepository.getPplData(new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((PPLResponseNew) response);
                }

                public void handleSuccess(PPLResponseNew responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showPplData(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        ActionablesView aView2 = (ActionablesView) getView();
                        if (aView2 != null) {
                            aView2.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests a hash through LeadApiClient.generateHash. Like validateOtp, generateOtp and
     * getCustConsent, it has no try block and reports failures through showFailureMessage with the
     * message only.
     */
    public final void generateHash(final GenerateHashRequest generateHashRequest) {
        new LeadApiClient().generateHash(generateHashRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((GenerateHashResponse) response);
            }

            // The GenerateHashResponse is forwarded to showHashGenerated without being read here.
            public void handleSuccess(GenerateHashResponse responseData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showHashGenerated(responseData);
                }
            }

            public void handleFailure(ApiError failureData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showFailureMessage(String.valueOf(failureData.getMsg()));
                }
            }
        });
    }

    /**
     * Requests an OTP through LeadApiClient.generateOtp and passes the GenerateOtpResponse to
     * showOtpGenerated.
     */
    public final void generateOtp(final GenerateOtpRequest generateOtpRequest) {
        new LeadApiClient().generateOtp(generateOtpRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((GenerateOtpResponse) response);
            }

            public void handleSuccess(GenerateOtpResponse responseData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showOtpGenerated(responseData);
                }
            }

            public void handleFailure(ApiError failureData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showFailureMessage(String.valueOf(failureData.getMsg()));
                }
            }
        });
    }

    /**
     * Despite the get prefix, this submits: it calls submitCustConsent with the request and passes
     * the CustConsentResponse to showCustConsent.
     */
    public final void getCustConsent(final CustConsentRequest getCustConsentRequest) {
        new LeadApiClient().submitCustConsent(getCustConsentRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((CustConsentResponse) response);
            }

            public void handleSuccess(CustConsentResponse responseData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showCustConsent(responseData);
                }
            }

            public void handleFailure(ApiError failureData) {
                ActionablesView aView = (ActionablesView) getView();
                if (aView != null) {
                    aView.showFailureMessage(String.valueOf(failureData.getMsg()));
                }
            }
        });
    }

    /**
     * Unlike the other request methods, this builds its data source from the Context argument, and
     * it prints any exception thrown while starting the call to standard output.
     */
    public final void getSourceOfContact(final Context it) {
        final LeadRemoteDataSource leadRemoteDataSource = new LeadRemoteDataSource(it);
        try {
            leadRemoteDataSource.fetchLeadSources(new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((SourceOfContactResponse) response);
                }

                // The SourceOfContactResponse is passed to showSourceOfContact unchanged.
                public void handleSuccess(SourceOfContactResponse responseData) {
                    ActionablesView aView = (ActionablesView) getView();
                    if (aView != null) {
                        aView.showSourceOfContact(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    // Only the message is used and the detail is ignored. A null message means the
                    // failure reaches no view method at all, unlike the String.valueOf paths
                    // elsewhere, which would show "null".
                    String it = failureData.getMsg();
                    if (it != null) {
                        ActionablesView aView = (ActionablesView) getView();
                        if (aView != null) {
                            aView.showError(it);
                        }
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }
    }

    /**
     * Forwards start to the view's onViewStart. Like the other four forwarders below, it does
     * nothing when getView() returns null.
     */
    public final void onStart() {
        ActionablesView aView = (ActionablesView) getView();
        if (aView != null) {
            aView.onViewStart();
        }
    }

    /**
     * Forwards stop to onViewStop; the presenter keeps no state of its own to release here.
     */
    public final void onStop() {
        ActionablesView aView = (ActionablesView) getView();
        if (aView != null) {
            aView.onViewStop();
        }
    }

    /**
     * Forwards resume to onViewResume without starting any request.
     */
    public final void onResume() {
        ActionablesView aView = (ActionablesView) getView();
        if (aView != null) {
            aView.onViewResume();
        }
    }

    /**
     * Forwards pause to onViewPause.
     */
    public final void onPause() {
        ActionablesView aView = (ActionablesView) getView();
        if (aView != null) {
            aView.onViewPause();
        }
    }

    /**
     * Forwards destroy to onViewDestroy; requests already handed to clients are not cancelled
     * here, and their callbacks still check getView() before touching the view.
     */
    public final void onDestroy() {
        ActionablesView aView = (ActionablesView) getView();
        if (aView != null) {
            aView.onViewDestroy();
        }
    }
}
