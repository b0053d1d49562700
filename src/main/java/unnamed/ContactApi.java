/*
 * Declares the Retrofit endpoints that the contact, account and consent code calls. Every method
 * is a POST with a fixed JSON content type plus the headers map the caller passes, and it returns
 * an unstarted Call that the caller queues or executes. Most send their request object as the JSON
 * body, while source-of-contact, account segments and get-consent carry no body.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountResponse;
import com.peldera.pvleadmanagement.data.api.consent.ConsentRequest;
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponse;
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponseAccepted;
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByLocalityRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateMobileResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdateCnctAccntResponse;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Retrofit endpoints for contacts, accounts and the DSE's consent; JSON POSTs with the caller's headers. */
public interface ContactApi {
    /**
     * The path begins with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL has.
     */
    @POST("/api/pv/contact/create/")
    @Headers({"Content-Type: application/json"})
    Call<ContactResponse> createContact(@HeaderMap HashMap<String, String> headers, @Body ContactRequest request);

    /**
     * Each entry of the headers map becomes one request header next to the fixed Content-Type; a
     * null map makes Retrofit throw when the request is created.
     */
    @POST("/api/pv/contact/update/")
    @Headers({"Content-Type: application/json"})
    Call<UpdateContactResponse> updateContact(@HeaderMap HashMap<String, String> headers, @Body UpdateContactRequest request);

    @POST("/api/pv/contact/search/")
    @Headers({"Content-Type: application/json"})
    Call<SearchConatactResponse> searchContacts(@HeaderMap HashMap<String, String> headers, @Body SearchContactRequest request);

    /**
     * sendOtp, verifyOtp and updateMobile all take a SendOtpRequest body; sendOtp and verifyOtp
     * share the SendOtpResponse type, while updateMobile answers with UpdateMobileResponse.
     */
    @POST("/api/pv/contact/send-otp/")
    @Headers({"Content-Type: application/json"})
    Call<SendOtpResponse> sendOtp(@HeaderMap HashMap<String, String> headers, @Body SendOtpRequest request);

    @POST("/api/pv/contact/verify-otp/")
    @Headers({"Content-Type: application/json"})
    Call<SendOtpResponse> verifyOtp(@HeaderMap HashMap<String, String> headers, @Body SendOtpRequest request);

    @POST("/api/pv/contact/update-mobile/")
    @Headers({"Content-Type: application/json"})
    Call<UpdateMobileResponse> updateMobile(@HeaderMap HashMap<String, String> headers, @Body SendOtpRequest request);

    @POST("/api/pv/get/address-by-locality/")
    @Headers({"Content-Type: application/json"})
    Call<AddressByLocalityResponse> searchAddressByLocality(@HeaderMap HashMap<String, String> headers, @Body SearchAddressByLocalityRequest request);

    /**
     * type goes into the URL query string, not the body; ContactInteractor passes occupation or
     * category here, so this one endpoint serves both lists.
     */
    @POST("/api/get/offline/source_of_contact/")
    @Headers({"Content-Type: application/json"})
    Call<SourceOfContactResponse> getSourceOfContact(@HeaderMap HashMap<String, String> headers, @Query("type") String type);

    /**
     * Sends no body and no query, so only the headers can affect what comes back.
     */
    @POST("/api/get/offline/account_segment/")
    @Headers({"Content-Type: application/json"})
    Call<AccountSegmentResponce> getAccountSegments(@HeaderMap HashMap<String, String> headers);

    @POST("/api/pv/account/search/")
    @Headers({"Content-Type: application/json"})
    Call<AccountResponse> searchAccounts(@HeaderMap HashMap<String, String> headers, @Body AccountRequest request);

    @POST("/api/pv/account/create/")
    @Headers({"Content-Type: application/json"})
    Call<CreateAccountResponse> createAccount(@HeaderMap HashMap<String, String> headers, @Body CreateAccountRequest request);

    @POST("/api/pv/opty/update/contact-account/")
    @Headers({"Content-Type: application/json"})
    Call<UpdateCnctAccntResponse> updateContactAndAccount(@HeaderMap HashMap<String, String> headers, @Body UpdationCnctAndAccntRequest request);

    /**
     * getConsent carries only headers, so the consent it returns depends on what those headers
     * identify; postConsent sends the ConsentRequest that ConsentRepository passes.
     */
    @POST("/api/pv/get/consent/")
    @Headers({"Content-Type: application/json"})
    Call<ConsentResponse> getConsent(@HeaderMap HashMap<String, String> headers);

    @POST("/api/pv/consent/")
    @Headers({"Content-Type: application/json"})
    Call<ConsentResponseAccepted> postConsent(@HeaderMap HashMap<String, String> headers, @Body ConsentRequest request);
}
