package unnamed;

import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.RequestInProgress;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedRequest;

import retrofit2.Call;

/**
 * ConsentPresenter's source for the customer consent status, the consent OTP and the hostess's
 * in-progress and submitted enquiry pages. Every call is queued; its result reaches the given
 * ApiCallback: status 200 as success, anything else as an ApiError.
 */
public final class ConsentRemoteSource {

    private final LeadApiClient client = new LeadApiClient();

    public void generateOtp(GenerateOtpRequest request, ApiCallback listener) {
        client.generateOtp(request, listener);
    }

    public void getCustConsent(CustConsentRequest request, ApiCallback listener) {
        client.submitCustConsent(request, listener);
    }

    public void createInProgress(RequestInProgress request, ApiCallback listener) {
        CaListLoader.enqueue(service().fetchInProgress(AuthManager.INSTANCE.getAuthToken(), request), request, listener);
    }

    public void updateInProgress(RequestInProgress request, ApiCallback listener) {
        createInProgress(request, listener);
    }

    public void submit(SubmittedRequest request, ApiCallback listener) {
        CaListLoader.enqueue(service().fetchSubmitted(AuthManager.INSTANCE.getAuthToken(), request), request, listener);
    }

    private LeadApiService service() {
        return client.apiService;
    }
}
