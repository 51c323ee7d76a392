/*
 * A Retrofit interface for GET /service/user/{username}, in two overloads: one sends an
 * Authorization header and one does not.
 */
package com.dalrifen.supe.services;

import com.dalrifen.supe.net.response.UserDeepLinkingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface UserDeepLinkingService {
    /**
     * The caller supplies the complete header value.
     */
    @GET("/service/user/{username}")
    Call<UserDeepLinkingResponse> requestLightUser(@Header("Authorization") String authorization, @Path("username") String username);

    @GET("/service/user/{username}")
    Call<UserDeepLinkingResponse> requestLightUser(@Path("username") String username);
}
