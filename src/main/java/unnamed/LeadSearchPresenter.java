/*
 * Presents a lead search and qualification screen. Each loader sends one request, through
 * LeadRemoteDataSource (built from a Context) or QualifyOptyApiClient, and passes the success or
 * failure to the LeadView returned by getView. When getView yields null the result is dropped. The
 * lost-to-brand, lost-reason and sub-brand lists skip the view and go straight to an
 * OptyListAdapter3 spinner. The validate methods check form input locally, report only the first
 * problem through showValidationError using text from resources, and return whether the input may
 * be sent. Requests built by the caller are serialized with Gson and logged before they are sent.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.App;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.NTMLData.LobData;
import com.peldera.pvleadmanagement.data.api.NTMLData.PlData;
import com.peldera.pvleadmanagement.data.api.NTMLData.PplData;
import com.peldera.pvleadmanagement.data.api.category.CategoryRequest;
import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse;
import com.peldera.pvleadmanagement.data.api.lost_to_brand.Doc;
import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse;
import com.peldera.pvleadmanagement.data.api.makeRequest.MakeRequest;
import com.peldera.pvleadmanagement.data.api.pl.PLRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.sub_brand.Sub_Brand_Request;
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LeadSearchPresenter extends BasePresenter<LeadView> {
    /**
     * Source of the validation messages. Both validate methods read their strings from it, so it
     * must be non-null before they run.
     */
    public Resources resources;

    public LeadSearchPresenter(Resources resources) {
        super();

        this.resources = resources;
    }

    /**
     * Requests brand types and delivers them through onBrandTypesLoaded. A failure is shown only
     * when it carries a message and a view is attached.
     */
    public final void loadSourceOfContact(Context context) {
        LeadRemoteDataSource repository = new LeadRemoteDataSource(context);
        try {
            repository.fetchBrandTypes(new ApiCallback<SourceOfContactResponse, ApiError>() {
                @Override
                public void onSuccess(SourceOfContactResponse responseData) {
                    LeadView view = LeadSearchPresenter.this.getView();
                    if (view != null) {
                        view.onBrandTypesLoaded(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadView view = LeadSearchPresenter.this.getView();
                        if (view != null) {
                            view.showError(msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown out of the fetch call is printed to standard output and not
            // rethrown, so the view receives neither a result nor an error for it.
            System.out.print(e);
        }

        return;
    }

    /**
     * Same flow as loadSourceOfContact, but it requests source-of-contact details and delivers
     * them through onSourceOfContactLoaded.
     */
    public final void loadSourceOfContactDetail(Context context) {
        LeadRemoteDataSource repository = new LeadRemoteDataSource(context);
        try {
            repository.fetchSourceOfContact(new ApiCallback<SourceOfContactResponse, ApiError>() {
                @Override
                public void onSuccess(SourceOfContactResponse responseData) {
                    LeadView view = LeadSearchPresenter.this.getView();
                    if (view != null) {
                        view.onSourceOfContactLoaded(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadView view = LeadSearchPresenter.this.getView();
                        if (view != null) {
                            view.showError(msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }

        return;
    }

    /**
     * Logs the request as JSON, then asks QualifyOptyApiClient for vehicle categories. Unlike the
     * Context-based loaders, no exception guard wraps the call.
     */
    public final void fetchCategories(CategoryRequest categoryRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(categoryRequest));
        new QualifyOptyApiClient().qualifyCategory(categoryRequest, new ApiCallback<VehicleCategoryResponse, ApiError>() {
            @Override
            public void onSuccess(VehicleCategoryResponse responseData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    view.onCategoriesLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    String msg = failureData.getMsg();
                    // An error without a message is shown as empty text, whereas the
                    // source-of-contact loaders skip a null message silently.
                    if (msg == null) {
                        msg = "";
                    }
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Sends the caller's vehicle creation request. Failures go to onCreateNtmlVehicleError rather
     * than showError, so the view can tell creation errors apart from other errors. A null message
     * arrives as empty text.
     */
    public final void createNtmlVehicle(CreateNtmlVehicleRequest createNtmlVehicleRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(createNtmlVehicleRequest));
        new QualifyOptyApiClient().createNtmlVehicle(createNtmlVehicleRequest, new ApiCallback<CreateNtmlVehicleResponse, ApiError>() {
            @Override
            public void onSuccess(CreateNtmlVehicleResponse responseData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    view.onNtmlVehicleCreated(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    String msg = failureData.getMsg();
                    if (msg == null) {
                        msg = "";
                    }
                    view.onCreateNtmlVehicleError(msg);
                }
            }
        });
    }

    /**
     * Sends a division check and forwards the response unchanged to onDivisionChecked.
     */
    public final void checkDivision(DivisionCheckRequest divisionCheckRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(divisionCheckRequest));
        new QualifyOptyApiClient().checkDivision(divisionCheckRequest, new ApiCallback<DivisionCheckResponse, ApiError>() {
            @Override
            public void onSuccess(DivisionCheckResponse responseData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    view.onDivisionChecked(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    String msg = failureData.getMsg();
                    // This path needs the error to carry a message: checkNotNull throws
                    // NullPointerException for a null one, and showError is not reached.
                    Intrinsics.checkNotNull(msg);
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Requests customer types and delivers them through onCustomerTypesLoaded. Failure handling
     * and the exception guard match loadSourceOfContact.
     */
    public final void loadContactSources(Context context) {
        LeadRemoteDataSource repository = new LeadRemoteDataSource(context);
        try {
            repository.fetchCustomerTypes(new ApiCallback<SourceOfContactResponse, ApiError>() {
                @Override
                public void onSuccess(SourceOfContactResponse responseData) {
                    LeadView view = LeadSearchPresenter.this.getView();
                    if (view != null) {
                        view.onCustomerTypesLoaded(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    String msg = failureData.getMsg();
                    if (msg != null) {
                        LeadView view = LeadSearchPresenter.this.getView();
                        if (view != null) {
                            view.showError(msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            System.out.print(e);
        }
    }

    /**
     * Builds a fresh list on each call and gives it to LostToBrandCallback, which fills it with
     * lost-to-brand names and passes it to the adapter's brand spinner. Names from an earlier call
     * therefore never mix into this result.
     */
    public final void loadOpportunities(Context context, OptyListAdapter3 adapter) {
        final ArrayList list = new ArrayList<>();
        (new LeadRemoteDataSource(context)).fetchLostToBrands(new LostToBrandCallback(list, adapter, this));
    }

    /**
     * Requests makes for the given request and hands the response, typed as VehicleModelResponse,
     * to onMakeModelsLoaded. As in checkDivision, a failure with a null message throws at
     * checkNotNull instead of reaching showError.
     */
    public final void fetchVehicleModels(MakeRequest makeRequest) {
        AppLogger.INSTANCE.log(new Gson().toJson(makeRequest));
        new QualifyOptyApiClient().fetchMakes(makeRequest, new ApiCallback<VehicleModelResponse, ApiError>() {
            @Override
            public void onSuccess(VehicleModelResponse responseData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    view.onMakeModelsLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    String msg = failureData.getMsg();
                    Intrinsics.checkNotNull(msg);
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Fetches lost reasons and sends their names to the adapter's reason spinner. The view is used
     * only for errors.
     */
    public final void loadLostToBrands(Context context, OptyListAdapter3 adapter) {
        final ArrayList list = new ArrayList<>();
        LeadRemoteDataSource repositoryCustomer = new LeadRemoteDataSource(context);
        repositoryCustomer.fetchLostReasons(new ApiCallback<LostToBrandResponse, ApiError>() {
            @Override
            public void onSuccess(LostToBrandResponse responseData) {
                // Each doc's NAME_s is converted with toString and appended in the order getDocs
                // returns them, so the spinner shows entries in that order.
                for (Doc doc : responseData.getDocs()) {
                    list.add(doc.getNAME_s().toString());
                }

                // The adapter gets the list only after every name has been added. When there are
                // no docs it gets an empty list.
                adapter.populateReasonSpinner(list);
            }

            @Override
            public void onFailure(ApiError failureData) {
                String msg = failureData.getMsg();
                if (msg != null) {
                    LeadView view = LeadSearchPresenter.this.getView();
                    if (view != null) {
                        view.showError(msg);
                    }
                }
            }
        });

    }

    /**
     * Passes the brand request to fetchSubBrands. SubBrandCallback fills the fresh list and
     * populates the adapter's sub-brand spinner.
     */
    public final void loadSubBrands(Sub_Brand_Request brand, Context context, OptyListAdapter3 adapter) {
        final ArrayList list = new ArrayList<>();
        (new LeadRemoteDataSource(context)).fetchSubBrands(brand, new SubBrandCallback(list, adapter, this));
    }


    /**
     * Goes through LeadRemoteDataSource.fetchVehicleModels with the PL request, so unlike
     * fetchVehicleModels this path needs a Context. Results go to onPlModelsLoaded, and a null
     * error message throws at checkNotNull as in checkDivision.
     */
    public final void fetchPlModels(Context context, PLRequest pplName) {
        (new LeadRemoteDataSource(context)).fetchVehicleModels(pplName, new ApiCallback<VehicleModelResponse, ApiError>() {
            @Override
            public void onSuccess(VehicleModelResponse responseData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    view.onPlModelsLoaded(responseData);
                }
            }
            @Override
            public void onFailure(ApiError failureData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    String msg = failureData.getMsg();
                    Intrinsics.checkNotNull(msg);
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Returns false and shows a message only when the label is the registration or chassis label
     * (compared ignoring case) and searchText is empty. Any other label passes even with empty
     * text. For example, label "Chassis No." with "" fails, while label "Mobile" with "" returns
     * true. searchText must not be null, because length is called on it directly.
     */
    public final boolean validateSearchInput(String label, String searchText) {
        if (StringsKt.equals(label, "Registration no.", true) && 0 == searchText.length()) {
            LeadView view = this.getView();
            if (view != null) {
                String message = this.resources.getString(R.string.please_enter_registeration_no);
                view.showValidationError(message);
            }

            return false;
        } else if (StringsKt.equals(label, "Chassis no.", true) && 0 == searchText.length()) {
            LeadView view = this.getView();
            if (view != null) {
                String message = this.resources.getString(R.string.please_enter_chassis_no);
                view.showValidationError(message);
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: lob, then ppl, then pl, then
     * chassis number, then registration number. A selection fails when it is null or its name
     * equals "Select" exactly. For example, a chosen lob with ppl named "Select" shows
     * please_select_ppl and returns false without looking at pl or the text fields.
     */
    public final boolean validateQualifyInput(LobData lob, PplData ppl, PlData pl, String chassisNo, String registertionNo) {
        if (lob != null) {
            if (!Intrinsics.areEqual(lob.getLob_name(), "Select")) {
                if (ppl != null) {
                    if (!Intrinsics.areEqual(ppl.getPpl_name(), "Select")) {
                        if (pl != null) {
                            if (!Intrinsics.areEqual(pl.getPl_name(), "Select")) {
                                // The text fields are checked only after all three selections
                                // pass. Both strings must be non-null, because length is called on
                                // them directly.
                                if (0 == chassisNo.length()) {
                                    LeadView view = this.getView();
                                    if (view != null) {
                                        String message = this.resources.getString(R.string.please_enter_chassis_no);
                                        view.showValidationError(message);
                                    }

                                    return false;
                                } else if (0 == registertionNo.length()) {
                                    LeadView view = this.getView();
                                    if (view != null) {
                                        String message = this.resources.getString(R.string.please_enter_registeration_no);
                                        view.showValidationError(message);
                                    }

                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        }

                        // Reached by falling out of the nested ifs when pl is null or still
                        // "Select".
                        LeadView view = this.getView();
                        if (view != null) {
                            String message = this.resources.getString(R.string.please_select_pl);
                            view.showValidationError(message);
                        }

                        return false;
                    }
                }

                // Reached when ppl is null or still "Select".
                LeadView view = this.getView();
                if (view != null) {
                    String message = this.resources.getString(R.string.please_select_ppl);
                    view.showValidationError(message);
                }

                return false;
            }
        }

        // Reached when lob is null or still "Select".
        LeadView view = this.getView();
        if (view != null) {
            String message =  this.resources.getString(R.string.please_select_lob);
            view.showValidationError(message);
        }

        return false;
    }

    /**
     * Hides the view's loading indicator when a view is attached, and does nothing otherwise.
     */
    public final void dismissLoader() {
        LeadView view = this.getView();
        if (view != null) {
            view.hideLoading();
        }

    }

    /**
     * Logs the request as JSON, then sends it. Both outcomes pass the original request back to the
     * view together with the response or the error.
     */
    public final void qualify(QualifyRequest request) {
        AppLogger.INSTANCE.log(new Gson().toJson(request));
        QualifyOptyApiClient client = new QualifyOptyApiClient();

        // Exceptions thrown out of client.qualify are dropped by the empty catch without any
        // output, and the view then gets neither onQualifySuccess nor onQualifyError.
        try {
            client.qualify(request, new ApiCallback<QualifyResponse, ApiError>() {
                @Override
                public void onSuccess(QualifyResponse responseData) {
                    LeadView view = LeadSearchPresenter.this.getView();
                    if (view != null) {
                        view.onQualifySuccess(responseData, request);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    LeadView view;
                    String message;
                    // Prefer the error detail; fall back to the message when the detail is empty
                    if (failureData.getDetail() == null || 0 == failureData.getDetail().length()) {
                        view = LeadSearchPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        // A null message becomes empty text, so the view always receives a
                        // non-null string. A null detail is treated the same as an empty one.
                        message = failureData.getMsg() != null ? failureData.getMsg() : "";
                    } else {
                        view = LeadSearchPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        message = failureData.getDetail();
                    }

                    // For example, a null detail with msg "Timeout" gives "Timeout", while a
                    // detail of "Invalid chassis" wins over any msg. The whole ApiError is passed
                    // as well, so the view can read its other fields.
                    view.onQualifyError(message, request, failureData);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Rewrites the request's vehicle type in place, so the caller's object still holds the mapped
     * code after the call. The test is a case-sensitive substring match against the tml string
     * from the application context, and any value without it becomes NTML.
     */
    public final void searchVehicle(SearchVehicleRequest searchVehicleRequest) {
        // Map the selected vehicle type to the TML/NTML code expected by the API
        searchVehicleRequest.setVehicle_type(StringsKt.contains(searchVehicleRequest.getVehicle_type(), App.companion.getAppContext().getString(R.string.tml), false) ? "TML" : "NTML");
        // Because logging happens after the rewrite, the log shows the mapped code rather than the
        // original vehicle type.
        AppLogger.INSTANCE.log(new Gson().toJson(searchVehicleRequest));
        (new QualifyOptyApiClient()).searchVehicle(searchVehicleRequest, new ApiCallback<SearchVehicleResponse, ApiError>() {
            @Override
            public void onSuccess(SearchVehicleResponse responseData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    view.onSearchVehicleResult(responseData);
                }
            }

            // Search failures go to onSearchVehicleError, with a null message turned into empty
            // text.
            @Override
            public void onFailure(ApiError failureData) {
                LeadView view = LeadSearchPresenter.this.getView();
                if (view != null) {
                    String msg = failureData.getMsg();
                    if (msg == null) {
                        msg = "";
                    }
                    view.onSearchVehicleError(msg);
                }
            }
        });
    }
}
