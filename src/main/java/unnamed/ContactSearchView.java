package unnamed;

import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse;

/**
 * The hostess's mobile search (ContactSearchFragment, SearchResultActivity) as EnquiryViewModel
 * reports to it: the search, clear and register clicks of fragment_search_result, the enquiries
 * found, the walk-in registration and the customer-consent OTP steps.
 */
public interface ContactSearchView {
    void validateAndSearch();

    void clearSearchFields();

    void onEmpty();

    void onOptyDetailsLoaded(SHSearchOptyResponce responseData);

    void onWalkInRegistered(CreateWalkInRegisterResponse responseData);

    void onCustConsentChecked(CustConsentResponse response);

    void showCustConsentDetails(CustConsentResponse response);

    void showOtpSent(GenerateOtpResponse responseData);

    void showOtpValidationSuccess(ValidateOtpResponse responseData);

    void showHashSuccess(GenerateHashResponse responseData);

    void showError(String throwable);
}
