/*
 * Declares the two Retrofit GET endpoints, resolved against the base URL set in RetroClient, that
 * return the cross-promotion list and the version list as Gson-parsed objects.
 */
package com.evnonex.aerobicsexercise.api;

import com.evnonex.aerobicsexercise.crosspromotion.CrossPromotionList;
import com.evnonex.aerobicsexercise.crosspromotion.VersionList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("mobilestores/https/cross_promo_fitness/cross_promo_health_fitness_firstscreen.json")
    Call<CrossPromotionList> getCrossPromotionList();

    @GET("mobilestores/https/cross_promo_photoapps/verison.json")
    Call<VersionList> getVersion();
}
