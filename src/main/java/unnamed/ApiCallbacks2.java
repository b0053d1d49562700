/*
 * Declares the callbacks through which request outcomes are delivered. It has one typed-response
 * method each for in-progress and submitted enquiries, customer consent, OTP generation and
 * validation, hash generation and walk-in registration. It also has signals for network failure,
 * an error text, a status code with message, session expiry and completion. The interface itself
 * fixes no order among them.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.ResposeInProgress;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse;

public interface ApiCallbacks2 {

    void onInProgress(ResposeInProgress resposeInProgress);

    void onNetworkError();

    void onMessage(String statusCode, String message);

    void onError(String errorMessage);

    void onSubmitted(SubmittedResponse submittedResponse);

    void onComplete();

    void onConsentResponse(CustConsentResponse custConsentResponse);

    void onOtpValidated(ValidateOtpResponse validateOtpResponse);

    void onHashGenerated(GenerateHashResponse generateHashResponse);

    void onSessionExpired();

    void onOtpGenerated(GenerateOtpResponse generateOtpResponse);

    void onWalkInRegistered(CreateWalkInRegisterResponse resposeInProgress);

}
