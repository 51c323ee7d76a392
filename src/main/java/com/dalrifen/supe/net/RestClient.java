/*
 * Declares the app's server calls. Each returns a Response whose type argument is the parsed body
 * type, Void where no body is parsed, or okhttp's ResponseBody for a raw download. Every method
 * declares IOException, and all but requestAuthToken also declare RequestUnauthorizedException.
 * Tokens and cursors, where used, are passed on each call rather than held by the interface. The
 * file upload calls take an EventBus along with the file.
 */
package com.dalrifen.supe.net;

import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.net.request.AuthTokenRequest;
import com.dalrifen.supe.net.request.BlockUserRequest;
import com.dalrifen.supe.net.request.LogoutRequest;
import com.dalrifen.supe.net.request.PasswordResetRequestRequest;
import com.dalrifen.supe.net.request.RefreshTokenRequest;
import com.dalrifen.supe.net.request.RegistrationRequest;
import com.dalrifen.supe.net.request.VerifyAvailableRequest;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.net.response.AuthTokenResponse;
import com.dalrifen.supe.net.response.ConfigResponse;
import com.dalrifen.supe.net.response.GetSubscribersResponse;
import com.dalrifen.supe.net.response.GetSubscriptionsResponse;
import com.dalrifen.supe.net.response.GetTransactionsResponse;
import com.dalrifen.supe.net.response.MessagesResponse;
import com.dalrifen.supe.net.response.NearbyResponse;
import com.dalrifen.supe.net.response.ProductsResponse;
import com.dalrifen.supe.net.response.PublishersResponse;
import com.dalrifen.supe.net.response.RecommendedResponse;
import com.dalrifen.supe.net.response.RegistrationResponse;
import com.dalrifen.supe.net.response.SearchUserResponse;
import com.dalrifen.supe.net.response.SubscriptionResponse;
import com.dalrifen.supe.net.response.TodayViewsResponse;
import com.dalrifen.supe.net.response.UnlockResponse;
import com.dalrifen.supe.net.response.UserDeepLinkingResponse;
import com.dalrifen.supe.net.response.UserResponse;
import com.dalrifen.supe.net.response.VerifyUsernameAndEmailAvailableResponse;
import com.dalrifen.supe.net.response.VersionRequiredResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public interface RestClient {

    Response<VersionRequiredResponse> getVersionRequired() throws IOException,
            RequestUnauthorizedException;

    Response<ConfigResponse> getConfig() throws IOException, RequestUnauthorizedException;

    /**
     * This is the only call that does not declare RequestUnauthorizedException, so code that
     * obtains a token handles IOException alone.
     */
    Response<AuthTokenResponse> requestAuthToken(AuthTokenRequest param) throws IOException;

    Response<Void> requestPasswordReset(PasswordResetRequestRequest param) throws IOException, RequestUnauthorizedException;

    /**
     * Returns the same AuthTokenResponse type as requestAuthToken, so both results can go through
     * the same handling.
     */
    Response<AuthTokenResponse> refreshAuthToken(RefreshTokenRequest param) throws IOException, RequestUnauthorizedException;

    Response<RegistrationResponse> register(RegistrationRequest param) throws IOException, RequestUnauthorizedException;

    Response<VerifyUsernameAndEmailAvailableResponse> verifyAvailable(VerifyAvailableRequest param) throws IOException, RequestUnauthorizedException;

    Response<Void> deleteItem(String id) throws IOException, RequestUnauthorizedException;

    /**
     * Both parameters are Strings, so a call that swaps cursor and fieldName still compiles.
     */
    Response<Void> updateUserField(String cursor, String fieldName) throws IOException, RequestUnauthorizedException;

    /**
     * The coordinates here are floats. getNearby takes a place string and getNearbyForFilter takes
     * a city and a path. All of them parse into NearbyResponse.
     */
    Response<NearbyResponse> getNearbyAt(String idToken, float lat, float lng) throws IOException, RequestUnauthorizedException;

    Response<NearbyResponse> getNearbyForFilterAt(String idToken, String query, float lat, float lng) throws IOException, RequestUnauthorizedException;

    Response<NearbyResponse> getNearby(String place) throws IOException, RequestUnauthorizedException;

    /**
     * page is an int. searchUsersWithFilter adds a category string just before it.
     */
    Response<SearchUserResponse> searchUsers(String idToken, String query, int page) throws IOException, RequestUnauthorizedException;

    Response<SearchUserResponse> searchUsersWithFilter(String idToken, String query, String category, int page) throws IOException, RequestUnauthorizedException;

    /**
     * getSubscribers and getFollowers both return GetSubscribersResponse. getFollowers takes an
     * int id where this method takes index.
     */
    Response<GetSubscribersResponse> getSubscribers(String cursor, int index) throws IOException, RequestUnauthorizedException;

    Response<SubscriptionResponse> getSubscription(String idToken, long id) throws IOException, RequestUnauthorizedException;

    /**
     * type is a long here and recipientType is the enum. getPublishers instead takes the enum as
     * its second argument.
     */
    Response<MessagesResponse> getMessages(String cursor, long type, MessageRecipientType recipientType, int index) throws IOException, RequestUnauthorizedException;

    Response<PublishersResponse> getPublishers(String cursor, MessageRecipientType type, int index) throws IOException, RequestUnauthorizedException;

    /**
     * Returns SubscriptionResponse, like subscribe and getSubscription. The target id is a long
     * that comes after the request body.
     */
    Response<SubscriptionResponse> blockUser(String cursor, BlockUserRequest param, long id) throws IOException, RequestUnauthorizedException;

    Response<Void> logout(String cursor, LogoutRequest param) throws IOException, RequestUnauthorizedException;

    /**
     * uploadFile and uploadImage share the same parameter list, so the same arguments fit either
     * one.
     */
    Response<Void> uploadFile(String url, File file, String description, EventBus eventBus) throws IOException, RequestUnauthorizedException;

    Response<NearbyResponse> getNearbyForFilter(String city, String path) throws IOException, RequestUnauthorizedException;

    /**
     * Every uploadVideo variant starts with key, url, file, hash, url_preview as a CharSequence
     * and lat as a float. After that they differ. Basic, Simple and Full take success and size as
     * floats, while the rest take success as an int. Basic and Full differ only in Full's trailing
     * category String.
     */
    Response<Void> uploadVideoBasic(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, float success, float size, int request, int response, int text, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadVideoSimple(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, float success, float size, int request, int text, String category, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadVideoFull(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, float success, float size, int request, int response, int text, String category, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadVideoPlain(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, int success, int request, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadVideoMinimal(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, int success, int request, String category, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    /**
     * In WithLocation, size and response are floats. In WithLocationText, size is an int and
     * response is a String, so the same names carry different types across the variants.
     */
    Response<Void> uploadVideoWithLocation(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, int success, int request, float size, float response, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadVideoCompact(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, int success, int request, int size, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadVideoWithLocationText(String key, String url, File file, String hash, CharSequence url_preview, float lat, int rw, int rh, int success, int request, int size, String response, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    /**
     * The uploadPost variants order their leading arguments differently from uploadVideo: hash
     * comes before file, url_preview is a String, and lat is a CharSequence followed by a float
     * lng. A call copied from an uploadVideo variant therefore does not line up argument for
     * argument. Full is uploadPost with a trailing int duration.
     */
    Response<Void> uploadPostFull(String key, String url, String hash, File file, String url_preview, CharSequence lat, float lng, int rw, int rh, float success, float size, int request, int response, int text, int duration, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadPost(String key, String url, String hash, File file, String url_preview, CharSequence lat, float lng, int rw, int rh, float success, float size, int request, int response, int text, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    /**
     * Simple and Basic take success and size as ints, and Basic adds an int text after size.
     */
    Response<Void> uploadPostSimple(String key, String url, String hash, File file, String url_preview, CharSequence lat, float lng, int rw, int rh, int success, int request, int size, EventBus eventBus) throws IOException, RequestUnauthorizedException;
    Response<Void> uploadPostBasic(String key, String url, String hash, File file, String url_preview, CharSequence lat, float lng, int rw, int rh, int success, int request, int size, int text, EventBus eventBus) throws IOException, RequestUnauthorizedException;


    /**
     * getRecommended and getRecommendedForCategory both return RecommendedResponse. The category
     * variant takes an idToken instead of a cursor.
     */
    Response<RecommendedResponse> getRecommended(String cursor) throws IOException, RequestUnauthorizedException;

    /**
     * id is an int here, while subscribe and getSubscription take a long id.
     */
    Response<GetSubscriptionsResponse> getSubscriptions(String idToken, int id) throws IOException, RequestUnauthorizedException;

    Response<SubscriptionResponse> subscribe(String idToken, long id) throws IOException, RequestUnauthorizedException;

    Response<Void> uploadImage(String url, File file, String description, EventBus eventBus) throws IOException, RequestUnauthorizedException;

    Response<RecommendedResponse> getRecommendedForCategory(String idToken, String category) throws IOException, RequestUnauthorizedException;

    Response<ProductsResponse> getProducts() throws IOException, RequestUnauthorizedException;

    Response<ProductsResponse> getProductsByCategory(String category) throws IOException, RequestUnauthorizedException;

    /**
     * getAccountById takes only an id. getAccount takes key, url, id and email.
     */
    Response<AccountResponse> getAccountById(String postId) throws IOException, RequestUnauthorizedException;

    Response<AccountResponse> getAccount(String key, String url, String id, String email) throws IOException, RequestUnauthorizedException;

    /**
     * Profile fields are sent as a HashMap from field name to value. The parameter named id is
     * that map.
     */
    Response<Void> updateProfile(String key, HashMap<String, Object> id) throws IOException, RequestUnauthorizedException;

    Response<GetSubscribersResponse> getFollowers(String cursor, int id) throws IOException, RequestUnauthorizedException;

    Response<UserResponse> getUser(String idToken, String username) throws IOException, RequestUnauthorizedException;

    Response<Void> deleteAccount(String idToken) throws IOException, RequestUnauthorizedException;

    Response<GetTransactionsResponse> getTransactions(String wrapEvents, int id) throws IOException, RequestUnauthorizedException;

    /**
     * This method lists RequestUnauthorizedException before IOException, which makes no difference
     * to callers.
     */
    Response<UnlockResponse> unlockContent(String cursor, String itemId) throws RequestUnauthorizedException, IOException;

    Response<TodayViewsResponse> getTodayViews(String cursor) throws IOException, RequestUnauthorizedException;

    Response<Void> markAsRead(String cursor, String messageId) throws IOException, RequestUnauthorizedException;

    /**
     * Returns the okhttp ResponseBody unparsed, so the caller reads the stream and must close it.
     */
    Response<ResponseBody> download(String fileURL) throws IOException, RequestUnauthorizedException;

    /**
     * getUserDeepLink takes a token and a username, and getDeepLink takes only an item id. Both
     * return UserDeepLinkingResponse.
     */
    Response<UserDeepLinkingResponse> getUserDeepLink(String idToken, String username) throws IOException, RequestUnauthorizedException;

    Response<UserDeepLinkingResponse> getDeepLink(String itemId) throws IOException, RequestUnauthorizedException;
}
