/*
 * Connects screen requests to remote calls for actionables, finance stage, customer consent and
 * OTP, activities, order details, EDD checks, lost-opportunity marking and lookup lists. It routes
 * each outcome either to an ActionablesContract view or to a list adapter. Every public method
 * checks its arguments, builds a fresh client, repository or data source, and hands it an
 * anonymous ApiCallback. The presenter keeps no fields, so calls share nothing but the view
 * returned by getView() from BasePresenter. Failure callbacks choose a message from the ApiError
 * and, for most calls, a tag naming the operation; whenever the view is null the outcome is
 * dropped.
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
import com.peldera.pvleadmanagement.data.api.live_green_form.LiveGreenFormRequest;
import com.peldera.pvleadmanagement.data.api.live_green_form.LiveGreenFormResponse;
import com.peldera.pvleadmanagement.data.api.lost_to_brand.Doc;
import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateRequest;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailRequest;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddRequest;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;
import com.peldera.pvleadmanagement.data.api.sub_brand.SubBrandResponse;
import com.peldera.pvleadmanagement.data.api.sub_brand.Sub_Brand_Request;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * A final presenter bound to an ActionablesContract view through BasePresenter. It holds no state
 * of its own, so each request gets its own API object and nothing is cached or reused between
 * calls.
 */
