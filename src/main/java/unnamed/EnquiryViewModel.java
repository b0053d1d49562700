package unnamed;

import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the hostess's customer search (ContactSearchView: ContactSearchFragment,
 * SearchResultActivity): the mobile number check, the enquiry search, the walk-in registration and
 * the customer consent (status, OTP, validation, hash). Results reach the attached view; a failure
 * shows its detail, or its message when the detail is empty.
 */
public class EnquiryViewModel extends BasePresenter<ContactSearchView> {

    /** The screen opens with the search for the number it was given. */
    public void fetchInitial() {
        ContactSearchView view = getView();
        if (view != null) {
            view.validateAndSearch();
        }
    }

    /**
     * 0 for a valid mobile number, 1 when empty, 2 when not 10 long, 3 when it does not start with
     * 6, 7, 8 or 9, 4 when it holds a non-digit or is one digit repeated.
     */
    public int validateMobile(String mobile) {
        String number = mobile == null ? "" : mobile.trim();
        if (number.isEmpty()) {
            return 1;
        }
        if (number.length() != 10) {
            return 2;
        }
        if ("6789".indexOf(number.charAt(0)) < 0) {
            return 3;
        }
        if (!number.matches("[0-9]+") || number.matches("(\\d)\\1*")) {
            return 4;
        }
        return 0;
    }

    public void searchOpty(SHSearchOptyRequest request) {
        new SearchRepository().searchOpty(request, callback(response -> getView().onOptyDetailsLoaded((SHSearchOptyResponce) response)));
    }

    public void createWalkInRegister(CreateWalkInRegisterRequest request) {
        new WalkInRegisterClient().createWalkInRegister(request, callback(response -> getView().onWalkInRegistered((CreateWalkInRegisterResponse) response)));
    }

    /** The consent status of the customer picked from the results. */
    public void checkCustConsent(CustConsentRequest request) {
        new LeadApiClient().submitCustConsent(request, callback(response -> getView().onCustConsentChecked((CustConsentResponse) response)));
    }

    /** The consent status shown in the consent dialog. */
    public void getCustConsent(CustConsentRequest request) {
        new LeadApiClient().submitCustConsent(request, callback(response -> getView().showCustConsentDetails((CustConsentResponse) response)));
    }

    public void generateOtp(GenerateOtpRequest request) {
        new LeadApiClient().generateOtp(request, callback(response -> getView().showOtpSent((GenerateOtpResponse) response)));
    }

    public void validateOtp(ValidateRequest request) {
        new LeadApiClient().validateOtp(request, callback(response -> getView().showOtpValidationSuccess((ValidateOtpResponse) response)));
    }

    public void generateHash(GenerateHashRequest request) {
        new LeadApiClient().generateHash(request, callback(response -> getView().showHashSuccess((GenerateHashResponse) response)));
    }

    public void onSearchClick() {
        if (getView() != null) {
            getView().validateAndSearch();
        }
    }

    public void onCloseIconClick() {
        if (getView() != null) {
            getView().clearSearchFields();
        }
    }

    public void onRegisterClick() {
        if (getView() != null) {
            getView().onEmpty();
        }
    }

    private interface Result {
        void show(Object response);
    }

    /** Hands a success to the view through result, a failure to showError; nothing once detached. */
    private ApiCallback callback(Result result) {
        return new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (getView() != null) {
                    result.show(response);
                }
            }

            @Override
            public void onError(Object failure) {
                ApiError error = (ApiError) failure;
                if (getView() != null) {
                    String detail = error.getDetail();
                    getView().showError(detail == null || detail.isEmpty() ? String.valueOf(error.getMsg()) : detail);
                }
            }
        };
    }
}
