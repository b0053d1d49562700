package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The enquiry search, used to load one enquiry by id (enquiry details). */
public interface OptySearchApiService {
    @POST("/api/pv/opty/search/")
    Call<OptySearchResponse> search(@Header("Authorization") String token, @Body OptySearchRequest request);
}
