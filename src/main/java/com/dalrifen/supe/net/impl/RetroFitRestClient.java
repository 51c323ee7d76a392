/*
 * Adapts four Retrofit service interfaces to the app's RestClient contract, so callers get the
 * app's Response type and never see Retrofit types. Every method builds one Retrofit Call, runs it
 * synchronously with execute() on the calling thread, and passes the result through one of three
 * adapters. The first six methods use wrapResponse directly and return any status code as it came.
 * The other methods use checkResponse, or parseConfigResponse for the config call, and turn a 401
 * or 403 into RequestUnauthorizedException before wrapping. The upload methods turn primitive
 * arguments into text multipart bodies and wrap the file in a ProgressRequestBody or
 * ProgressProfileRequest before calling the publish service.
 */
package com.dalrifen.supe.net.impl;

import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.AddPurchaseRequest;
import com.dalrifen.supe.net.request.AuthTokenRequest;
import com.dalrifen.supe.net.request.BlockUserRequest;
import com.dalrifen.supe.net.request.LogoutRequest;
import com.dalrifen.supe.net.request.PasswordResetRequestRequest;
import com.dalrifen.supe.net.request.PushAssociateRequest;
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
import com.dalrifen.supe.services.UserDeepLinkingService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Holds no state of its own apart from the four services it was given. Each method returns only
 * after the HTTP exchange completes, and network or I/O failures come out of execute() as
 * IOException.
 */
public class RetroFitRestClient implements RestClient {
    /**
     * The default backend for account, auth, content, discovery, product and config calls. Every
     * method that doesn't upload, download or resolve a deep link goes through it.
     */
    private final ApiService apiService;
    /**
     * Used only by the multipart upload methods, including the profile and background image
     * uploads.
     */
    private final PublishApiService publishApiService;
    /**
     * Used only by download, which hands it a complete file URL rather than an account-scoped
     * path.
     */
    private final AssetDownloadService assetDownloadService;
    /**
     * Used only by getUserDeepLink and getDeepLink. Like the other fields it is set once, in the
     * constructor.
     */
    private UserDeepLinkingService userDeepLinkingService;


    /**
     * Stores the services as given, without null checks. A null service fails with a
     * NullPointerException only when a method that uses it is first called.
     */
    public RetroFitRestClient(ApiService apiService, PublishApiService publishApiService, AssetDownloadService assetDownloadService, UserDeepLinkingService userDeepLinkingService) {
        this.apiService = apiService;
        this.publishApiService = publishApiService;
        this.assetDownloadService = assetDownloadService;
        this.userDeepLinkingService = userDeepLinkingService;
    }

    /**
     * Goes straight through wrapResponse rather than checkResponse, so a 401 or 403 comes back as
     * an ordinary Response with isSuccessful() false instead of throwing. The caller has to read
     * getStatusCode() to tell those apart.
     */
    @Override
    public Response<AuthTokenResponse> requestAuthToken(AuthTokenRequest request) throws IOException {
        return wrapResponse(apiService.getAuthToken(request).execute());
    }

    /**
     * Follows the same unchecked path as requestAuthToken. RequestUnauthorizedException is
     * declared but never thrown here, because wrapResponse does not look at the status code.
     */
    @Override
    public Response<RegistrationResponse> register(RegistrationRequest request) throws IOException, RequestUnauthorizedException {
        return wrapResponse(apiService.register(request).execute());
    }

    /**
     * Returns Response<Void>, so parseBody() carries nothing useful and the outcome is read from
     * getStatusCode() and isSuccessful().
     */
    @Override
    public Response<Void> requestPasswordReset(PasswordResetRequestRequest request) throws IOException, RequestUnauthorizedException {
        return wrapResponse(apiService.passwordResetRequest(request).execute());
    }

    /**
     * Sends accountId and code to the service's activateWithCode call and wraps the reply without
     * a status check.
     */
    @Override
    public Response<Void> updateUserField(String accountId, String code) throws IOException, RequestUnauthorizedException {
        return wrapResponse(apiService.activateWithCode(accountId, code).execute());
    }

