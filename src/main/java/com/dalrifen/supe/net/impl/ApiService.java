/*
 * Declares the REST endpoints that Retrofit turns into Call objects for configuration, user
 * search, inbox, subscriptions, account, registration, password reset, snap unlocking and purchase
 * verification. Authenticated methods take the access token as an Authorization header argument on
 * every call, so the interface holds no state and callers pass the token each time. Many names are
 * overloaded: most overloads add optional gender, location or filter query parameters to the same
 * path. One getMessages overload targets a different path, so there the argument list chooses the
 * endpoint.
 */
package com.dalrifen.supe.net.impl;

import com.dalrifen.supe.net.request.AddPurchaseRequest;
import com.dalrifen.supe.net.request.AuthTokenRequest;
import com.dalrifen.supe.net.request.BlockUserRequest;
import com.dalrifen.supe.net.request.LogoutRequest;
import com.dalrifen.supe.net.request.PasswordResetRequest;
import com.dalrifen.supe.net.request.PasswordResetRequestRequest;
import com.dalrifen.supe.net.request.PushAssociateRequest;
import com.dalrifen.supe.net.request.RefreshTokenRequest;
import com.dalrifen.supe.net.request.RegistrationRequest;
import com.dalrifen.supe.net.request.VerifyAvailableRequest;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.net.response.ActiveResponse;
import com.dalrifen.supe.net.response.AuthTokenResponse;
import com.dalrifen.supe.net.response.GetSubscribersResponse;
import com.dalrifen.supe.net.response.GetSubscriptionsResponse;
import com.dalrifen.supe.net.response.GetTransactionsResponse;
import com.dalrifen.supe.net.response.MessagesResponse;
import com.dalrifen.supe.net.response.NearbyResponse;
import com.dalrifen.supe.net.response.NewResponse;
import com.dalrifen.supe.net.response.ProductsResponse;
import com.dalrifen.supe.net.response.PublishersResponse;
import com.dalrifen.supe.net.response.RecommendedResponse;
import com.dalrifen.supe.net.response.RegistrationResponse;
import com.dalrifen.supe.net.response.SearchUserResponse;
import com.dalrifen.supe.net.response.SubscriptionResponse;
import com.dalrifen.supe.net.response.TodayViewsResponse;
import com.dalrifen.supe.net.response.UnlockResponse;
import com.dalrifen.supe.net.response.UserResponse;
import com.dalrifen.supe.net.response.VerifyUsernameAndEmailAvailableResponse;
import com.dalrifen.supe.net.response.VersionRequiredResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Returns the raw body with no converter, so the caller parses it and must close the
     * ResponseBody to release the connection.
     */
    @GET("/system/config")
    Call<ResponseBody> getConfig();

    @GET("/system/products")
    Call<ProductsResponse> getProducts();

    /**
     * Overload that adds the currency code as an extra path segment; Retrofit URL-encodes the
     * value by default.
     */
    @GET("/system/products/{currencyCode}")
    Call<ProductsResponse> getProducts(@Path("currencyCode") String currencyCode);

    @GET("/system/version/required")
    Call<VersionRequiredResponse> getVersion();

    /**
     * The Authorization value is sent as given, so the caller must include any scheme prefix the
     * server expects.
     */
    @GET("/search/active/users")
    Call<ActiveResponse> requestActive(@Header("Authorization") String accessToken);

    @GET("/search/active/users")
    Call<ActiveResponse> requestActive(@Header("Authorization") String accessToken,
                                       @Query("gender") String gender);

    @GET("/search/nearby/users")
    Call<NearbyResponse> requestNearby(@Header("Authorization") String accessToken);

    /**
     * The coordinates are primitive floats and cannot be null, so both are always sent; use an
     * overload without them to leave location out of the query.
     */
    @GET("/search/nearby/users")
    Call<NearbyResponse> requestNearby(@Header("Authorization") String accessToken,
                                       @Query("latitude") float latitude,
                                       @Query("longitude") float longitude);

    @GET("/search/nearby/users")
    Call<NearbyResponse> requestNearby(@Header("Authorization") String accessToken,
                                       @Query("gender") String gender);

    @GET("/search/nearby/users")
    Call<NearbyResponse> requestNearby(@Header("Authorization") String accessToken,
                                       @Query("gender") String gender,
                                       @Query("latitude") float latitude,
                                       @Query("longitude") float longitude);

    @GET("/search/new/users")
    Call<NewResponse> requestNew(@Header("Authorization") String accessToken);

    @GET("/search/new/users")
    Call<NewResponse> requestNew(@Header("Authorization") String accessToken,
                                 @Query("gender") String gender);

    @GET("/search/recommended")
    Call<RecommendedResponse> requestRecommended(@Header("Authorization") String accessToken);

    @GET("/search/recommended")
    Call<RecommendedResponse> requestRecommended(@Header("Authorization") String accessToken,
                                                 @Query("gender") String gender);

    @GET("/users/{username}")
    Call<UserResponse> requestUser(@Header("Authorization") String accessToken,
                                   @Path("username") String username);

    /**
     * page is a primitive int, so it is always in the query string, while a null gender in the
     * next overload is dropped.
     */
    @GET("/users/search")
    Call<SearchUserResponse> requestSearchUsers(@Header("Authorization") String accessToken,
                                                @Query("q") String searchQuery,
                                                @Query("page") int page);

    @GET("/users/search")
    Call<SearchUserResponse> requestSearchUsers(@Header("Authorization") String accessToken,
                                                @Query("q") String searchQuery,
                                                @Query("gender") String gender,
                                                @Query("page") int page);

    /**
     * Call<Void> discards any response body, so success is judged from the status alone.
     */
    @POST("/me/logout")
    Call<Void> requestLogout(@Header("Authorization") String accessToken,
                             @Body LogoutRequest body);

    @GET("/me")
    Call<AccountResponse> requestAccount(@Header("Authorization") String accessToken);

    /**
     * Shares its name with the broadcasts overload below; this four-argument form hits the inbox
     * path and adds the type filter, so adding or removing an argument silently switches endpoint.
     */
    @GET("/me/inbox/publisher/{userId}")
    Call<MessagesResponse> getMessages(@Header("Authorization") String accessToken,
                                       @Path("userId") long userId,
                                       @Query("type") String type,
                                       @Query("page") int page);

    @GET("/me/inbox/publishers")
    Call<PublishersResponse> getReplyPublishers(@Header("Authorization") String accessToken,
                                                @Query("type") String type,
                                                @Query("page") int page);

    @GET("/me/inbox/featured")
    Call<PublishersResponse> getReplyFeaturedPublishers(@Header("Authorization") String accessToken,
                                               @Query("page") int page);

    /**
     * Three-argument getMessages overload on a different path with no type filter, picked only by
     * argument count.
     */
    @GET("/publisher/{userId}/broadcasts")
    Call<MessagesResponse> getMessages(@Header("Authorization") String accessToken,
                                       @Path("userId") long userId,
                                       @Query("page") int page);

    @POST("/me/push-associate")
    Call<Void> pushAssociate(@Header("Authorization") String accessToken,
                             @Body PushAssociateRequest body);

    @GET("/me/recipients")
    Call<GetSubscribersResponse> requestRecipients(@Header("Authorization") String accessToken,
                                                   @Query("page") int page);

    @GET("/me/subscribers")
    Call<GetSubscribersResponse> requestSubscribers(@Header("Authorization") String accessToken,
                                                    @Query("page") int page);

    @GET("/me/subscriptions")
    Call<GetSubscriptionsResponse> requestSubscriptions(@Header("Authorization") String accessToken,
                                                        @Query("page") int page);

    /**
     * getAuthToken and refreshAuthToken both POST to the same path; only the serialized body type
     * tells the server which operation is wanted.
     */
    @POST("/me/token")
    Call<AuthTokenResponse> getAuthToken(@Body AuthTokenRequest body);

    @POST("/me/token")
    Call<AuthTokenResponse> refreshAuthToken(@Body RefreshTokenRequest body);

    @DELETE("/me")
    Call<Void> deleteAccount(@Header("Authorization") String accessToken);

    /**
     * Partial update: only keys placed in the map are serialized, so absent fields are not sent;
     * each value must be something the configured converter can serialize.
     */
    @PATCH("/me")
    Call<Void> patchAccount(@Header("Authorization") String accessToken,
                            @Body HashMap<String, Object> body);

    /**
     * Unauthenticated: no Authorization header, so it can be called before any token exists.
     */
    @POST("/register")
    Call<RegistrationResponse> register(@Body RegistrationRequest body);

    /**
     * Resending and activating both require the access token, so the caller must hold a token
     * before submitting an activation code.
     */
    @PUT("/register/resend")
    Call<Void> requestResendActivationCode(@Header("Authorization") String accessToken);

    @POST("/register/activate/{activationCode}")
    Call<Void> activateWithCode(@Header("Authorization") String accessToken,
                                @Path("activationCode") String activationCode);

    /**
     * Unauthenticated check, usable before an account exists.
     */
    @POST("/register/verify")
    Call<VerifyUsernameAndEmailAvailableResponse> verifyAvailable(@Body VerifyAvailableRequest body);

    /**
     * The method names do not follow the paths: passwordRequest posts to the base path, while
     * passwordResetRequest posts to the request sub-path; neither sends a token.
     */
    @POST("/password-reset")
    Call<Void> passwordRequest(@Body PasswordResetRequest body);

    @POST("/password-reset/request")
    Call<Void> passwordResetRequest(@Body PasswordResetRequestRequest body);

    /**
     * Unlike most paths here this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root; the Accept header is also chosen per call.
     */
    @GET("me/views/today")
    Call<TodayViewsResponse> requestTodayViews(@Header("Authorization") String accessToken,
                                               @Header("Accept") String accept);

    /**
     * Subscribe and unsubscribe return the same response type and differ only by path.
     */
    @POST("/subscriptions/subscribe/{userId}")
    Call<SubscriptionResponse> subscribe(@Header("Authorization") String accessToken,
                                         @Path("userId") long userId);

    @POST("/subscriptions/unsubscribe/{userId}")
    Call<SubscriptionResponse> unsubscribe(@Header("Authorization") String accessToken,
                                           @Path("userId") long userId);

    /**
     * The target id goes in the path and the extra block data in the serialized body; both are
     * required.
     */
    @POST("/users/block/{userId}")
    Call<SubscriptionResponse> blockUser(@Header("Authorization") String accessToken,
                                         @Body BlockUserRequest body,
                                         @Path("userId") long userId);


    /**
     * snapId is a String here, while user ids in the other methods are long.
     */
    @POST("/snaps/{snapId}/unlock")
    Call<UnlockResponse> unlockSnap(@Header("Authorization") String accessToken,
                                    @Path("snapId") String snapId);

    /**
     * Also a relative path with no leading slash, so it depends on how the base URL ends.
     */
    @GET("me/transactions")
    Call<GetTransactionsResponse> requestTransactions(@Header("Authorization") String accessToken,
                                                      @Query("page") int page);

    /**
     * The verification result comes back as an AccountResponse, the same type requestAccount
     * returns.
     */
    @POST("/purchases/verify/google")
    Call<AccountResponse> addPurchase(@Header("Authorization") String accessToken, @Body AddPurchaseRequest body);


}
