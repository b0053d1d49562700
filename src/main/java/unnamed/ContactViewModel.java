/*
 * Presenter behind the contact screens. Each fetch, submit or update method shows the progress
 * view, then starts an API call whose callback hides it and reports to the ContactListener
 * returned by getView(). Address and mobile checks run locally. Contact and opportunity searches
 * and three click events go to a separately set navigator, and each is dropped when no navigator
 * has been set.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.addressdata.DistrictRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaAPIService;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.restapicommunicator.models.ApiError;

public final class ContactViewModel extends BasePresenter {
    /**
     * Both loading flags start as true before any fetch has run.
     */
    public LiveDataHolder districtsLoading = new LiveDataHolder(Boolean.valueOf(true));
    public LiveDataHolder statesLoading = new LiveDataHolder(Boolean.valueOf(true));

    /**
     * Callers must pass non-null arguments; the Kotlin parameter checks throw otherwise, before
     * the progress view is shown.
     */
    public final void fetchDistricts(Context context, View mProgressView, DistrictRequest districtRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        Intrinsics.checkNotNullParameter(districtRequest, "districtRequest");
        // A new service is built on each call, and the presenter keeps no reference to it.
        TalukaAPIService service = new TalukaAPIService(context);
        AppUtils.INSTANCE.animateVisibility(context, mProgressView, true);
        try {
            // DistrictsCallback gets this presenter along with the context and progress view, so
            // it can hide the view and report through the presenter.
            service.callDistrictsApi(districtRequest, new DistrictsCallback(context, mProgressView, this));
        } catch (Exception e) {
        }
    }

    public final LiveDataHolder getDistrictsLoading() {
        return this.districtsLoading;
    }

    public final LiveDataHolder getStatesLoading() {
        return this.statesLoading;
    }

    /**
     * Unlike fetchDistricts, no request object is needed; StatesCallback gets the same context,
     * view and presenter.
     */
    public final void fetchStates(Context context, View mProgressView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        TalukaAPIService service = new TalukaAPIService(context);
        AppUtils.INSTANCE.animateVisibility(context, mProgressView, true);
        try {
            service.callStatesApi(new StatesCallback(context, mProgressView, this));
        } catch (Exception e) {
        }
    }

    /**
     * Tells the view the request is finished; does nothing if no view is attached.
     */
    public final void closeScreen() {
        ContactListener view = (ContactListener) getView();
        if (view != null) {
            view.onRequestDone();
        }
    }

    /**
     * Same pattern as updateContact: show progress, then hand the call to the service with a
     * callback that hides it.
     */
    public final void submitContact(Context context, View mProgressView, ContactRequest submitRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
        ContactApiService service = new ContactApiService(context);
        AppUtils.INSTANCE.animateVisibility(context, mProgressView, true);
        try {
            // The request goes both to the service and to the callback, so the listener gets it
            // back with the result.
            service.createContact(submitRequest, new ContactCreateCallback(context, mProgressView, this, submitRequest));
        } catch (Exception e) {
        }
    }

    public final void updateContact(Context context, View mProgressView, UpdateContactRequest updateContactRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mProgressView, "mProgressView");
        Intrinsics.checkNotNullParameter(updateContactRequest, "updateContactRequest");
        ContactApiService service = new ContactApiService(context);
        AppUtils.INSTANCE.animateVisibility(context, mProgressView, true);
        try {
            service.updateContact(updateContactRequest, new ContactUpdateCallback(context, mProgressView, this, updateContactRequest));
        } catch (Exception e) {
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: a required but empty add1, then an
     * empty pincode, then an empty city unless cityCode is 0. If all pass, the success_validation
     * string is returned. Example: isAdd1Required false, add1 empty, pincode "123456", city empty
     * and cityCode 0 gives the success string, while the same input with cityCode null gives
     * city_error.
     */
    public final String validateAddress(boolean isAdd1Required, String add1, String city, Activity activity, String pincode, Integer cityCode) {
        String str;
        Resources resources;
        Resources resources2;
        Resources resources3;
        Intrinsics.checkNotNullParameter(add1, "add1");
        Intrinsics.checkNotNullParameter(city, "city");
        String message = null;
        if (!isAdd1Required || !TextUtils.isEmpty(add1)) {
            if (TextUtils.isEmpty(pincode)) {
                str = (activity == null || (resources3 = activity.getResources()) == null) ? null : resources3.getString(R.string.pincode_error);
                // The activity must be non-null and have resources; otherwise str is null and this
                // check throws, as it does in every branch.
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNullExpressionValue(str, "{\n            it?.resour…incode_error)!!\n        }");
            } else if (TextUtils.isEmpty(city) && (cityCode == null || cityCode.intValue() != 0)) {
                str = (activity == null || (resources = activity.getResources()) == null) ? null : resources.getString(R.string.city_error);
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNullExpressionValue(str, "{\n            it?.resour…g.city_error)!!\n        }");
            } else {
                str = (activity == null || (resources2 = activity.getResources()) == null) ? null : resources2.getString(R.string.success_validation);
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNullExpressionValue(str, "{\n            it?.resour…s_validation)!!\n        }");
            }
        } else {
            Resources resources4 = activity != null ? activity.getResources() : null;
            if (resources4 != null) {
                message = resources4.getString(R.string.add1_error);
            }
            Intrinsics.checkNotNull(message);
            Intrinsics.checkNotNullExpressionValue(message, "{\n            it?.resour…g.add1_error)!!\n        }");
            str = message;
        }
        return str;
    }

    /** The contact picker (AssignContactFragment) that the searches below report to. */
    private AssignContactNavigator navigator;

    /**
     * Until this is called, navigator is null and every search result and click below is silently
     * dropped.
     */
    public final void setNavigator(AssignContactNavigator navigator) {
        this.navigator = navigator;
    }

    /** 0 for a valid number; 1 empty, 2 length, 3 first digit, 4 repeated digits. */
    public final int validateMobile(String mobile) {
        // A new PhoneNumberValidator is created on each call and its code is returned unchanged.
        return new PhoneNumberValidator().validatePhoneNumber(mobile);
    }

    /**
     * Prefers detail; a null or empty detail falls back to msg, converted with String.valueOf.
     */
    private static String errorText(ApiError error) {
        String detail = error.getDetail();
        return detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail;
    }

    /**
     * A fresh repository is made for each search. Results and errors go only to the navigator, and
     * the error path also passes back the original request.
     */
    public final void searchContact(final SearchContactRequest request) {
        new ContactSearchRepository().searchContacts(request, new ApiCallback<SearchConatactResponse, ApiError>() {
            @Override
            public void handleSuccess(SearchConatactResponse responseData) {
                if (navigator != null) {
                    navigator.onContactSearchSuccess(responseData);
                }
            }

            @Override
            public void handleFailure(ApiError failureData) {
                if (navigator != null) {
                    navigator.onContactSearchError(errorText(failureData), request);
                }
            }
        });
    }

    /**
     * Unlike searchContact, a failure here reports only the message, through onSearchError.
     */
    public final void searchOpty(OptySearchRequest request) {
        new OptyLostRepository().searchOpty(request, new ApiCallback<OptySearchResponse, ApiError>() {
            @Override
            public void handleSuccess(OptySearchResponse responseData) {
                if (navigator != null) {
                    navigator.onOptySearchSuccess(responseData);
                }
            }

            @Override
            public void handleFailure(ApiError failureData) {
                if (navigator != null) {
                    navigator.onSearchError(errorText(failureData));
                }
            }
        });
    }

    /** The picker's three clicks (fragment_assign_contact's icon and two buttons), handed to its navigator. */
    public final void onSearchClicked() {
        if (navigator != null) {
            navigator.onSearchClicked();
        }
    }

    public final void onAddContactClicked() {
        if (navigator != null) {
            navigator.onAddContactClicked();
        }
    }

    public final void onContactSelectionConfirmed() {
        if (navigator != null) {
            navigator.onContactSelectionConfirmed();
        }
    }
}
