package unnamed;

import com.peldera.pvleadmanagement.data.api.redo.RedoListResponse;
import com.peldera.pvleadmanagement.data.api.redo.RedoListResquest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Retrofit endpoint of the redo queue: one page of the failed requests of a type (Contact, Account, Opty, Activity). */
public interface RedoApi {
    @POST("/api/pv/redo/list/")
    @Headers({"Content-Type: application/json"})
    Call<RedoListResponse> getRedoList(@Header("Authorization") String authToken, @Body RedoListResquest request);
}
