/*
 * Retrofit service for test-drive feedback. Each method POSTs a JSON body with headers the caller
 * supplies and returns a Call that the caller enqueues or executes.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchFeedback.ResponceGetSearchFeedback;
import com.peldera.pvleadmanagement.data.api.searchFeedback.SearchFeedbackRequest;
import com.peldera.pvleadmanagement.data.api.td_feedback.ResponceGetTDFeedback;
import com.peldera.pvleadmanagement.data.api.td_feedback.TdFeedbackRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Test-drive feedback: that of one enquiry, and the feedback search.
 */
public interface TdFeedbackApi {
    /**
     * Posts a TdFeedbackRequest to the get-feedback path; the answer is parsed as
     * ResponceGetTDFeedback.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/get/feedback/")
    Call<ResponceGetTDFeedback> submitFeedback(@HeaderMap Map<String, String> headers, @Body TdFeedbackRequest request);

    /**
     * Posts a SearchFeedbackRequest to the search-feedback path; the answer is parsed as
     * ResponceGetSearchFeedback.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/search/feedback/")
    Call<ResponceGetSearchFeedback> searchFeedback(@HeaderMap Map<String, String> headers, @Body SearchFeedbackRequest request);
}
