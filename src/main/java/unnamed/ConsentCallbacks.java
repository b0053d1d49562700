/*
 * Callbacks through which consent handling reports back: accepted and plain consent responses,
 * face registration status, text messages, and requests to dismiss or go back.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.consent.ConsentResponse;
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponseAccepted;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;

public interface ConsentCallbacks {
    void onConsentAccepted(ConsentResponseAccepted body);

    void onMessage(String message);

    void onFaceRegistrationStatus(FaceRegistrationStatusResponse response);

    void onConsentResponse(ConsentResponse body);

    void onDismiss();

    void onBack();
}
