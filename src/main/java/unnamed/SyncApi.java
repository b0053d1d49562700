/*
 * Retrofit turns each method into a Call that the caller runs. getMaster is the only one with a
 * fixed path and an Authorization header. Each table getter is a GET whose whole address comes
 * from its url argument, so it may name any host; Retrofit resolves a relative one against the
 * base URL. No table getter sends a header of its own.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.account_type.AccountTypeResponse;
import com.peldera.pvleadmanagement.data.api.additnalBrand.AdditnalBrandResponse;
import com.peldera.pvleadmanagement.data.api.additnlCompetition.AdditnlaCompetitionResponse;
import com.peldera.pvleadmanagement.data.api.brand.BrandResponse;
import com.peldera.pvleadmanagement.data.api.category_type.CategoryType;
import com.peldera.pvleadmanagement.data.api.cust_type.CustomerTypeResponse;
import com.peldera.pvleadmanagement.data.api.lead_classification.LeadClassificationResponse;
import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse;
import com.peldera.pvleadmanagement.data.api.master.MasterRequest;
import com.peldera.pvleadmanagement.data.api.master.MasterResponse;
import com.peldera.pvleadmanagement.data.api.occupation_type.OccupationType;
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse;
import com.peldera.pvleadmanagement.data.api.reason_to_lost.ReasonToLostResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.sub_brand.SubBrandResponse;
import com.peldera.pvleadmanagement.data.api.vehicleMakePPL.VehicleMakePPLResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Master sync: the master call answers with each table's version and URL; every table is then
 * fetched from the URL the master answer gave it.
 */
public interface SyncApi {
    /**
     * The leading slash makes the path absolute, so it replaces any path on the base URL.
     */
    @POST("/api/get/master/")
    Call<MasterResponse> getMaster(@Header("Authorization") String token, @Body MasterRequest request);

    @GET
    Call<BrandResponse> getBrands(@Url String url);

    @GET
    Call<SubBrandResponse> getSubBrands(@Url String url);

    @GET
    Call<AccountTypeResponse> getAccountTypes(@Url String url);

    @GET
    Call<CustomerTypeResponse> getCustomerTypes(@Url String url);

    @GET
    Call<ReasonToLostResponse> getReasonToLost(@Url String url);

    @GET
    Call<LostToBrandResponse> getLostToBrands(@Url String url);

    @GET
    Call<LeadClassificationResponse> getLeadClassifications(@Url String url);

    @GET
    Call<SourceOfContactResponse> getSourceOfContacts(@Url String url);

    /**
     * This one and getCategoryTypes parse straight into OccupationType and CategoryType, not into
     * a Response-named wrapper like the others.
     */
    @GET
    Call<OccupationType> getOccupationTypes(@Url String url);

    @GET
    Call<CategoryType> getCategoryTypes(@Url String url);

    @GET
    Call<PPLImagesResponse> getPplImages(@Url String url);

    @GET
    Call<AdditnalBrandResponse> getAdditionalBrands(@Url String url);

    @GET
    Call<AdditnlaCompetitionResponse> getAdditionalCompetition(@Url String url);

    /**
     * It follows the same pattern as the other table getters: one GET to the URL that the caller
     * passes.
     */
    @GET
    Call<VehicleMakePPLResponse> getVehicleMakePpl(@Url String url);
}
