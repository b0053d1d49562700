/*
 * Issues the lead-management network requests: each public method builds a Retrofit call on one of
 * the API services, adds credentials and enqueues it with a callback class that converts the
 * response for the caller's ApiCallback. The constructor creates three services from one Retrofit
 * instance built from ApiConfig's base URL and key, and a fourth from a second Retrofit instance
 * for a separate host. Most calls carry the access token from AppConfig, while the customer-type,
 * lead-source, source-of-contact and PPL-image calls send AppConfig's headers instead. No method
 * returns data; results arrive only through the listener.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.campaign.CampaignRequest;
import com.peldera.pvleadmanagement.data.api.createoptymodel.NewCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.pl.PLRequest;
import com.peldera.pvleadmanagement.data.api.sub_brand.Sub_Brand_Request;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class LeadRemoteDataSource {

    public final Context context;
    public final LeadApiService leadApi;
    public final SkinProdApi skinProdApi;
    public final PvLeadApi2 pvLeadApi;
    /**
     * Service used for both the source-of-contact and the lead-source requests, which call the
     * same getLeadSources method.
     */
    public final MissedActivityApi sourceApi;

    public LeadRemoteDataSource(Context context) {
        this.context = context;
        // If createRetrofit yields null, all three services built from it stay null.
        Retrofit retrofit = RetrofitClient.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getApiKey());
        this.leadApi = retrofit != null ? retrofit.create(LeadApiService.class) : null;
        this.pvLeadApi = retrofit != null ? retrofit.create(PvLeadApi2.class) : null;
        this.sourceApi = retrofit != null ? retrofit.create(MissedActivityApi.class) : null;
        // The second client uses a fixed base URL and host string with its own key from ApiConfig,
        // independent of the main base URL.
        Retrofit skinProdRetrofit = RetrofitClient.INSTANCE.createSkinProdRetrofit("https://service.example/", "service.example", ApiConfig.INSTANCE.getSkinProdKey());
        this.skinProdApi = skinProdRetrofit != null ? skinProdRetrofit.create(SkinProdApi.class) : null;
    }

    public final void fetchBrandTypes(ApiCallback callback) {
        leadApi.getBrandTypes(AppConfig.INSTANCE.getAccessToken()).enqueue(new BrandTypeCallback(callback));
    }

    public final void createOpty(NewCreateOptyRequest optyDict, ApiCallback listener) {
        leadApi.createOpty(AppConfig.INSTANCE.getAccessToken(), optyDict).enqueue(new CreateOptyCallback(listener));
    }

    public final void fetchSourceOfContact(ApiCallback callback) {
        // Same service method as fetchLeadSources; only the callback differs, and both deliver a
        // SourceOfContactResponse to the listener.
        sourceApi.getLeadSources(AppConfig.INSTANCE.getHeaders()).enqueue(new SourceOfContactCallback(callback));
    }

    public final void submitCampaign(CampaignRequest optyDict, ApiCallback listener) {
        // The request is logged as JSON before enqueueing, and the same Gson instance is handed to
        // CampaignCallback for logging the reply.
        Call call = leadApi.submitCampaign(AppConfig.INSTANCE.getAccessToken(), optyDict);
        Gson gson = new Gson();
        AppLogger.INSTANCE.log("campaign request " + gson.toJson(optyDict));
        call.enqueue(new CampaignCallback(listener, gson));
    }

    public final void fetchCustomerTypes(ApiCallback callback) {
        pvLeadApi.getCustomerType(AppConfig.INSTANCE.getHeaders()).enqueue(new CustomerTypeCallback(callback));
    }

    public final void fetchLobs(ApiCallback listener) {
        // The employee id comes from the app database singleton and is read when the call is
        // built, not when it completes.
        Call call = leadApi != null ? leadApi.getLobs(AppConfig.INSTANCE.getAccessToken(), AppDatabase.provider.getInstance().getEmpId()) : null;
        Gson gson = new Gson();
        // Skipped silently when the API service could not be created
        if (call != null) {
            call.enqueue(new LobCallback(listener, gson));
        }
    }

    public final void fetchLeadSources(ApiCallback callback) {
        sourceApi.getLeadSources(AppConfig.INSTANCE.getHeaders()).enqueue(new LeadSourceCallback(callback));
    }

    public final void fetchPlList(PLRequest pplString, ApiCallback listener) {
        leadApi.getPlList(AppConfig.INSTANCE.getAccessToken(), pplString).enqueue(new PlListCallback(listener));
    }

    public final void fetchPplImages(ApiCallback pplResponseListener) {
        Call call = pvLeadApi != null ? pvLeadApi.getPplImages(AppConfig.INSTANCE.getHeaders()) : null;
        Gson gson = new Gson();
        // Skipped silently when the API service could not be created
        if (call != null) {
            call.enqueue(new PplImagesCallback(pplResponseListener, gson));
        }
    }

    public final void fetchReferralTypes(ApiCallback callback) {
        leadApi.getReferralTypes(AppConfig.INSTANCE.getAccessToken()).enqueue(new ReferralTypeCallback(callback));
    }

    public final void fetchSocCards(ApiCallback callback) {
        leadApi.getSocCards(AppConfig.INSTANCE.getAccessToken()).enqueue(new SocCardCallback(callback));
    }

    public final void fetchLostToBrands(ApiCallback callback) {
        // Lost-to-brand and lost-reason requests share LostReasonCallback, so both results arrive
        // as LostToBrandResponse.
        leadApi.getLostToBrands(AppConfig.INSTANCE.getAccessToken()).enqueue(new LostReasonCallback(callback));
    }

    public final void fetchLostReasons(ApiCallback callback) {
        leadApi.getLostReasons(AppConfig.INSTANCE.getAccessToken()).enqueue(new LostReasonCallback(callback));
    }

    public final void fetchPurchaseDates(ApiCallback callback) {
        leadApi.getPurchaseDates(AppConfig.INSTANCE.getAccessToken()).enqueue(new PurchaseDateCallback(callback));
    }

    public final void fetchSubBrands(Sub_Brand_Request brand, ApiCallback listener) {
        leadApi.getSubBrands(AppConfig.INSTANCE.getAccessToken(), brand).enqueue(new SubBrandRetrofitCallback(listener));
    }

    public final void updateOpty(UpdateOptyRequest optyDict, ApiCallback optyResponseListener) {
        // Unlike submitCampaign, the Gson here only logs the request; UpdateOptyCallback logs
        // nothing on reply.
        Call call = leadApi.updateOpty(AppConfig.INSTANCE.getAccessToken(), optyDict);
        Gson gson = new Gson();
        AppLogger.INSTANCE.log("update opty request " + gson.toJson(optyDict));
        call.enqueue(new UpdateOptyCallback(optyResponseListener));
    }

    public final void fetchVehicleModels(PLRequest pplName, ApiCallback listener) {
        // The PLRequest is logged through its string form, which depends on that class's toString.
        AppLogger.INSTANCE.log("bv pplName" + pplName);
        leadApi.getVehicleModels(AppConfig.INSTANCE.getAccessToken(), pplName).enqueue(new VehicleModelCallback(listener));
    }
}
