/*
 * Connects the lead form screen to its back-end calls and runs the form's local checks. Each
 * request method builds a data source or API client, sends one request, and passes the typed
 * result or the ApiError to the attached LeadFormView through an anonymous ApiCallback. The
 * presenter declares no fields, so the only state it shares is the view held by BasePresenter.
 * Every handler reads that view again when it runs and does nothing when getView() returns null.
 * Three validators (validateLeadForm, validateSearchInput and validateVehicleSelection) run
 * synchronously, check fields in a fixed order and stop at the first failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.NTMLData.LobData;
import com.peldera.pvleadmanagement.data.api.NTMLData.PlData;
import com.peldera.pvleadmanagement.data.api.NTMLData.PplData;
import com.peldera.pvleadmanagement.data.api.campaign.CampaignRequest;
import com.peldera.pvleadmanagement.data.api.campaign.CampaignResponse;
import com.peldera.pvleadmanagement.data.api.category.CategoryRequest;
import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse;
import com.peldera.pvleadmanagement.data.api.createoptymodel.CreateoptyResponse;
import com.peldera.pvleadmanagement.data.api.createoptymodel.NewCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest;
import com.peldera.pvleadmanagement.data.api.makeRequest.MakeRequest;
import com.peldera.pvleadmanagement.data.api.pl.PLRequest;
import com.peldera.pvleadmanagement.data.api.pl.PlListResponse;
import com.peldera.pvleadmanagement.data.api.purchaseDate.PurchaseDateResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContact;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyRequest;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyResponse;
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Presenter for lead form workflow.
 */
public final class LeadFormPresenter extends BasePresenter {

    /**
     * Logs out user and notifies view on completion.
     */
    public final void logout() {
        // A new repository is made for each call and kept only in this local variable, so the
        // callback below is the only path from the result back to the view.
        LogoutRepository repository = new LogoutRepository();
        // The try block catches only exceptions thrown while the call is being started. Errors
        // that the repository reports come through onFailure instead. An exception swallowed here
        // leaves the view with neither a success nor an error callback.
        try {
            repository.logout(new ApiCallback() {
                @Override
                public void onSuccess(Object responseData) {
                    // checkNotNullParameter throws if the repository reports success with a null
                    // payload, so the view is not told in that case.
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onLogoutSuccess();
                    }
                }

                @Override
                public void onFailure(Object failureData) {
                    // The cast assumes every failure payload is an ApiError; any other type throws
                    // ClassCastException here, before the view is reached.
                    handleFailure((ApiError) failureData);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // getDetail() is read before the view is checked, so detail must be non-null.
                    // Whether detail is empty decides which field of the error becomes the shown
                    // message.
                    boolean isDetailEmpty = (failureData.getDetail().length() == 0);
                    LeadFormView view;
                    String message;
                    if (isDetailEmpty) {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        // Example: detail "" and msg "Session expired" show "Session expired".
                        // String.valueOf turns a null msg into the literal text "null" rather than
                        // skipping the error.
                        message = String.valueOf(failureData.getMsg());
                    } else {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        // Example: detail "Token invalid" is shown as it stands, and msg is
                        // ignored even when it is set.
                        message = failureData.getDetail();
                    }

                    // The second argument tags the error with the action name "logout" for
                    // showError.
                    view.showError(message, "logout");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Forwards a refresh request straight to the view; when no view is attached it does nothing
     * and reports nothing.
     */
    public final void onRefresh() {
        LeadFormView view = (LeadFormView) this.getView();
        if (view != null) {
            view.refreshForm();
        }
    }

    /**
     * Forwards a reset request straight to the view; when no view is attached it does nothing.
     */
    public final void onReset() {
        LeadFormView view = (LeadFormView) this.getView();
        if (view != null) {
            view.resetForm();
        }
    }

    /**
     * Searches for a vehicle after setting its type to "TML" or "NTML".
     *
     * @param context presentation context.
     * @param searchVehicleRequest search query.
     */
    public final void searchVehicle(Context context, SearchVehicleRequest searchVehicleRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchVehicleRequest, "searchVehicleRequest");

        // The test is a case-sensitive substring match against the localized R.string.tml text.
        // Any type that contains that text maps to "TML", and every other value, including an
        // empty type, maps to "NTML".
        boolean isTml = StringsKt.contains(searchVehicleRequest.getVehicle_type(), context.getString(R.string.tml), false);
        // The caller's request object is changed in place, so after this call it holds the
        // normalized type, not the label that was passed in.
        searchVehicleRequest.setVehicle_type(isTml ? "TML" : "NTML");

        // The request is serialized after normalization, so the logged JSON shows the type that is
        // actually sent.
        String json = new Gson().toJson(searchVehicleRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(searchVehicleRequest)");
        AppLogger.INSTANCE.log(json);

        // This call has no surrounding try block, unlike the LeadRemoteDataSource calls, so an
        // exception thrown while starting the request reaches the caller of searchVehicle.
        new QualifyOptyApiClient().searchVehicle(searchVehicleRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast assumes the client always delivers a SearchVehicleResponse on success;
                // another type throws ClassCastException inside the callback.
                handleSuccess((SearchVehicleResponse) response);
            }

            @Override
            public void onFailure(Object error) {
                handleFailure((ApiError) error);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // A null msg reaches the view as the text "null". The error
                    // code is passed along so the view can tell failures apart.
                    String msg = String.valueOf(failureData.getMsg());
                    Intrinsics.checkNotNull(msg);
                    view.showApiError(msg, failureData.getError_code());
                }
            }

            public void handleSuccess(SearchVehicleResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // The response goes to the view unchanged; the presenter does no filtering or
                    // mapping of search results.
                    view.onSearchVehicleSuccess(responseData);
                }
            }
        });
    }

