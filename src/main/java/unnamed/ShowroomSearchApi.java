/*
 * Retrofit interface with two JSON POST endpoints for showroom searches, one for opportunities and
 * one for contacts; each returns a Call that sends nothing until it is executed or enqueued.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShowroomSearchApi {

    /**
     * Headers from headerMap are added per request on top of the fixed Content-Type; the request
     * body is written by the Retrofit converter.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/pv/showroom/opty/")
    Call<SHSearchOptyResponce> searchOpportunities(@HeaderMap HashMap<String, String> headerMap,
                                                   @Body SHSearchOptyRequest searchOptyRequest);

    @Headers("Content-Type: application/json")
    @POST("/api/get/pv/showroom/contacts/search/")
    Call<SHContactSearchResponse> searchContacts(@HeaderMap HashMap<String, String> headerMap,
                                                 @Body SHContactSearchRequest shContactSearchRequest);

}
