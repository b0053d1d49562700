/*
 * Declares the Retrofit endpoints for location data. Every method is a POST with a fixed JSON
 * content type, merges caller-supplied headers through @HeaderMap, and returns a Call that the
 * caller queues. Request objects are serialized as the JSON body, except for getStates, which
 * sends none.
 */
package com.peldera.pvleadmanagement.data.api.addressdata;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TalukaApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, so any path segment in
     * the base URL is dropped.
     */
    @POST("/api/get/location/")
    @Headers({"Content-Type: application/json"})
    Call<ArrayList<TalukaResponse>> getAddress(@HeaderMap HashMap<String, String> headers, @Body TalukaRequest talukaRequest);

    @POST("/api/get/location/cities/")
    @Headers({"Content-Type: application/json"})
    Call<ArrayList<CityResponse>> getCity(@HeaderMap HashMap<String, String> headers, @Body CityRequest cityRequest);

    @POST("/api/states/")
    @Headers({"Content-Type: application/json"})
    Call<ArrayList<StateResponse>> getStates(@HeaderMap HashMap<String, String> headers);

    /**
     * Cities and districts come back as plain strings, while the other lookups use dedicated
     * response model types.
     */
    @POST("/api/cities/")
    @Headers({"Content-Type: application/json"})
    Call<ArrayList<String>> getCitiesByDistrict(@HeaderMap HashMap<String, String> headers, @Body CityByDistrictRequest cityByDistrictRequest);

    @POST("/api/districts/")
    @Headers({"Content-Type: application/json"})
    Call<ArrayList<String>> getDistricts(@HeaderMap HashMap<String, String> headers, @Body DistrictRequest districtRequest);

    @POST("/api/get/taluka/list/")
    @Headers({"Content-Type: application/json"})
    Call<ArrayList<TalukaPinData>> getTehsil(@HeaderMap HashMap<String, String> headers, @Body GetTehsilRequest getTehsilRequest);

    @POST("/api/get/pincode/list/")
    @Headers({"Content-Type: application/json"})
    Call<SearchPincodeResponse> searchPincode(@HeaderMap HashMap<String, String> headers, @Body SearchPincodeRequest searchPincodeRequest);
}
