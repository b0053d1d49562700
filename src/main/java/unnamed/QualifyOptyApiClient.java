/*
 * Sends the qualify-opportunity requests. Each public method builds a Retrofit call on the shared
 * service proxy, passing the token read from AppConfig at that moment. It then enqueues the call
 * with a matching callback that reports to the caller's ApiCallback. The proxy is created once in
 * the constructor from ApiConfig's base URL and client. Calls run asynchronously, so each method
 * returns before any result arrives.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.category.CategoryRequest;
import com.peldera.pvleadmanagement.data.api.makeRequest.MakeRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class QualifyOptyApiClient {

    /**
     * Null when RetrofitClient returns no Retrofit instance. Every request method then throws at
     * checkNotNull before anything is enqueued.
     */
    public final QualifyOptyService api;

    public QualifyOptyApiClient() {

        Retrofit retrofit = RetrofitClient.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClient());
        // Retrofit.create builds a proxy implementing QualifyOptyService, so that interface's
        // declarations define each endpoint.
        api = retrofit != null ? retrofit.create(QualifyOptyService.class) : null;
    }

    public final void qualifyCategory(CategoryRequest categoryRequest, ApiCallback qualifyOptyResponseListner) {
        Intrinsics.checkNotNullParameter(categoryRequest, "categoryRequest");
        Intrinsics.checkNotNullParameter(qualifyOptyResponseListner, "qualifyOptyResponseListner");

        // The token is fetched per request, so a token changed after construction is used by later
        // calls.
        Call call = api != null ? api.qualifyCategory(AppConfig.INSTANCE.getToken(), categoryRequest) : null;
        // Throws when api is null; the exception reaches the caller and the listener is never
        // notified.
        Intrinsics.checkNotNull(call);
        // CategoryCallback accepts only status 200 as success.
        call.enqueue(
                new CategoryCallback(qualifyOptyResponseListner)

        );
    }

    public final void createNtmlVehicle(CreateNtmlVehicleRequest createNtmlVehicleRequest, ApiCallback qualifyOptyResponseListner) {
        Intrinsics.checkNotNullParameter(createNtmlVehicleRequest, "createNtmlVehicleRequest");
        Intrinsics.checkNotNullParameter(qualifyOptyResponseListner, "qualifyOptyResponseListner");

        Call call = api != null ? api.createNtmlVehicle(AppConfig.INSTANCE.getToken(), createNtmlVehicleRequest) : null;
        Intrinsics.checkNotNull(call);
        // CreateNtmlCallback accepts only status 201 as success.
        call.enqueue(
                new CreateNtmlCallback(qualifyOptyResponseListner)
        );
    }

    public final void checkDivision(DivisionCheckRequest divisionCheckRequest, ApiCallback qualifyOptyResponseListner) {
        Intrinsics.checkNotNullParameter(divisionCheckRequest, "divisionCheckRequest");
        Intrinsics.checkNotNullParameter(qualifyOptyResponseListner, "qualifyOptyResponseListner");

        Call call = api != null ? api.checkDivision(AppConfig.INSTANCE.getToken(), divisionCheckRequest) : null;
        Intrinsics.checkNotNull(call);
        // DivisionCheckCallback accepts status 200 or 201 as success.
        call.enqueue(
                new DivisionCheckCallback(qualifyOptyResponseListner)
        );
    }

    public final void qualify(QualifyRequest qualifyOptyRequest, ApiCallback qualifyOptyResponseListner) {
        Intrinsics.checkNotNullParameter(qualifyOptyRequest, "qualifyOptyRequest");
        Intrinsics.checkNotNullParameter(qualifyOptyResponseListner, "qualifyOptyResponseListner");

        Call call = api != null ? api.qualify(AppConfig.INSTANCE.getToken(), qualifyOptyRequest) : null;
        Intrinsics.checkNotNull(call);
        // QualifyCallback accepts only status 201 as success.
        call.enqueue(
                new QualifyCallback(qualifyOptyResponseListner)
        );
    }

    public final void searchVehicle(SearchVehicleRequest searchVehicleRequest, ApiCallback qualifyOptyResponseListner) {

        Intrinsics.checkNotNullParameter(searchVehicleRequest, "searchVehicleRequest");
        Intrinsics.checkNotNullParameter(qualifyOptyResponseListner, "qualifyOptyResponseListner");

        Call call = api != null ? api.searchVehicle(AppConfig.INSTANCE.getToken(), searchVehicleRequest) : null;
        Intrinsics.checkNotNull(call);
        // SearchVehicleCallback accepts only status 200 as success.
        call.enqueue(
                new SearchVehicleCallback(qualifyOptyResponseListner)
        );
    }

    /**
     * MakeCallback reports an HTTP error status through onError, as a missing body.
     */
    public final void fetchMakes(MakeRequest makeRequest, ApiCallback qualifyOptyResponseListner) {
        Intrinsics.checkNotNullParameter(makeRequest, "makeRequest");
        Intrinsics.checkNotNullParameter(qualifyOptyResponseListner, "qualifyOptyResponseListner");

        Call call = api != null ? api.fetchMakes(AppConfig.INSTANCE.getToken(), makeRequest) : null;
        Intrinsics.checkNotNull(call);
        call.enqueue(
                new MakeCallback(qualifyOptyResponseListner)
        );
    }
}
