/*
 * Declares Retrofit endpoints for customer lookups, image lists, pincode address search and
 * showroom enquiry creation. Each method returns an unexecuted Call that the caller runs or
 * enqueues, and each takes a header map whose entries are added to that request. Paths begin with
 * a slash, so Retrofit resolves them against the host of the base URL and drops any path segment
 * the base URL has.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByPincodeRequest;
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.CAAssignList;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateEnquiryResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PvLeadApi2 {

    @GET("/api/get/offline/customer_category/")
    Call<SourceOfContactResponse> getCustomerCategory(@HeaderMap HashMap<String, String> headerMap);

    /**
     * The fixed Content-Type header is sent even though this POST carries no body parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/get/ppl_images/")
    Call<PPLImagesResponse> getPplImages(@HeaderMap HashMap<String, String> headerMap);

    /**
     * The converter configured on the Retrofit instance serializes the request object into the
     * JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/get/address-by-pincode/")
    Call<SHAddressByPincodeResponse> getAddressByPincode(@HeaderMap HashMap<String, String> headerMap, @Body SearchAddressByPincodeRequest addressByPincodeRequest);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/async/create/showroom/opty/")
    Call<SHCreateEnquiryResponse> createEnquiry(@HeaderMap HashMap<String, String> headerMap, @Body SHCreateOptyRequest shCreateOptyRequest);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/get_dse_list/")
    Call<CAAssignList> getDseList(@HeaderMap HashMap<String, String> headerMap);

    /**
     * This uses the same response type as getCustomerCategory, so both endpoints are parsed into
     * one shape.
     */
    @GET("/api/get/offline/customer_type/")
    Call<SourceOfContactResponse> getCustomerType(@HeaderMap HashMap<String, String> headerMap);

}