    /**
     * Loads a list through fetchSocCards and returns it through onSourceOfContactsLoaded. The four
     * fetchSourceOfContacts* methods repeat this pattern with other fetch calls. All of them share
     * SourceOfContactResponse, so the view can tell only by which callback fires which list has
     * arrived.
     */
    public final void loadSourceOfContacts(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        // The data source is built from the given context on each call; nothing is cached between
        // calls.
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.fetchSocCards(new ApiCallback() {
                @Override
                public void onFailure(Object failureData) {
                    this.handleFailure((ApiError) failureData);
                }

                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((SourceOfContactResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // A null msg is dropped silently: for that failure the view receives no
                    // message and no other callback.
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                }

                public void handleSuccess(SourceOfContactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onSourceOfContactsLoaded(responseData);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request is only printed to standard output;
            // the view is not told.
            System.out.print(e);
        }

    }

    /**
     * Submits a new opportunity. The original request is passed back to the view with both the
     * success and the failure result, so the view has the data it sent next to the outcome.
     */
    public final void createOpportunity(Context context, NewCreateOptyRequest submitRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.createOpty(submitRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleSuccess((CreateoptyResponse) response);
                }

                @Override
                public void onFailure(Object error) {
                    handleFailure((ApiError) error);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    AppLogger.INSTANCE.log("in error ");
                    // getDetail() must be non-null here. Both branches end with the same view
                    // call, which receives the whole ApiError, so the view decides whether to show
                    // detail or msg.
                    boolean isDetailEmpty = (failureData.getDetail().length() == 0);
                    LeadFormView view;
                    if (isDetailEmpty) {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                    } else {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                    }

                    // Both the failure and the request that caused it go to the view;
                    // submitRequest is captured from the enclosing method.
                    view.onCreateOptyFailure(failureData, submitRequest);
                }

                public void handleSuccess(CreateoptyResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        // The response is paired with the same request object that was submitted,
                        // so the view can link the result to the form data.
                        view.onCreateOptySuccess(responseData, submitRequest);
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Sends an opportunity update. Like createOpportunity, it returns the original request with
     * both the success and the failure result.
     */
    public final void updateOpportunity(Context context, UpdateOptyRequest submitRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.updateOpty(submitRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((UpdateOptyResponse) response);
                }

                @Override
                public void onFailure(Object error) {
                    this.handleFailure((ApiError) error);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // getDetail() must be non-null; either branch only fetches the view, and the
                    // full error reaches onUpdateOptyFailure.
                    boolean isDetailEmpty = (failureData.getDetail().length() == 0);
                    LeadFormView view;
                    if (isDetailEmpty) {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                    } else {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                    }

                    view.onUpdateOptyFailure(failureData, submitRequest);
                }

                public void handleSuccess(UpdateOptyResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onUpdateOptySuccess(responseData, submitRequest);
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Returns the message of the first failed check, or the success message when all checks pass.
     */
    public final String validateLeadForm(String vehicleVariant, String sourceOfContact, String referralType, String referralAccnt, Activity activity, String purchaseDate, boolean isExchangeDetailsGiven, boolean validateCustomerType, String custmerType, String vehicleCategory,
                                         String vehicleMake, String vehicleModel, String additnlaBrandTml, String additnlCompetition) {
        // Only these eight arguments are null-checked, and a null among them throws before any
        // validation. vehicleVariant, sourceOfContact, purchaseDate and activity are not checked
        // here.
        Intrinsics.checkNotNullParameter(referralType, "referralType");
        Intrinsics.checkNotNullParameter(referralAccnt, "referralAccnt");
        Intrinsics.checkNotNullParameter(custmerType, "custmerType");
        Intrinsics.checkNotNullParameter(vehicleCategory, "vehicleCategory");
        Intrinsics.checkNotNullParameter(vehicleMake, "vehicleMake");
        Intrinsics.checkNotNullParameter(vehicleModel, "vehicleModel");
        Intrinsics.checkNotNullParameter(additnlaBrandTml, "additnlaBrandTml");
        Intrinsics.checkNotNullParameter(additnlCompetition, "additnlCompetition");
        AppLogger.INSTANCE.log("in validation  select referral type : " + referralType.equals(R.string.select_referral_type)
                + Intrinsics.areEqual(sourceOfContact, "DMA/DSA/Financier"));
        // response starts as null and is set only when the activity and its resources exist. Every
        // return goes through checkNotNull, so a message comes back only when a usable activity
        // was passed.
        String response = null;
        Resources resources;
        String string;
        // The placeholder is looked up in resources rather than written as a literal, so it
        // follows the current locale, as the other resource-based checks below do.
        if (activity != null && (resources = activity.getResources()) != null) {
            string = resources.getString(R.string.select_variant);
        } else {
            string = null;
        }

        // This is a substring test, so any variant text that contains the placeholder fails, not
        // only an exact match.
        if (StringsKt.contains(vehicleVariant, string, false)) {
            AppLogger.INSTANCE.log("in validation  select variant");
            if (activity != null && (resources = activity.getResources()) != null) {
                response = resources.getString(R.string.select_variant_validation);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        // TextUtils.isEmpty treats null and "" the same way, so a missing source fails here before
        // the placeholder check below.
        if (TextUtils.isEmpty(sourceOfContact)) {
            AppLogger.INSTANCE.log("in validation source contact empty");
            if (activity != null && (resources = activity.getResources()) != null) {
                response = resources.getString(R.string.source_of_contact_empty_error);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        // A literal, case-sensitive substring test for the source placeholder. It reuses the
        // empty-source message, so the user sees the same error for both cases.
        if (StringsKt.contains(sourceOfContact, "Select Source", false)) {
            AppLogger.INSTANCE.log("in validation  select source");
            if (activity != null && (resources = activity.getResources()) != null) {
                response = resources.getString(R.string.source_of_contact_empty_error);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        // The referral checks apply only when the source is exactly "DMA/DSA/Financier". For any
        // other source, the referral type and account are never looked at.
        if (TextUtils.isEmpty(referralType) && Intrinsics.areEqual(sourceOfContact, "DMA/DSA/Financier")) {
            AppLogger.INSTANCE.log("in validation source contact empty");
            if (activity != null && (resources = activity.getResources()) != null) {
                response = resources.getString(R.string.referral_type_empty_error);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        if (activity != null && (resources = activity.getResources()) != null) {
            string = resources.getString(R.string.select_referral_type);
        } else {
            string = null;
        }

        // Choosing the placeholder referral type counts as no type and returns the same message as
        // an empty one.
        if (Intrinsics.areEqual(referralType, string) && Intrinsics.areEqual(sourceOfContact, "DMA/DSA/Financier")) {
            AppLogger.INSTANCE.log("in validation  select referral type");
            if (activity != null && (resources = activity.getResources()) != null) {
                response = resources.getString(R.string.referral_type_empty_error);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        // An account is required only for the financier referral type. Example: source
        // "DMA/DSA/Financier", type equal to R.string.financier and account "" returns the account
        // error. The same input with another referral type passes this step.
        if (Intrinsics.areEqual(sourceOfContact, "DMA/DSA/Financier") && TextUtils.isEmpty(referralAccnt)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                string = resources.getString(R.string.financier);
            } else {
                string = null;
            }

            // If the financier string could not be loaded, string is null and equals returns
            // false, so the account check is skipped.
            if (referralType.equals(string)) {
                AppLogger.INSTANCE.log("in validation  select referral account");
                if (activity != null && (resources = activity.getResources()) != null) {
                    response = resources.getString(R.string.referral_account_empty_error);
                }
                Intrinsics.checkNotNull(response);
                return response;
            }
        }

        // The customer-type placeholder check runs only when the caller sets validateCustomerType.
        // The additional-details and exchange checks below run whatever the flag is.
        if (validateCustomerType) {
            if (activity != null && (resources = activity.getResources()) != null) {
                string = resources.getString(R.string.select_cust_type);
            } else {
                string = null;
            }

            if (Intrinsics.areEqual(custmerType, string)) {
                AppLogger.INSTANCE.log("in validation  select custmer type");
                resources = activity.getResources();
                if (resources != null) {
                    response = resources.getString(R.string.cust_type_empty_error);
                }
                Intrinsics.checkNotNull(response);
                return response;
            }
        }

        if (activity != null && (resources = activity.getResources()) != null) {
            string = resources.getString(R.string.cust_type_additional);
        } else {
            string = null;
        }

        // The additional customer type needs at least one of the two additional fields. Example:
        // competition "" and brand "X" passes, while both "" returns
        // select_valid_additional_details.
        if (Intrinsics.areEqual(custmerType, string) && additnlCompetition.length() == 0 && additnlaBrandTml.length() == 0) {
            AppLogger.INSTANCE.log("in validation  select custmer type");
            resources = activity.getResources();
            if (resources != null) {
                response = resources.getString(R.string.select_valid_additional_details);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        if (activity != null && (resources = activity.getResources()) != null) {
            string = resources.getString(R.string.cust_type_exchng);
        } else {
            string = null;
        }

        // An exchange customer fails only when isExchangeDetailsGiven is false and either make or
        // model is empty. Example: flag false, make "X", model "" returns valid_exchng_data. With
        // the flag true, empty make and model pass.
        if (Intrinsics.areEqual(custmerType, string) && !isExchangeDetailsGiven
                && (vehicleMake.length() == 0 || vehicleModel.length() == 0)) {
            AppLogger.INSTANCE.log("in validation  valid_exchng_data");
            if (activity != null && (resources = activity.getResources()) != null) {
                response = resources.getString(R.string.valid_exchng_data);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        boolean purchaseDateEmpty;
        // A null date and "" both count as missing. A blank such as " " has length 1 and passes.
        if (purchaseDate != null && purchaseDate.length() != 0) {
            purchaseDateEmpty = false;
        } else {
            purchaseDateEmpty = true;
        }

        if (purchaseDateEmpty) {
            AppLogger.INSTANCE.log("in validation purchaseDate");
            if (activity != null && (resources = activity.getResources()) != null) {
                response = resources.getString(R.string.select_purchase_date);
            }
            Intrinsics.checkNotNull(response);
            return response;
        }

        // This point is reached only when every earlier check passed. Success is reported as a
        // string too, so callers can tell it from a failure only by comparing it with
        // R.string.success_validation.
        AppLogger.INSTANCE.log("in validation  else");
        if (activity != null && (resources = activity.getResources()) != null) {
            response = resources.getString(R.string.success_validation);
        }
        Intrinsics.checkNotNull(response);
        return response;
    }

    /**
     * Sends the OTP check through LeadApiClient. generateHash, generateOtp and requestCustConsent
     * do the same, and all four report failure through showOtpError, so their errors share one
     * display path.
     */
    public final void validateOtp(final ValidateRequest validateRequest) {
        Intrinsics.checkNotNullParameter(validateRequest, "validateRequest");
        LeadApiClient apiClient = new LeadApiClient();
        // There is no try block here, so an exception thrown while the request is started reaches
        // the caller.
        apiClient.validateOtp(validateRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((ValidateOtpResponse) response);
            }

            @Override
            public void onFailure(Object failureData) {
                this.handleFailure((ApiError) failureData);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // String.valueOf shows a null msg as the text "null" instead of skipping the
                    // error.
                    view.showOtpError(String.valueOf(failureData.getMsg()));
                }
            }

            public void handleSuccess(ValidateOtpResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onOtpValidated(responseData);
                }

            }
        });
    }

    /**
     * Loads a list through fetchBrandTypes and returns it through onSourceOfContactsFirstLoaded.
     * Failures with a null msg are dropped, as in loadSourceOfContacts.
     */
    public final void fetchSourceOfContactsFirst(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.fetchBrandTypes(new ApiCallback() {
                @Override
                public void onFailure(Object failureData) {
                    this.handleFailure((ApiError) failureData);
                }

                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((SourceOfContactResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                }

                public void handleSuccess(SourceOfContactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onSourceOfContactsFirstLoaded(responseData);
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }

    }

    /**
     * Loads a list through fetchSourceOfContact and returns it through
     * onSourceOfContactsSecondLoaded; the error handling matches the other list loaders.
     */
    public final void fetchSourceOfContactsSecond(final Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.fetchSourceOfContact(new ApiCallback() {
                @Override
                public void onFailure(Object failureData) {
                    handleFailure((ApiError) failureData);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((SourceOfContactResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                }

                public void handleSuccess(SourceOfContactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onSourceOfContactsSecondLoaded(responseData);
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }

    }

    /**
     * Submits a campaign. The request is returned with both the success and the failure result, as
     * createOpportunity does.
     */
    public final void createCampaign(Context context, final CampaignRequest submitRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.submitCampaign(submitRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((CampaignResponse) response);
                }

                @Override
                public void onFailure(Object error) {
                    this.handleFailure((ApiError) error);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    LeadFormView view;

                    // getDetail() must be non-null; either branch only fetches the view, so the
                    // full error and the request reach onCampaignFailure.
                    boolean isDetailEmpty = (failureData.getDetail().length() == 0);
                    if (isDetailEmpty) {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                    } else {
                        view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                    }

                    view.onCampaignFailure(failureData, submitRequest);
                }

                public void handleSuccess(CampaignResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onCampaignSuccess(responseData, submitRequest);
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Logs the category request as JSON, then asks QualifyOptyApiClient.qualifyCategory for the
     * categories. Exceptions thrown while starting the request are swallowed.
     */
    public final void fetchCategories(final CategoryRequest categoryRequest) {
        Intrinsics.checkNotNullParameter(categoryRequest, "categoryRequest");
        String json = (new Gson()).toJson(categoryRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(categoryRequest)");
        AppLogger.INSTANCE.log(json);

        try {
            QualifyOptyApiClient apiClient = new QualifyOptyApiClient();
            apiClient.qualifyCategory(categoryRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((VehicleCategoryResponse) response);
                }

                @Override
                public void onFailure(Object failureData) {
                    this.handleFailure((ApiError) failureData);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        // A null msg is shown as the text "null" here, unlike the source-of-contact
                        // loaders, which skip null messages.
                        String message = String.valueOf(failureData.getMsg());
                        Intrinsics.checkNotNull(message);
                        view.showMessage(message);
                    }
                }

                public void handleSuccess(VehicleCategoryResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onCategoriesLoaded(responseData);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates a vehicle record through createNtmlVehicle after logging the request as JSON.
     * Failures go to showNtmlError rather than the general message slot.
     */
    public final void createNtmlVehicle(CreateNtmlVehicleRequest createNtmlVehicleRequest) {
        Intrinsics.checkNotNullParameter(createNtmlVehicleRequest, "createNtmlVehicleRequest");
        String json = (new Gson()).toJson(createNtmlVehicleRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(createNtmlVehicleRequest)");
        AppLogger.INSTANCE.log(json);
        QualifyOptyApiClient apiClient = new QualifyOptyApiClient();
        apiClient.createNtmlVehicle(createNtmlVehicleRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((CreateNtmlVehicleResponse) response);
            }

            @Override
            public void onFailure(Object failureData) {
                this.handleFailure((ApiError) failureData);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // msg must be non-null. checkNotNull throws inside the callback instead of
                    // showing anything, unlike the String.valueOf handlers that show "null".
                    String message = failureData.getMsg();
                    Intrinsics.checkNotNull(message);
                    view.showNtmlError(message);
                }
            }

            public void handleSuccess(CreateNtmlVehicleResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onNtmlVehicleCreated(responseData);
                }
            }
        });
    }

    /**
     * Logs the division-check request as JSON and sends it with no try block. The result goes to
     * onDivisionChecked, and a failure's msg goes to showMessage.
     */
    public final void checkDivision(DivisionCheckRequest divisionCheckRequest) {
        Intrinsics.checkNotNullParameter(divisionCheckRequest, "divisionCheckRequest");
        String json = (new Gson()).toJson(divisionCheckRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(divisionCheckRequest)");
        AppLogger.INSTANCE.log(json);
        QualifyOptyApiClient apiClient = new QualifyOptyApiClient();
        apiClient.checkDivision(divisionCheckRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((DivisionCheckResponse) response);
            }

            @Override
            public void onFailure(Object failureData) {
                this.handleFailure((ApiError) failureData);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // msg must be non-null here; otherwise checkNotNull throws and the view gets
                    // no message.
                    String message = failureData.getMsg();
                    Intrinsics.checkNotNull(message);
                    view.showMessage(message);
                }
            }

            public void handleSuccess(DivisionCheckResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onDivisionChecked(responseData);
                }
            }
        });
    }

    /**
     * Requests a hash through LeadApiClient and passes the response to onHashGenerated. A
     * failure's msg, or "null", goes to showOtpError.
     */
    public final void generateHash(final GenerateHashRequest generateHashRequest) {
        Intrinsics.checkNotNullParameter(generateHashRequest, "generateHashRequest");
        LeadApiClient apiClient = new LeadApiClient();
        apiClient.generateHash(generateHashRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((GenerateHashResponse) response);
            }

            @Override
            public void onFailure(Object failureData) {
                this.handleFailure((ApiError) failureData);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.showOtpError(String.valueOf(failureData.getMsg()));
                }
            }

            public void handleSuccess(GenerateHashResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onHashGenerated(responseData);
                }

            }
        });
    }

    /**
     * Requests an OTP through LeadApiClient and passes the response to onOtpGenerated. Failures
     * take the same showOtpError path as the hash and validation calls.
     */
    public final void generateOtp(final GenerateOtpRequest generateOtpRequest) {
        Intrinsics.checkNotNullParameter(generateOtpRequest, "generateOtpRequest");
        LeadApiClient apiClient = new LeadApiClient();
        apiClient.generateOtp(generateOtpRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((GenerateOtpResponse) response);
            }

            @Override
            public void onFailure(Object failureData) {
                this.handleFailure((ApiError) failureData);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.showOtpError(String.valueOf(failureData.getMsg()));
                }
            }

            public void handleSuccess(GenerateOtpResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onOtpGenerated(responseData);
                }
            }
        });
    }

    /**
     * Submits customer consent through LeadApiClient. The result goes to onCustConsentSubmitted,
     * and the failure message is shown through showOtpError.
     */
    public final void requestCustConsent(CustConsentRequest getCustConsentRequest) {
        Intrinsics.checkNotNullParameter(getCustConsentRequest, "getCustConsentRequest");
        LeadApiClient apiClient = new LeadApiClient();
        apiClient.submitCustConsent(getCustConsentRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((CustConsentResponse) response);
            }

            @Override
            public void onFailure(Object failureData) {
                this.handleFailure((ApiError) failureData);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.showOtpError(String.valueOf(failureData.getMsg()));
                }
            }

            public void handleSuccess(CustConsentResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onCustConsentSubmitted(responseData);
                }
            }
        });
    }

    /**
     * Loads a list through fetchCustomerTypes and returns it through
     * onSourceOfContactsThirdLoaded, with the same null-msg skip and printed exceptions as the
     * other list loaders.
     */
    public final void fetchSourceOfContactsThird(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.fetchCustomerTypes(new ApiCallback() {
                @Override
                public void onFailure(Object error) {
                    this.handleFailure((ApiError) error);
                }

                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((SourceOfContactResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }

                }

                public void handleSuccess(SourceOfContactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onSourceOfContactsThirdLoaded(responseData);
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }

    }

    /**
     * Fetches the PL list for the given request. There is no try block, so an exception thrown
     * while starting the request reaches the caller.
     */
    public final void fetchPlList(Context context, PLRequest pplString) {
        Intrinsics.checkNotNullParameter(context, "it");
        Intrinsics.checkNotNullParameter(pplString, "pplString");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);
        dataSource.fetchPlList(pplString, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((PlListResponse) response);
            }

            @Override
            public void onFailure(Object error) {
                this.handleFailure((ApiError) error);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // msg must be non-null; checkNotNull throws inside the callback otherwise.
                    String message = failureData.getMsg();
                    Intrinsics.checkNotNull(message);
                    view.showMessage(message);
                }

            }

            public void handleSuccess(PlListResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onPlListLoaded(responseData);
                }

            }
        });
    }

    /**
     * Loads the purchase-date choices and passes them to onPurchaseDatesLoaded. A failure with a
     * null msg is dropped without any view call.
     */
    public final void fetchPurchaseDates(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.fetchPurchaseDates(new ApiCallback() {
                @Override
                public void onFailure(Object error) {
                    this.handleFailure((ApiError) error);
                }

                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((PurchaseDateResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }

                }

                public void handleSuccess(PurchaseDateResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onPurchaseDatesLoaded(responseData);
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }
    }

    /**
     * Loads a list through fetchReferralTypes and returns it through
     * onSourceOfContactsFourthLoaded, handling errors like the other list loaders.
     */
    public final void fetchSourceOfContactsFourth(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        LeadRemoteDataSource dataSource = new LeadRemoteDataSource(context);

        try {
            dataSource.fetchReferralTypes(new ApiCallback() {
                @Override
                public void onFailure(Object error) {
                    this.handleFailure((ApiError) error);
                }

                @Override
                public void onSuccess(Object response) {
                    this.handleSuccess((SourceOfContactResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }

                }

                public void handleSuccess(SourceOfContactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                    if (view != null) {
                        view.onSourceOfContactsFourthLoaded(responseData);
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }

    }

    /**
     * Logs the request as JSON and calls QualifyOptyApiClient.fetchMakes. The success payload is
     * cast to VehicleModelResponse and delivered to onVehicleModelsLoaded.
     */
    public final void fetchVehicleModels(MakeRequest makeRequest) {
        Intrinsics.checkNotNullParameter(makeRequest, "makeRequest");
        String json = (new Gson()).toJson(makeRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(makeRequest)");
        AppLogger.INSTANCE.log(json);
        QualifyOptyApiClient apiClient = new QualifyOptyApiClient();
        apiClient.fetchMakes(makeRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((VehicleModelResponse) response);
            }

            @Override
            public void onFailure(Object error) {
                this.handleFailure((ApiError) error);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // msg must be non-null; checkNotNull throws otherwise and no message is shown.
                    String message = failureData.getMsg();
                    Intrinsics.checkNotNull(message);
                    view.showMessage(message);
                }
            }

            public void handleSuccess(VehicleModelResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onVehicleModelsLoaded(responseData);
                }
            }
        });
    }

    /**
     * Fetches models through LeadRemoteDataSource for the given PLRequest. The result goes to
     * onVehicleModelsByPplLoaded, which is separate from onVehicleModelsLoaded, so the view can
     * tell the two lookups apart.
     */
    public final void fetchVehicleModelsByPpl(Context context, PLRequest pplName) {
        Intrinsics.checkNotNullParameter(context, "it");
        Intrinsics.checkNotNullParameter(pplName, "pplName");
        LeadRemoteDataSource remoteDataSource = new LeadRemoteDataSource(context);
        remoteDataSource.fetchVehicleModels(pplName, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleSuccess((VehicleModelResponse) response);
            }

            @Override
            public void onFailure(Object error) {
                this.handleFailure((ApiError) error);
            }

            public void handleFailure(ApiError failureData) {
                Intrinsics.checkNotNullParameter(failureData, "failureData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    // msg must be non-null here, as in the other checkNotNull handlers, or the
                    // callback throws.
                    String message = failureData.getMsg();
                    Intrinsics.checkNotNull(message);
                    view.showMessage(message);
                }

            }

            public void handleSuccess(VehicleModelResponse responseData) {
                Intrinsics.checkNotNullParameter(responseData, "responseData");
                LeadFormView view = (LeadFormView) LeadFormPresenter.this.getView();
                if (view != null) {
                    view.onVehicleModelsByPplLoaded(responseData);
                }

            }
        });
    }

    /**
     * Both conditions must hold, and all comparisons are exact and case-sensitive. Example:
     * "Krishi Vikas" with "Call Center" gives true; "Krishi Vikas" with "call center" gives false;
     * a null category gives false.
     */
    public final boolean isCallCenterLead(String sourceOfContact, String leadCategory) {
        return (Intrinsics.areEqual(leadCategory, "Krishi Vikas") || Intrinsics.areEqual(leadCategory, "Rural Education")) && (Intrinsics.areEqual(sourceOfContact, "Call Center") || Intrinsics.areEqual(sourceOfContact, "Call center_CRM") || Intrinsics.areEqual(sourceOfContact, "Call Centre_LMS"));
    }

    /**
     * Returns true when the given source is in the list with its editable flag set to "N".
     */
    public final boolean isEditableSource(String sourceOfContactVal, ArrayList sourceList) {
        Intrinsics.checkNotNullParameter(sourceOfContactVal, "sourceOfContactVal");
        Intrinsics.checkNotNullParameter(sourceList, "sourceList");
        // The list is raw, so each element is cast to SourceOfContact below; an element of another
        // type throws ClassCastException.
        int size = sourceList.size();
        boolean found = false;

        // The loop does not stop at the first match, so it always scans the whole list. A
        // duplicate name with another flag cannot undo a match. Example: entries ("Call Center",
        // "Y") and ("Call Center", "N") with value "Call Center" return true. An empty list
        // returns false.
        for (int index = 0; index < size; ++index) {
            // The name and the flag must both match exactly; a flag of "n" or null does not count.
            if (Intrinsics.areEqual(sourceOfContactVal, ((SourceOfContact) sourceList.get(index)).getNAME_s()) && Intrinsics.areEqual(((SourceOfContact) sourceList.get(index)).getIseditable(), "N")) {
                found = true;
            }
        }

        return found;
    }

    public final boolean validateSearchInput(String searchBy, String searchText, Resources resources) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(resources, "resources");
        boolean isMissing;
        // The searchBy comparison ignores case, but the text check does not trim. Example:
        // "registration NO." with "" fails, while the same choice with " " passes.
        if (StringsKt.equals(searchBy, "Registration no.", true) && searchText.length() == 0) {
            isMissing = true;
        } else {
            isMissing = false;
        }

        if (isMissing) {
            LeadFormView view = (LeadFormView) this.getView();
            if (view != null) {
                String message = resources.getString(R.string.please_enter_registeration_no);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…e_enter_registeration_no)");
                view.showMessage(message);
            }

            return false;
        } else {
            // The chassis check runs only when the registration check did not fail, so at most one
            // message is shown per call.
            if (StringsKt.equals(searchBy, "Chassis no.", true) && searchText.length() == 0) {
                isMissing = true;
            } else {
                isMissing = false;
            }

            if (isMissing) {
                LeadFormView view = (LeadFormView) this.getView();
                if (view != null) {
                    String message = resources.getString(R.string.please_enter_chassis_no);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st….please_enter_chassis_no)");
                    view.showMessage(message);
                }

                return false;
            } else {
                // Any other searchBy value, including null, passes even with empty text.
                return true;
            }
        }
    }

    public final boolean validateVehicleSelection(LobData lob, PplData ppl, PlData pl, String chassisNo, String registertionNo, Resources resources) {
        Intrinsics.checkNotNullParameter(chassisNo, "chassisNo");
        Intrinsics.checkNotNullParameter(registertionNo, "registertionNo");
        Intrinsics.checkNotNullParameter(resources, "resources");
        boolean isEmpty;
        // Checks run in the order LOB, PPL, PL, chassis, registration, and the first failure shows
        // one message and returns false. A null selection and one whose name is exactly "Select"
        // are both treated as not chosen.
        if (lob != null && !Intrinsics.areEqual(lob.getLob_name(), "Select")) {
            if (ppl != null && !Intrinsics.areEqual(ppl.getPpl_name(), "Select")) {
                if (pl != null && !Intrinsics.areEqual(pl.getPl_name(), "Select")) {
                    // Both numbers are required, and chassis is checked first. Example: chassis ""
                    // with any registration shows only the chassis message.
                    if (chassisNo.length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }

                    if (isEmpty) {
                        LeadFormView view = (LeadFormView) this.getView();
                        if (view != null) {
                            String message = resources.getString(R.string.please_enter_chassis_no);
                            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st….please_enter_chassis_no)");
                            view.showMessage(message);
                        }

                        return false;
                    } else {
                        // Reached only with a non-empty chassis number; an empty registration
                        // number still fails the whole selection.
                        if (registertionNo.length() == 0) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }

                        if (isEmpty) {
                            LeadFormView view = (LeadFormView) this.getView();
                            if (view != null) {
                                String message = resources.getString(R.string.please_enter_registeration_no);
                                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…e_enter_registeration_no)");
                                view.showMessage(message);
                            }

                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    // Reached when PL is null or still on "Select", after LOB and PPL passed.
                    LeadFormView view = (LeadFormView) this.getView();
                    if (view != null) {
                        String message = resources.getString(R.string.please_select_pl);
                        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.please_select_pl)");
                        view.showMessage(message);
                    }

                    return false;
                }
            } else {
                // Reached when PPL is null or still on "Select"; PL and the number fields are not
                // checked.
                LeadFormView view = (LeadFormView) this.getView();
                if (view != null) {
                    String message = resources.getString(R.string.please_select_ppl);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.please_select_ppl)");
                    view.showMessage(message);
                }

                return false;
            }
        } else {
            // Reached when LOB is null or still on "Select"; no later field is checked.
            LeadFormView view = (LeadFormView) this.getView();
            if (view != null) {
                String message = resources.getString(R.string.please_select_lob);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.please_select_lob)");
                view.showMessage(message);
            }

            return false;
        }
    }


}
