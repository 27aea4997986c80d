/*
 * Retrofit client for the ad-network server, using a Gson converter. setBaseUrl builds a fresh
 * instance for the given address, and getInstance returns null until it has been called.
 * ApiService's single call fetches the ad config for an app id and an install time.
 */
package com.weldaren.gamemachine.rest;

import com.weldaren.gamemachine.rest.entity.AdsNetworkEntity;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit client of the ad-network server. */
public class AdsRestClient {

    private static AdsRestClient instance;
    private final ApiService apiService;

    private AdsRestClient(String baseUrl) {
        // Retrofit's builder rejects a base URL that does not end in "/", so setBaseUrl throws for
        // such an address.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static void setBaseUrl(String baseUrl) {
        instance = new AdsRestClient(baseUrl);
    }

    public static AdsRestClient getInstance() {
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public interface ApiService {
        /**
         * Resolved relative to the base URL, with appId and installTstamp sent as query
         * parameters.
         */
        @GET("config")
        Call<AdsNetworkEntity> adsConfig(@Query("appId") String appId, @Query("installTstamp") long installTstamp);
    }
}
