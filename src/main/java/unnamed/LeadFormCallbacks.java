/*
 * Listener contract through which form logic reports back to its screen. It covers progress,
 * errors and plain messages, and loaded reference data: source of contact, states, districts,
 * cities and a resolved city name and id. It also reports the outcome of creating an enquiry and
 * each step of a consent exchange: consent loaded, hash generated, OTP generated and OTP
 * validated.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.peldera.pvleadmanagement.data.api.addressdata.StateResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.pplimages.Doc;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateEnquiryResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

public interface LeadFormCallbacks {
    void showProgress();

    void showError(String msg);

    void showMessage(String msg);

    void showSourceOfContact(SourceOfContactResponse data);

    void showCityAndPincode(String cityName, String cityId);

    /**
     * The list is annotated non-null, but it can still be empty, which implementations should
     * handle.
     */
    void showStates(@NonNull ArrayList<StateResponse> modelArrayList);

    void showDistricts(@NonNull ArrayList<Doc> modelArrayList);

    void showCities(@NonNull ArrayList<String> modelArrayList);

    /**
     * Both enquiry outcomes receive the request that was sent along with the result, so the
     * handler can read the submitted values.
     */
    void onEnquiryCreated(SHCreateEnquiryResponse response, SHCreateOptyRequest request);

    /**
     * The failure callback carries a message string and the ApiError object together with the
     * request.
     */
    void onEnquiryFailed(String msg, SHCreateOptyRequest request, ApiError error);

    void onConsentLoaded(CustConsentResponse consentResponse);

    void onHashGenerated(GenerateHashResponse hashResponse);

    void onOtpGenerated(GenerateOtpResponse otpResponse);

    void onOtpValidated(ValidateOtpResponse validateOtpResponse);

    /**
     * The argument type is the same as in showSourceOfContact, so two callbacks can receive the
     * same response.
     */
    void onSourceOfContactLoaded (SourceOfContactResponse sourceOfContactResponse);
}