    /**
     * Passes id to the service's requestResendActivationCode call. With no status check, any code,
     * including 401 and 403, is returned wrapped.
     */
    @Override
    public Response<Void> deleteItem(String id) throws IOException, RequestUnauthorizedException {
        return wrapResponse(apiService.requestResendActivationCode(id).execute());
    }

    /**
     * The last of the unchecked calls; every method after this one rejects 401 and 403 with an
     * exception.
     */
    @Override
    public Response<VerifyUsernameAndEmailAvailableResponse> verifyAvailable(VerifyAvailableRequest request) throws IOException, RequestUnauthorizedException {
        return wrapResponse(apiService.verifyAvailable(request).execute());
    }

    /**
     * A 401 or 403 from this endpoint surfaces as RequestUnauthorizedException, not as a Response,
     * so the caller must catch it to handle a refused refresh.
     */
    @Override
    public Response<AuthTokenResponse> refreshAuthToken(RefreshTokenRequest request) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.refreshAuthToken(request).execute());
    }

    @Override
    public Response<AccountResponse> getAccountById(String accountId) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestAccount(accountId).execute());
    }

    /**
     * The map goes to patchAccount unchanged; this method neither copies nor validates the keys or
     * values.
     */
    @Override
    public Response<Void> updateProfile(String accountId, HashMap<String, Object> fields) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.patchAccount(accountId, fields).execute());
    }

    @Override
    public Response<Void> deleteAccount(String accountId) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.deleteAccount(accountId).execute());
    }

    /**
     * Delegates to the service's subscribe call with the same accountId and userId, and returns
     * the SubscriptionResponse that call produces.
     */
    @Override
    public Response<SubscriptionResponse> getSubscription(String accountId, long userId) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.subscribe(accountId, userId).execute());
    }

    /**
     * Delegates to the service's unsubscribe call with accountId and userId.
     */
    @Override
    public Response<SubscriptionResponse> subscribe(String accountId, long userId) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.unsubscribe(accountId, userId).execute());
    }

    /**
     * The featured type goes to its own endpoint, which takes no type argument. Any other type is
     * sent by its enum constant name via type.name(). For example, featured with page 2 calls
     * getReplyFeaturedPublishers(accountId, 2). A null type fails the equality test and then
     * throws NullPointerException at type.name().
     */
    @Override
    public Response<PublishersResponse> getPublishers(String accountId, MessageRecipientType type, int page) throws IOException, RequestUnauthorizedException {
        return type == MessageRecipientType.featured
                ? checkResponse(apiService.getReplyFeaturedPublishers(accountId, page).execute())
                : checkResponse(apiService.getReplyPublishers(accountId, type.name(), page).execute());
    }

    /**
     * Same split as getPublishers, using the two getMessages overloads: without a type string for
     * featured, and with type.name() otherwise. The id is passed unchanged in both branches.
     */
    @Override
    public Response<MessagesResponse> getMessages(String accountId, long id, MessageRecipientType type, int page) throws IOException, RequestUnauthorizedException {
        return type == MessageRecipientType.featured
                ? checkResponse(apiService.getMessages(accountId, id, page).execute())
                : checkResponse(apiService.getMessages(accountId, id, type.name(), page).execute());
    }

    /**
     * The snapId string is passed as is to unlockSnap; the UnlockResponse is that endpoint's
     * converted body.
     */
    @Override
    public Response<UnlockResponse> unlockContent(String accountId, String snapId) throws RequestUnauthorizedException, IOException {
        return checkResponse(apiService.unlockSnap(accountId, snapId).execute());
    }

    /**
     * The page number is forwarded without a range check; paging rules, such as where the first
     * page starts, are the server's.
     */
    @Override
    public Response<GetSubscribersResponse> getSubscribers(String accountId, int page) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestSubscribers(accountId, page).execute());
    }

    @Override
    public Response<GetSubscriptionsResponse> getSubscriptions(String accountId, int page) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestSubscriptions(accountId, page).execute());
    }

    /**
     * The ResponseBody is returned unread inside the Response. Whoever reads it owns it and must
     * read it fully or close it, as OkHttp requires, so the connection is released.
     */
    @Override
    public Response<ResponseBody> download(String fileUrl) throws IOException, RequestUnauthorizedException {
        return checkResponse(assetDownloadService.downloadFileWithDynamicUrlAsync(fileUrl).execute());
    }

    /**
     * The category-less overload of requestRecommended; getRecommendedForCategory below uses the
     * two-argument overload.
     */
    @Override
    public Response<RecommendedResponse> getRecommended(String accountId) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestRecommended(accountId).execute());
    }

    @Override
    public Response<RecommendedResponse> getRecommendedForCategory(String accountId, String category) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestRecommended(accountId, category).execute());
    }

    /**
     * Four requestNearby overloads are chosen by argument types: (place), (city, state), (region,
     * zip, lat, lng) and (region, lat, lng). A change to the service's overloads must keep these
     * four shapes distinct.
     */
    @Override
    public Response<NearbyResponse> getNearby(String place) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.requestNearby(place).execute());
    }

    @Override
    public Response<NearbyResponse> getNearbyForFilter(String city, String state) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.requestNearby(city, state).execute());
    }

    /**
     * Coordinates are forwarded as floats without rounding or range checks.
     */
    @Override
    public Response<NearbyResponse> getNearbyForFilterAt(String region, String zip, float lat, float lng) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.requestNearby(region, zip, lat, lng).execute());
    }

    @Override
    public Response<NearbyResponse> getNearbyAt(String region, float lat, float lng) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.requestNearby(region, lat, lng).execute());
    }

    /**
     * With searchUsersWithFilter this mirrors the recommended pair: the same requestSearchUsers
     * call, with or without a category before the page.
     */
    @Override
    public Response<SearchUserResponse> searchUsers(String accountId, String query, int page) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestSearchUsers(accountId, query, page).execute());
    }

    @Override
    public Response<SearchUserResponse> searchUsersWithFilter(String accountId, String query, String category, int page) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestSearchUsers(accountId, query, category, page).execute());
    }

    /**
     * Passes a fixed media-type string as the second argument to requestTodayViews. Callers cannot
     * choose that value.
     */
    @Override
    public Response<TodayViewsResponse> getTodayViews(String accountId) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.requestTodayViews(accountId, "application/vnd.api.v3json").execute());
    }

    @Override
    public Response<GetTransactionsResponse> getTransactions(String accountId, int page) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.requestTransactions(accountId, page).execute());
    }

    /**
     * Wraps registrationID in a PushAssociateRequest and sends it to the service's pushAssociate
     * call for the account.
     */
    @Override
    public Response<Void> markAsRead(String accountId, String registrationID) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.pushAssociate(accountId, new PushAssociateRequest(registrationID)).execute());
    }

    /**
     * getProducts and getProductsByCategory use two overloads of the same service call; the slug
     * selects the category variant.
     */
    @Override
    public Response<ProductsResponse> getProducts() throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.getProducts().execute());
    }

    @Override
    public Response<ProductsResponse> getProductsByCategory(String slug) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.getProducts(slug).execute());
    }

    /**
     * Builds an AddPurchaseRequest from productId, receipt and platform and posts it to
     * addPurchase under the given slug. The result is the AccountResponse that call returns.
     */
    @Override
    public Response<AccountResponse> getAccount(String slug, String productId, String receipt, String platform) throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.addPurchase(slug, new AddPurchaseRequest(productId, receipt, platform)).execute());
    }
    /**
     * Both the request body and the blocked id are passed through; this method doesn't check that
     * they refer to the same user.
     */
    @Override
    public Response<SubscriptionResponse> blockUser(String accountId, BlockUserRequest request, long blocked) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.blockUser(accountId, request, blocked).execute());
    }

    /**
     * Calls the service's requestRecipients with the account and page, and returns its
     * GetSubscribersResponse body.
     */
    @Override
    public Response<GetSubscribersResponse> getFollowers(String accountId, int page) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestRecipients(accountId, page).execute());
    }

    /**
     * Builds the file part plus text parts for description, rating, width, height, broadcast type,
     * duration and privacy level, then posts them to broadcastVideoSnap without coordinates. Each
     * numeric argument is sent as its decimal string.
     */
    @Override
    public Response<Void> uploadVideoCompact(String accountId, String tag, File file, String fileType, CharSequence text, float rating, int width, int height, int broadcastType, int durationType, int privacyLocationLevel, EventBus bus) throws IOException, RequestUnauthorizedException {

        // MediaType.parse gives null for a malformed fileType string, and that null is what
        // reaches ofFile. The bus and tag are handed to ofFile with the file.
        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description ;
        // A null text leaves description null; every other text part below is always built.
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        // Float.toString renders the rating: 4.5f becomes "4.5" and 4f becomes "4.0", so whole
        // ratings still carry a decimal part.
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        // Integer.toString gives plain decimals, for example width 1080 becomes "1080", with no
        // grouping or padding.
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));

        // The parts are matched by position, so this argument order must match
        // broadcastVideoSnap's parameter order. Here duration comes before privacy even though it
        // was built after it.
        return checkResponse(publishApiService.broadcastVideoSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, duration, privacy).execute());
    }

    /**
     * Same parts as uploadVideoCompact, plus latitude and longitude appended at the end of the
     * broadcastVideoSnap call. In this signature the coordinates come before broadcastType.
     */
    @Override
    public Response<Void> uploadVideoBasic(String accountId, String tag, File file, String fileType, CharSequence text, float rating, int width, int height, float latitude, float longitude, int broadcastType, int durationType, int privacyLocationLevel, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description;
        if (text != null) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description = null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));
        // Coordinates go through Float.toString, so 37.7749f becomes "37.7749" and -122.4194f
        // becomes "-122.4194". Precision is limited to what a float holds, about seven significant
        // digits.
        RequestBody lat = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(latitude));
        RequestBody lng = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(longitude));

        return checkResponse(publishApiService.broadcastVideoSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, duration, privacy, lat, lng).execute());
    }
    /**
     * Sends the uploadVideoCompact parts plus a shortMessage part to sendDirectVideoSnap. No
     * coordinates are built or sent.
     */
    @Override
    public Response<Void> uploadVideoWithLocationText(String accountId, String tag, File file, String fileType, CharSequence text, float rating, int width, int height, int broadcastType, int durationType, int privacyLocationLevel, String shortMessage, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));
        // A null shortMessage becomes an empty string, so this part is always present. The
        // description part, by contrast, stays null when text is null.
        RequestBody shortMessageInfo = RequestBody.create(MediaType.parse("text/plain"), shortMessage == null ? "" : shortMessage);
        return checkResponse(publishApiService.sendDirectVideoSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, duration, privacy, shortMessageInfo).execute());
    }
    /**
     * Combines the direct-video path with coordinates. lat and lng follow shortMessageInfo in the
     * sendDirectVideoSnap call.
     */
    @Override
    public Response<Void> uploadVideoFull(String accountId, String tag, File file, String fileType, CharSequence text, float rating, int width, int height, float latitude, float longitude, int broadcastType, int durationType, int privacyLocationLevel, String shortMessage, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));
        RequestBody lat = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(latitude) );
        RequestBody lng = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(longitude));
        RequestBody shortMessageInfo = RequestBody.create(MediaType.parse("text/plain"), shortMessage == null ? "" : shortMessage);

        return checkResponse(publishApiService.sendDirectVideoSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, duration, privacy, shortMessageInfo, lat, lng).execute());
    }
    /**
     * Posts to sendReplyVideoSnap with a title part ahead of the file part and an acceptAsReply
     * flag sent as its integer string. No coordinates are sent.
     */
    @Override
    public Response<Void> uploadPostBasic(String accountId, String tag, String title, File file, String fileType, CharSequence text, float rating, int width, int height, int broadcastType, int durationType, int privacyLocationLevel, int acceptAsReply, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        // title is not null-checked. OkHttp's RequestBody.create with a null String throws
        // NullPointerException, so title must be non-null, unlike text.
        RequestBody titleInfo = RequestBody.create(MediaType.parse("text/plain"),title);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));
        // Sent as a plain integer string, for example 1 becomes "1". The meaning of each value is
        // the server's.
        RequestBody acceptAsReplyInfo = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(acceptAsReply));

        return checkResponse(publishApiService.sendReplyVideoSnap(accountId, titleInfo, image, description, stars, snapmobImageWidth, snapmobImageHeight,  broadcast, duration, privacy, acceptAsReplyInfo).execute());
    }
    /**
     * The uploadPostBasic parts plus coordinates, which follow acceptAsReplyInfo at the end of the
     * sendReplyVideoSnap call.
     */
    @Override
    public Response<Void> uploadPostFull(String accountId, String tag, String title, File file, String fileType, CharSequence text, float rating, int width, int height, float latitude, float longitude, int broadcastType, int durationType, int privacyLocationLevel,int acceptAsReply, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody titleInfo = RequestBody.create(MediaType.parse("text/plain"),title);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));
        RequestBody acceptAsReplyInfo = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(acceptAsReply));
        RequestBody lat = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(latitude) );
        RequestBody lng = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(longitude));
        return checkResponse(publishApiService.sendReplyVideoSnap(accountId, titleInfo, image, description, stars, snapmobImageWidth, snapmobImageHeight,  broadcast, duration, privacy,acceptAsReplyInfo, lat, lng).execute());
    }
    /**
     * Posts to broadcastImageSnap. Unlike the broadcastVideoSnap methods, it builds and sends no
     * duration part, since the signature has no durationType.
     */
    @Override
    public Response<Void> uploadVideoPlain(String accountId, String tag, File file, String fileType, CharSequence text, float rating, int width, int height, int broadcastType, int privacyLocationLevel, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));

        return checkResponse(publishApiService.broadcastImageSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, privacy).execute());
    }
    /**
     * Same as uploadVideoPlain plus coordinates. In this signature latitude and longitude come
     * after privacyLocationLevel, while uploadVideoBasic takes them before broadcastType, so
     * positional callers must follow each signature.
     */
    @Override
    public Response<Void> uploadVideoWithLocation(String accountId,String tag, File file, String fileType,CharSequence text, float rating, int width, int height, int broadcastType, int privacyLocationLevel, float latitude, float longitude, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody lat = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(latitude) );
        RequestBody lng = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(longitude));

        return checkResponse(publishApiService.broadcastImageSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, privacy, lat, lng).execute());
    }

    /**
     * Posts to sendDirectImageSnap with a shortMessage part and no duration. A null shortMessage
     * is sent as an empty string.
     */
    @Override
    public Response<Void> uploadVideoMinimal(String accountId, String tag, File file, String fileType, CharSequence text, float rating, int width, int height, int broadcastType, int privacyLocationLevel, String shortMessage, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody shortMessageInfo = RequestBody.create(MediaType.parse("text/plain"), shortMessage == null ? "" : shortMessage);

        return checkResponse(publishApiService.sendDirectImageSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, privacy, shortMessageInfo).execute());
    }
    /**
     * The uploadVideoMinimal parts plus coordinates, which are appended after shortMessageInfo in
     * the sendDirectImageSnap call.
     */
    @Override
    public Response<Void> uploadVideoSimple(String accountId, String tag, File file, String fileType, CharSequence text, float rating, int width, int height, float latitude, float longitude, int broadcastType, int privacyLocationLevel, String shortMessage, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody shortMessageInfo = RequestBody.create(MediaType.parse("text/plain"), shortMessage == null ? "" : shortMessage);
        RequestBody lat = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(latitude) );
        RequestBody lng = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(longitude));

        return checkResponse(publishApiService.sendDirectImageSnap(accountId, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, privacy, shortMessageInfo, lat, lng).execute());
    }

    /**
     * Posts to sendReplyImageSnap with a replyId part placed right after accountId, before the
     * file. Duration is included but coordinates are not.
     */
    @Override
    public Response<Void> uploadPostSimple(String accountId, String tag, String replyId, File file, String fileType, CharSequence text, float rating, int width, int height, int broadcastType, int durationType, int privacyLocationLevel, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        // replyId is not null-checked, so a null value throws NullPointerException inside
        // RequestBody.create; it must be supplied.
        RequestBody replyIdInfo = RequestBody.create(MediaType.parse("text/plain"),replyId);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));

        return checkResponse(publishApiService.sendReplyImageSnap(accountId, replyIdInfo, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, duration, privacy).execute());
    }

    /**
     * The uploadPostSimple parts plus coordinates, which are appended after privacy in the
     * sendReplyImageSnap call.
     */
    @Override
    public Response<Void> uploadPost(String accountId, String tag, String replyId, File file, String fileType, CharSequence text, float rating, int width, int height, float latitude, float longitude, int broadcastType, int durationType, int privacyLocationLevel, EventBus bus) throws IOException, RequestUnauthorizedException {

        ProgressRequestBody image = ProgressRequestBody.ofFile(MediaType.parse(fileType), file, bus, tag);
        RequestBody replyIdInfo = RequestBody.create(MediaType.parse("text/plain"),replyId);
        RequestBody description ;
        if (text != null ) description = RequestBody.create(MediaType.parse("text/utf-8"), text.toString());
        else description= null;
        RequestBody stars = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(rating));
        RequestBody snapmobImageWidth = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(width));
        RequestBody snapmobImageHeight = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(height));
        // The parts here are built in a different order from the other methods. Only the argument
        // positions in the service call below decide what the server receives.
        RequestBody lat = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(latitude) );
        RequestBody lng = RequestBody.create(MediaType.parse("text/utf8"), Float.toString(longitude));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(durationType));
        RequestBody broadcast = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(broadcastType));
        RequestBody privacy = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(privacyLocationLevel));

        return checkResponse(publishApiService.sendReplyImageSnap(accountId, replyIdInfo, image, description, stars, snapmobImageWidth, snapmobImageHeight, broadcast, duration, privacy, lat, lng).execute());

    }
    /**
     * Uses ProgressProfileRequest instead of ProgressRequestBody, with the fixed tag "profile",
     * and posts through uploadProfileImage.
     */
    @Override
    public Response<Void> uploadFile(String accountId, File file, String fileType, EventBus bus) throws IOException, RequestUnauthorizedException {
        ProgressProfileRequest body = ProgressProfileRequest.ofFile(MediaType.parse(fileType), file, bus, "profile");
        return checkResponse(publishApiService.uploadProfileImage(accountId, body).execute());
    }
    /**
     * Same as uploadFile except for the fixed tag "background" and the uploadBackgroundImage
     * endpoint.
     */
    @Override
    public Response<Void> uploadImage(String accountId, File file, String fileType, EventBus bus) throws IOException, RequestUnauthorizedException {
        ProgressProfileRequest body = ProgressProfileRequest.ofFile(MediaType.parse(fileType), file, bus, "background");
        return checkResponse(publishApiService.uploadBackgroundImage(accountId, body).execute());
    }

    /**
     * The config endpoint returns a raw ResponseBody rather than a converted type.
     * parseConfigResponse therefore does its own status check and postpones JSON parsing until
     * parseBody() is called.
     */
    @Override
    public Response<ConfigResponse> getConfig() throws IOException, RequestUnauthorizedException {
        return parseConfigResponse(apiService.getConfig().execute());
    }

    @Override
    public Response<VersionRequiredResponse> getVersionRequired() throws IOException, RequestUnauthorizedException{
        return checkResponse(apiService.getVersion().execute());
    }

    @Override
    public Response<UserResponse> getUser(String accountId, String publisherId) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestUser(accountId, publisherId).execute());
    }

    /**
     * Logout goes through checkResponse, so a 401 or 403 here throws RequestUnauthorizedException
     * rather than returning a Response.
     */
    @Override
    public Response<Void> logout(String accountId, LogoutRequest request) throws IOException, RequestUnauthorizedException {
        return checkResponse(apiService.requestLogout(accountId, request).execute());
    }

    /**
     * Two requestLightUser overloads are used: this one scopes the lookup with accountId, and
     * getDeepLink passes only clubID.
     */
    @Override
    public Response<UserDeepLinkingResponse> getUserDeepLink(String accountId, String clubID) throws IOException, RequestUnauthorizedException {
        return checkResponse(userDeepLinkingService.requestLightUser(accountId,clubID).execute());
    }
    @Override
    public Response<UserDeepLinkingResponse> getDeepLink(String clubID) throws IOException, RequestUnauthorizedException {
        return checkResponse(userDeepLinkingService.requestLightUser(clubID).execute());
    }

    <T> Response<T> checkResponse(retrofit2.Response<T> response) throws RequestUnauthorizedException {
        // Only 401 and 403 are turned into an exception; every other code is wrapped. For example,
        // 403 throws, while 500 returns a Response with getStatusCode() 500 and isSuccessful()
        // false. The exception carries no code or body, so callers cannot tell 401 from 403.
        int code = response.code();
        if (code == 401 || code == 403) {
            throw new RequestUnauthorizedException();
        }

        // Reached for every code except 401 and 403, including 4xx and 5xx errors, which the
        // caller must detect through isSuccessful().
        return wrapResponse(response);
    }

    <T> Response<T> wrapResponse(final retrofit2.Response<T> retrofitResponse) {
        // The anonymous adapter keeps a reference to the Retrofit response and delegates each
        // getter to it on demand. Nothing is read or copied until a getter is called.
        return new Response<T>() {
            private retrofit2.Response<T> response = retrofitResponse;

            @Override
            public int getStatusCode() {
                return response.code();
            }

            @Override
            public String getBodyString() throws IOException {
                // Reads errorBody(), which Retrofit fills only for responses outside 2xx, so this
                // is meaningful only after isSuccessful() has returned false. string() reads and
                // closes the body, so it works once per response.
                return response.errorBody().string();
            }

            @Override
            public boolean isSuccessful() {
                // Retrofit's check for 200 to 299: 204 counts as success, 304 does not.
                return response.isSuccessful();
            }

            @Override
            public T parseBody() {
                // Returns the body Retrofit already converted; for responses outside 2xx Retrofit
                // leaves it null.
                return response.body();
            }
        };
    }

    /**
     * Repeats checkResponse's 401/403 rule because the raw ResponseBody has to become a
     * ConfigResponse, which the generic wrapResponse cannot do.
     */
    private Response<ConfigResponse> parseConfigResponse(final retrofit2.Response<ResponseBody> responseResponse) throws RequestUnauthorizedException {

        int code = responseResponse.code();
        if (code == 401 || code == 403) {
            throw new RequestUnauthorizedException();
        }

        // Unlike wrapResponse, this adapter's getBodyString reads the success body, and parseBody
        // parses that same body as JSON.
        return new Response<ConfigResponse>() {
            private retrofit2.Response<ResponseBody> response = responseResponse;

            @Override
            public ConfigResponse parseBody() throws IOException {
                // Parsing happens on each call to parseBody, not when the Response is created, so
                // JSON errors surface only here.
                return parseConfig();
            }

            @Override
            public int getStatusCode() {
                return response.code();
            }

            @Override
            public String getBodyString() throws IOException {
                // The success body is a one-shot stream. Calling this and parseBody on the same
                // Response means the second read finds it already consumed.
                return response.body().string();
            }

            @Override
            public boolean isSuccessful() {
                return response.isSuccessful();
            }

            // Reads the whole body as a string and hands it to ConfigResponse.fromJSON. A
            // JSONException is logged and rethrown as IOException, so callers deal with a single
            // exception type for both network and parse failures.
            ConfigResponse parseConfig() throws IOException {
                try {
                    return ConfigResponse.fromJSON(response.body().string());
                } catch (JSONException e) {
                    Timber.e(e, e.getMessage());
                    // The JSONException is kept as the cause, so its message and stack trace stay
                    // with the IOException.
                    throw new IOException(e);
                }
            }
        };
    }
}
