/*
 * Callbacks a contact form implements to hear the outcome of mobile updates, OTP sending and
 * verification, the occupation and category lists, gender selection, errors and submission.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateMobileResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** The contact form as ContactInteractor reports to it. */
public interface ContactView {
    /**
     * The mobile-update, OTP-sent and OTP-verify callbacks pass back the SendOtpRequest along with
     * the response.
     */
    void onUpdateMobileSuccess(UpdateMobileResponse responseData, SendOtpRequest sendOtpRequest);

    void onSendOtpSuccess(SendOtpResponse responseData, SendOtpRequest sendOtpRequest);

    void onOccupationsLoaded(SourceOfContactResponse responseData);

    void onCategoriesLoaded(SourceOfContactResponse responseData);

    void onFemaleSelected();

    void onMaleSelected();

    void showError(String msg);

    /**
     * Unlike showError, this takes the ApiError itself rather than text.
     */
    void onSendOtpError(ApiError throwable);

    void onVerifyOtpResponse(SendOtpResponse responseData, SendOtpRequest sendOtpRequest);

    void onMobileChanged(String dialogViewId, String value);

    void showSendOtpDialog();

    void onSubmit();
}