public final class LeadPresenter2 extends BasePresenter<ActionablesContract> {
    /**
     * Requests the actionables summary and passes the whole response to showActionablesSummary. On
     * failure only the ApiError message, never its detail text, is forwarded to the view.
     */
    public final void getActionablesSummary(GetActionablesSummeryRequest getActionablesSummeryRequest) {
        // checkNotNullParameter throws at once on a null request, before any client is created, so
        // a null never reaches the API layer.
        Intrinsics.checkNotNullParameter(getActionablesSummeryRequest, "getActionablesSummeryRequest");
        new LeadApiClient().getActionablesSummary(getActionablesSummeryRequest, new ApiCallback<GetActionablesSummeryResponse, ApiError>() {

            @Override
            public void onSuccess(GetActionablesSummeryResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                // The view is read when the callback runs, not when the request starts, so
                // whichever view is attached at reply time gets the result. A null view drops the
                // result silently.
                ActionablesContract view = LeadPresenter2.this.getView();
                if (view != null) {
                    view.showActionablesSummary(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                // Same argument guard as the outer method, applied to the error object the client
                // hands back.
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing, so the view always receives a non-null string.
                    viewactionablesContract.showFinStageError(String.valueOf(failureData.getMsg()), "fin_stage_update");
                }
            }
        });
    }

    /**
     * Sends a finance stage update and reports the FinStageUpdateResponse through showFinStage.
     * Failures pass only the message, with no detail lookup.
     */
    public final void updateFinStage(final FinStageUpdateRequest finStageUpdateRequest) {
        Intrinsics.checkNotNullParameter(finStageUpdateRequest, "finStageUpdateRequest");
        new LeadApiClient().updateFinStage(finStageUpdateRequest, new ApiCallback<FinStageUpdateResponse, ApiError>() {

            @Override
            public void onSuccess(FinStageUpdateResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ActionablesContract view = LeadPresenter2.this.getView();
                if (view != null) {
                    // Only the response is forwarded; the view gets nothing from the request it
                    // sent.
                    view.showFinStage(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showFinStageError(String.valueOf(failureData.getMsg()), "fin_stage_update");
                }
            }
        });
    }

    /**
     * Sends an OTP validation request, and the result goes to showValidateOtp. Failures are tagged
     * "validate_otp", so the view can tell this error apart from the hash and consent errors
     * raised through the same showError method.
     */
    public final void validateOtp(final ValidateRequest validateRequest) {
        Intrinsics.checkNotNullParameter(validateRequest, "validateRequest");
        new LeadApiClient().validateOtp(validateRequest, new ApiCallback<ValidateOtpResponse, ApiError>() {

            @Override
            public void onSuccess(ValidateOtpResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ActionablesContract view = LeadPresenter2.this.getView();
                if (view != null) {
                    view.showValidateOtp(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showError(String.valueOf(failureData.getMsg()), "validate_otp");
                }
            }
        });
    }

    /**
     * Creates or updates an activity through LeadApiClient2, the only method here that uses that
     * client. Both outcomes hand the original request back to the view so it can relate the reply
     * to what was sent.
     */
    public final void createUpdateActivity(final CreateUpdateActivityRequest createUpdateActivityRequest) {
        Intrinsics.checkNotNullParameter(createUpdateActivityRequest, "createUpdateActivityrequest");
        LeadApiClient2 apiCreateActivity = new LeadApiClient2();
        try {
            apiCreateActivity.createUpdateActivity(createUpdateActivityRequest, new ApiCallback<CreateUpdateActivityResponse, ApiError>() {

                @Override
                public void onSuccess(CreateUpdateActivityResponse responseDataCreate) {
                    Intrinsics.checkNotNullParameter(responseDataCreate, "responseDataCreate");
                    ActionablesContract view = LeadPresenter2.this.getView();
                    if (view != null) {
                        // The request captured from the enclosing method travels with the
                        // response, so the view does not need to remember which activity it
                        // submitted.
                        view.showActivityCreated(responseDataCreate, createUpdateActivityRequest);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    ActionablesContract view;
                    String message;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // The raw message is logged before any branch, so it is recorded even when no
                    // view is attached or when the detail text is the part that gets shown.
                    AppLogger.instance.log("doc =" + failureData.getMsg());
                    // Without a detail text the error message is shown instead
                    if (failureData.getDetail().length() == 0) {
                        view = LeadPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        ActionablesContract view2 = LeadPresenter2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view = view2;
                        // A non-empty detail wins over the message. For example, detail "Slot
                        // taken" with message "Bad request" shows "Slot taken".
                        message = failureData.getDetail();
                    }
                    // The whole ApiError goes along with the chosen text, so the view can still
                    // read whichever field was not displayed.
                    view.showActivityError(message, createUpdateActivityRequest, failureData);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches order details. Failures follow the same detail-first rule as activity creation but
     * report through showFailure with the tag "order_detail".
     */
    public final void getOrderDetails(OrderDetailRequest orderDetailRequest) {
        Intrinsics.checkNotNullParameter(orderDetailRequest, "orderDetailRequest");
        LeadApiClient fetchDetail = new LeadApiClient();
        try {
            fetchDetail.fetchOrderDetail(orderDetailRequest, new ApiCallback<OrderDetailsResponse, ApiError>() {

                @Override
                public void onSuccess(OrderDetailsResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActionablesContract view = LeadPresenter2.this.getView();
                    if (view != null) {
                        // The response is handed over unchanged; any reading of its contents
                        // happens in the view.
                        view.showOrderDetail(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    ActionablesContract view;
                    String message;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Worked case: an empty detail with a null message gives the text "null"
                    // through String.valueOf, while a detail of "Order not found" is shown as is,
                    // whatever the message holds.
                    if (failureData.getDetail().length() == 0) {
                        view = LeadPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        ActionablesContract view2 = LeadPresenter2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view = view2;
                        message = failureData.getDetail();
                    }
                    view.showFailure(message, "order_detail");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Looks up live green forms and shows the result through showLiveGreenForm.
     * fetchLiveGreenFormList makes the identical searchLiveGreenForm call and differs only in
     * which view method receives the response.
     */
    public final void fetchLiveGreenForm(LiveGreenFormRequest searchActivityRequest) {
        Intrinsics.checkNotNullParameter(searchActivityRequest, "searchActivityRequest");
        LeadApiClient search = new LeadApiClient();
        try {
            search.searchLiveGreenForm(searchActivityRequest, new ApiCallback<LiveGreenFormResponse, ApiError>() {

                @Override
                public void onSuccess(LiveGreenFormResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActionablesContract view = LeadPresenter2.this.getView();
                    if (view != null) {
                        // The single-form display path; the list variant below calls
                        // showLiveGreenFormList with the same response type.
                        view.showLiveGreenForm(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    ActionablesContract view;
                    String message;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    if (failureData.getDetail().length() == 0) {
                        view = LeadPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        ActionablesContract view2 = LeadPresenter2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view = view2;
                        message = failureData.getDetail();
                    }
                    // The tag "search_opty" is shared with fetchLiveGreenFormList, so the tag
                    // alone does not say which of the two lookups failed.
                    view.showFailure(message, "search_opty");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Runs an activity search through SearchActivityApi. The page number is not written into the
     * request here; it is carried through the callback and handed to showSearchResults with the
     * results.
     */
    public final void searchActivity(SearchActivityRequest searchActivityRequest, final int page) {
        Intrinsics.checkNotNullParameter(searchActivityRequest, "searchActivityRequest");
        SearchActivityApi search = new SearchActivityApi();
        try {
            search.searchActivities(searchActivityRequest, new ApiCallback<SearchActivityResponse, ApiError>() {

                @Override
                public void onSuccess(SearchActivityResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActionablesContract view = LeadPresenter2.this.getView();
                    if (view != null) {
                        // page is captured as a final local, so each in-flight search keeps the
                        // number it started with, even if another page is requested before this
                        // reply arrives.
                        view.showSearchResults(responseData, page);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    ActionablesContract view;
                    String message;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Same detail-first choice as the other search callbacks; here the tag is
                    // "search".
                    if (failureData.getDetail().length() == 0) {
                        view = LeadPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        ActionablesContract view2 = LeadPresenter2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view = view2;
                        message = failureData.getDetail();
                    }
                    view.showFailure(message, "search");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The list variant of fetchLiveGreenForm: the same request type, the same client call and the
     * same failure handling, with success routed to showLiveGreenFormList.
     */
    public final void fetchLiveGreenFormList(LiveGreenFormRequest searchActivityRequest) {
        Intrinsics.checkNotNullParameter(searchActivityRequest, "searchActivityRequest");
        LeadApiClient search = new LeadApiClient();
        try {
            search.searchLiveGreenForm(searchActivityRequest, new ApiCallback<LiveGreenFormResponse, ApiError>() {

                @Override
                public void onSuccess(LiveGreenFormResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActionablesContract view = LeadPresenter2.this.getView();
                    if (view != null) {
                        view.showLiveGreenFormList(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    ActionablesContract view;
                    String message;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // An empty detail falls back to the message, exactly as in fetchLiveGreenForm.
                    if (failureData.getDetail().length() == 0) {
                        view = LeadPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        ActionablesContract view2 = LeadPresenter2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view = view2;
                        message = failureData.getDetail();
                    }
                    view.showFailure(message, "search_opty");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Pushes actionable updates and passes success to showActionablesUpdated. Failure forwards
     * only the message through the view's error method and ignores any detail text.
     */
    public final void updateActionables(final UpdateActionablesRequest updateActionablesRequest) {
        Intrinsics.checkNotNullParameter(updateActionablesRequest, "updateActionablesRequest");
        new LeadApiClient().updateActionables(updateActionablesRequest, new ApiCallback<UpdateActionableResponce, ApiError>() {

            @Override
            public void onSuccess(UpdateActionableResponce responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ActionablesContract view = LeadPresenter2.this.getView();
                if (view != null) {
                    // The UpdateActionableResponce is passed untouched; the presenter does not
                    // inspect whether individual updates succeeded.
                    view.showActionablesUpdated(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showFinStageError(String.valueOf(failureData.getMsg()), "fin_stage_update");
                }
            }
        });
    }

    /**
     * Checks the EDD for a request, logging the request as JSON first so the exact payload is
     * recorded before the repository receives it.
     */
    public final void checkEdd(CheckEddRequest checkEddRequest) {
        Intrinsics.checkNotNullParameter(checkEddRequest, "checkEddRequest");
        // Gson serializes the request's fields by reflection and leaves null fields out by
        // default. For example, a request whose only set field is f = "x" logs {"f":"x"}.
        String json = new Gson().toJson(checkEddRequest);
        // Asserts that toJson returned a non-null string before it is logged.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(checkEddRequest)");
        AppLogger.instance.log(json);
        CheckEddRepository repository = new CheckEddRepository();
        try {
            repository.checkEdd(checkEddRequest, new ApiCallback<CheckEddResponse, ApiError>() {

                @Override
                public void onSuccess(CheckEddResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActionablesContract view = LeadPresenter2.this.getView();
                    if (view != null) {
                        // A CheckEddResponse reaches showEdd only while a view is attached.
                        view.showEdd(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    ActionablesContract view;
                    String message;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    if (failureData.getDetail().length() == 0) {
                        view = LeadPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        ActionablesContract view2 = LeadPresenter2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view = view2;
                        message = failureData.getDetail();
                    }
                    // The tag is empty here, so the view gets no operation name for this failure.
                    // The message still follows the detail-first rule.
                    view.showFailure(message, "");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Requests a hash for the customer-consent flow and passes the GenerateHashResponse to
     * showHash. Failures carry the tag "generate_hash".
     */
    public final void generateHash(GenerateHashRequest generateHashRequest) {
        Intrinsics.checkNotNullParameter(generateHashRequest, "generateHashRequest");
        new LeadApiClient().generateHash(generateHashRequest, new ApiCallback<GenerateHashResponse, ApiError>() {

            @Override
            public void onSuccess(GenerateHashResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ActionablesContract view = LeadPresenter2.this.getView();
                if (view != null) {
                    view.showHash(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showError(String.valueOf(failureData.getMsg()), "generate_hash");
                }
            }
        });
    }

    /**
     * Requests an OTP and passes it to showOtp. A failure is tagged "cust_consent", the same tag
     * getCustConsent uses, so the view sees both as the same kind of error.
     */
    public final void generateOtp(GenerateOtpRequest generateOtpRequest) {
        Intrinsics.checkNotNullParameter(generateOtpRequest, "generateOtpRequest");
        new LeadApiClient().generateOtp(generateOtpRequest, new ApiCallback<GenerateOtpResponse, ApiError>() {

            @Override
            public void onSuccess(GenerateOtpResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ActionablesContract view = LeadPresenter2.this.getView();
                if (view != null) {
                    view.showOtp(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showError(String.valueOf(failureData.getMsg()), "cust_consent");
                }
            }
        });
    }

    /**
     * Submits a customer consent request and shows the response on the view through
     * showCustConsent.
     */
    public final void getCustConsent(CustConsentRequest getCustConsentRequest) {
        Intrinsics.checkNotNullParameter(getCustConsentRequest, "getCustConsentRequest");
        new LeadApiClient().submitCustConsent(getCustConsentRequest, new ApiCallback<CustConsentResponse, ApiError>() {

            @Override
            public void onSuccess(CustConsentResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                ActionablesContract view = LeadPresenter2.this.getView();
                if (view != null) {
                    view.showCustConsent(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showError(String.valueOf(failureData.getMsg()), "cust_consent");
                }
            }
        });
    }

    /**
     * Submits the same consent request as getCustConsent, but success goes straight to the
     * adapter's showConsentStatus. The adapter is updated even when no view is attached; only
     * failures go through the view.
     */
    public final void loadCustConsentIntoLiveGreenList(CustConsentRequest getCustConsentRequest, final OptyListAdapter3 liveGreenFormListAdapter) {
        Intrinsics.checkNotNullParameter(getCustConsentRequest, "getCustConsentRequest");
        Intrinsics.checkNotNullParameter(liveGreenFormListAdapter, "liveGreenFormListAdapter");
        new LeadApiClient().submitCustConsent(getCustConsentRequest, new ApiCallback<CustConsentResponse, ApiError>() {

            @Override
            public void onSuccess(CustConsentResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                // No getView() check here. The adapter is captured from the method argument, and
                // checkNotNullParameter has already ruled out null.
                liveGreenFormListAdapter.showConsentStatus(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showError(String.valueOf(failureData.getMsg()), "cust_consent");
                }
            }
        });
    }

    /**
     * Same as loadCustConsentIntoLiveGreenList, except that the failure tag is the phrase
     * "Customer consent error" rather than "cust_consent".
     */
    public final void loadCustConsentIntoOpportunityList(CustConsentRequest getCustConsentRequest, final OptyListAdapter3 oppotunityListAdapter) {
        Intrinsics.checkNotNullParameter(getCustConsentRequest, "getCustConsentRequest");
        Intrinsics.checkNotNullParameter(oppotunityListAdapter, "oppotunityListAdapter");
        new LeadApiClient().submitCustConsent(getCustConsentRequest, new ApiCallback<CustConsentResponse, ApiError>() {

            @Override
            public void onSuccess(CustConsentResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                // Success updates the adapter passed in, not the view.
                oppotunityListAdapter.showConsentStatus(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    viewactionablesContract.showError(String.valueOf(failureData.getMsg()), "Customer consent error");
                }
            }
        });
    }

    /**
     * Yellow-list variant: success calls showConsentDialog on a LiveYellowFormAdapter instead of
     * showConsentStatus on an OptyListAdapter3.
     */
    public final void loadCustConsentIntoYellowList(CustConsentRequest getCustConsentRequest, final LiveYellowFormAdapter liveYellowFormListAdapter) {
        Intrinsics.checkNotNullParameter(getCustConsentRequest, "getCustConsentRequest");
        Intrinsics.checkNotNullParameter(liveYellowFormListAdapter, "liveYellowFormListAdapter");
        new LeadApiClient().submitCustConsent(getCustConsentRequest, new ApiCallback<CustConsentResponse, ApiError>() {

            @Override
            public void onSuccess(CustConsentResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                liveYellowFormListAdapter.showConsentDialog(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    // Failure tagging matches getCustConsent, so the view handles it the same way
                    // as other consent errors.
                    viewactionablesContract.showError(String.valueOf(failureData.getMsg()), "cust_consent");
                }
            }
        });
    }

    /**
     * Fetches the lost-to-brand list through a LeadRemoteDataSource built from the given Context.
     * It fills the adapter's brand spinner with each Doc's NAME_s text in response order.
     */
    public final void loadLostToBrandList(Context it, final OptyListAdapter3 liveGreenFormListAdapter) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(liveGreenFormListAdapter, "liveGreenFormListAdapter");
        // A fresh raw list per call, captured by the callback, so names from an earlier load never
        // mix into this one. It stays empty until onSuccess adds to it.
        ArrayList brandNames = new ArrayList();
        new LeadRemoteDataSource(it).fetchLostToBrands(new ApiCallback<LostToBrandResponse, ApiError>() {

            @Override
            public void onSuccess(LostToBrandResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                // This local iterator shadows the Context parameter also named it; inside
                // onSuccess the name refers only to the iterator.
                Iterator<Doc> it = responseData.getDocs().iterator();
                while (it.hasNext()) {
                    // Order is kept: docs A, B, C give the spinner the list [A, B, C], and an
                    // empty docs list passes an empty list.
                    brandNames.add(it.next().getNAME_s().toString());
                }
                liveGreenFormListAdapter.populateBrandSpinner(brandNames);
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                // Only a non-null message reaches the view; a null message ends the failure with
                // nothing shown.
                String str = failureData.getMsg();
                if (str != null) {
                    ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                    if (viewactionablesContract != null) {
                        viewactionablesContract.showFailure("", str);
                    }
                }
            }
        });
    }

    /**
     * Same pattern as loadLostToBrandList, but it calls fetchLostReasons and fills the reason
     * spinner instead of the brand spinner.
     */
    public final void loadLostToBrandNames(Context it, final OptyListAdapter3 liveGreenFormListAdapter) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(liveGreenFormListAdapter, "liveGreenFormListAdapter");
        ArrayList names = new ArrayList();
        new LeadRemoteDataSource(it).fetchLostReasons(new ApiCallback<LostToBrandResponse, ApiError>() {

            @Override
            public void onSuccess(LostToBrandResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                Iterator<Doc> it = responseData.getDocs().iterator();
                while (it.hasNext()) {
                    names.add(it.next().getNAME_s().toString());
                }
                // The collected names go to the reason spinner, not the brand spinner filled by
                // loadLostToBrandList.
                liveGreenFormListAdapter.populateReasonSpinner(names);
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                String str = failureData.getMsg();
                if (str != null) {
                    ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                    if (viewactionablesContract != null) {
                        viewactionablesContract.showFailure("", str);
                    }
                }
            }
        });
    }

    /**
     * Loads sub-brands for the given brand request and fills the adapter's sub-brand spinner with
     * each Doc's SUB_BRAND_s text.
     */
    public final void loadSubBrands(Sub_Brand_Request brand, Context it, final OptyListAdapter3 liveGreenFormListAdapter) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(liveGreenFormListAdapter, "liveGreenFormListAdapter");
        ArrayList names = new ArrayList();
        new LeadRemoteDataSource(it).fetchSubBrands(brand, new ApiCallback<SubBrandResponse, ApiError>() {

            @Override
            public void onSuccess(SubBrandResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                // Any exception while walking the docs or filling the spinner is printed to
                // standard output and swallowed. The spinner is then left unpopulated instead of
                // the exception escaping the callback.
                try {
                    // The name is fully qualified because this Doc is the sub_brand type, while
                    // the imported Doc is the lost_to_brand one.
                    Iterator<com.peldera.pvleadmanagement.data.api.sub_brand.Doc> it = responseData.getDocs().iterator();
                    while (it.hasNext()) {
                        names.add(it.next().getSUB_BRAND_s().toString());
                    }
                    liveGreenFormListAdapter.populateSubBrandSpinner(names);
                } catch (Exception e) {
                    System.out.print(e);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                ActionablesContract viewactionablesContract = LeadPresenter2.this.getView();
                if (viewactionablesContract != null) {
                    String str = failureData.getMsg();
                    // Unlike the two lost-list loaders, a null message here makes checkNotNull
                    // throw instead of being skipped.
                    Intrinsics.checkNotNull(str);
                    viewactionablesContract.showFailure("", str);
                }
            }
        });
    }

    /**
     * Marks an opportunity as lost through OptyLostRepository after logging the request. Both
     * callbacks hand the original request back to the view along with the outcome.
     */
    public final void markOptyLost(OptyLostRequest searOptyRequest) {
        Intrinsics.checkNotNullParameter(searOptyRequest, "searOptyRequest");
        // The request is serialized, prefixed with "lost_req:", and that whole string is
        // serialized again, so the log holds a quoted JSON string with escaped inner quotes. For
        // example, an inner {"f":1} logs "lost_req:{\"f\":1}" including the outer quotes.
        String json = new Gson().toJson("lost_req:" + new Gson().toJson(searOptyRequest));
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(\"lost_req:….toJson(searOptyRequest))");
        AppLogger.instance.log(json);
        OptyLostRepository repository = new OptyLostRepository();
        try {
            repository.markOptyLost(searOptyRequest, new ApiCallback<OptyLostResponse, ApiError>() {

                @Override
                public void onSuccess(OptyLostResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActionablesContract view = LeadPresenter2.this.getView();
                    if (view != null) {
                        // The view receives both the response and the request, so it can tell
                        // which opportunity the reply is for.
                        view.showOptyLost(responseData, searOptyRequest);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    ActionablesContract view;
                    String message;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Same detail-first message choice as createUpdateActivity, and the full
                    // ApiError is forwarded to showOptyLostError as well.
                    if (failureData.getDetail().length() == 0) {
                        view = LeadPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        ActionablesContract view2 = LeadPresenter2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view = view2;
                        message = failureData.getDetail();
                    }
                    view.showOptyLostError(message, searOptyRequest, failureData);
                }
            });
        } catch (Exception e) {
        }
    }
}
