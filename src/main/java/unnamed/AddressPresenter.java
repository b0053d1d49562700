/*
 * Drives the address form. Each get, search and create method builds a fresh TalukaAPIService or
 * CreateAccountService from the given Context, starts one request, and hands it a callback object
 * that holds this presenter. The callbacks later fetch the AddressView through getView() and
 * deliver their results to it, so results are dropped when no view is attached. Every method
 * except searchPincode passes true to animateVisibility on the progress view first, and its
 * callback passes false on both success and failure. getAddressError checks form fields locally
 * and makes no request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.CityByDistrictRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.DistrictRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.GetTehsilRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.SearchPincodeRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.SearchPincodeResponse;
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaAPIService;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * getView() from BasePresenter supplies the view that this class and its callbacks cast to
 * AddressView, so the attached view must implement that interface or the cast throws.
 */
public final class AddressPresenter extends BasePresenter {

    /**
     * Call APIs
     */

    public final void getStates(@NotNull Context context, @NotNull View mProgressView) {
        // Requests the state list, which StatesCallback passes to AddressView.showStates. Each
        // Intrinsics check throws on a null argument before any service is built or progress is
        // shown.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        TalukaAPIService talukaApiService = new TalukaAPIService(context);
        // Progress is switched on before the request starts, so a callback that finishes early
        // still turns it off afterwards rather than before.
        AppUtils.instance.animateVisibility(context, mProgressView, true);
        try {
            talukaApiService.callStatesApi(new StatesCallback(context, mProgressView, this));
        } catch (Exception e) {
        }
    }

    public final void getDistricts(@NotNull Context context, @NotNull View mProgressView, @NotNull DistrictRequest districtRequest) {
        // Loads districts for the given request; DistrictsCallback, built with its presenter
        // constructor, delivers them to onDistrictsLoaded.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        Intrinsics.checkNotNullParameter(districtRequest, "districtRequest");
        TalukaAPIService talukaApiService = new TalukaAPIService(context);
        AppUtils.instance.animateVisibility(context, mProgressView, true);
        try {
            talukaApiService.callDistrictsApi(districtRequest, new DistrictsCallback(context, mProgressView, this));
        } catch (Exception e) {
        }
    }

    public final void getCitiesByDistrict(@NotNull Context context, @NotNull View mProgressView, @NotNull CityByDistrictRequest cityByDistrictRequest) {
        // Same flow as getDistricts, but CitiesCallback passes the list to onCitiesLoaded.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        Intrinsics.checkNotNullParameter(cityByDistrictRequest, "cityByDistrictRequest");
        TalukaAPIService talukaApiService = new TalukaAPIService(context);
        AppUtils.instance.animateVisibility(context, mProgressView, true);
        try {
            talukaApiService.callCitiesByDistrictApi(cityByDistrictRequest, new CitiesCallback(context, mProgressView, this));
        } catch (Exception e) {
        }
    }

    public final void getTehsils(@NotNull Context context, @NotNull View mProgressView, @NotNull GetTehsilRequest getTehsilRequest) {
        // Same flow for tehsils; TehsilCallback hands the list to onTalukasLoaded.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        Intrinsics.checkNotNullParameter(getTehsilRequest, "getTehsilRequest");
        TalukaAPIService talukaApiService = new TalukaAPIService(context);
        AppUtils.instance.animateVisibility(context, mProgressView, true);
        try {
            talukaApiService.callGetTehsilApi(getTehsilRequest, new TehsilCallback(context, mProgressView, this));
        } catch (Exception e) {
        }
    }

    /**
     * This is the one request here that leaves the progress view alone, and its callback is an
     * inline ApiCallback rather than a named class.
     */
    public final void searchPincode(@NotNull Context context, @NotNull SearchPincodeRequest searchPincodeRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchPincodeRequest, "searchPincodeRequest");
        TalukaAPIService talukaApiService = new TalukaAPIService(context);
        try {
            talukaApiService.callSearchPincodeApi(searchPincodeRequest, new ApiCallback() {
                @Override
                public void onFailure(Object data) {
                    handleFailure((ApiError) data);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((SearchPincodeResponse) data);
                }

                public void handleFailure(@NotNull ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // The server's detail text is shown when it is non-empty; otherwise msg is
                    // shown, and String.valueOf turns a null msg into the text "null". For
                    // example, detail "" with msg "Invalid pincode" shows "Invalid pincode".
                    if ((failureData.getDetail().length() == 0)) {
                        AddressView addressView = (AddressView) AddressPresenter.this.getView();
                        if (addressView != null) {
                            addressView.onError(String.valueOf(failureData.getMsg()));
                        }
                    } else {
                        AddressView addressView = (AddressView) AddressPresenter.this.getView();
                        if (addressView != null) {
                            addressView.onError(failureData.getDetail());
                        }
                    }
                }

                public void handleSuccess(@NotNull SearchPincodeResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // The whole SearchPincodeResponse goes to the view unchanged.
                    AddressView addressView = (AddressView) AddressPresenter.this.getView();
                    if (addressView != null)
                        addressView.onPincodesLoaded(responseData);
                }


            });
        } catch (Exception e) {
        }
    }


    /**
     * Asks the attached view to submit its form; does nothing when no view is attached.
     */
    public final void refreshView() {
        AddressView addressView = (AddressView) getView();
        if (addressView != null)
            addressView.submitForm();
    }

    @Nullable
    public final String getAddressError(String add1, String city, @Nullable Activity activity, String msg) {
        // Checks fields in a fixed order and returns the string for the first failure. An empty
        // add1 gives add1_error, otherwise an empty city gives city_error, otherwise
        // success_validation. For example, add1 "12 Main St" with city "" yields city_error. A
        // null activity makes the result null on every branch, msg is never read, and a null add1
        // or city throws here before TextUtils is reached.
        Intrinsics.checkNotNullParameter(add1, "add1");
        Intrinsics.checkNotNullParameter(city, "city");
        String message = null;
        if (TextUtils.isEmpty(add1)) {
            Resources resources;
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.add1_error);
            }
        } else if (TextUtils.isEmpty(city)) {
            Resources resources;
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.city_error);
            }
        } else {
            Resources resources;
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.success_validation);
            }

        }
        return message;

    }



    /**
     * CreateAccountCallback keeps submitRequest so that the view gets the original request back
     * with either outcome.
     */
    public final void createAccount(@NotNull Context context, @NotNull View mProgressView, @NotNull CreateAccountRequest submitRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
        CreateAccountService createAccountService = new CreateAccountService(context);
        AppUtils.instance.animateVisibility(context, mProgressView, true);
        try {
            createAccountService.createAccount(submitRequest, new CreateAccountCallback(context, mProgressView, this, submitRequest));

        } catch (Exception e) {
        }
    }


}
