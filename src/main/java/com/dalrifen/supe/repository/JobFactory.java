/*
 * Builds configured jobs for the path job queue, one factory method per kind of work. Each method
 * chooses queue Params: a priority, usually requireNetwork(), and for a few jobs a group or tag.
 * Where needed it also builds request objects through RequestFactory or creates helper objects,
 * then passes the shared collaborators held in the fields into the job's constructor. The factory
 * keeps no mutable state, so every call returns a new job, and enqueueing that job is left to the
 * caller. Storage is handed over as a provider, while the status callback provider is resolved at
 * creation for the jobs that take one.
 */
package com.dalrifen.supe.repository;

import android.media.MediaMetadataRetriever;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.media.ImageProcessorImpl;
import com.dalrifen.supe.media.VideoProcessorImpl;
import com.dalrifen.supe.net.RequestFactory;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.AuthTokenRequest;
import com.dalrifen.supe.net.request.BlockUserRequest;
import com.dalrifen.supe.net.request.RegistrationRequest;
import com.dalrifen.supe.net.request.VerifyAvailableRequest;
import com.dalrifen.supe.repository.account.AssociatedFcmTokenJob;
import com.dalrifen.supe.repository.account.DeleteAccountJob;
import com.dalrifen.supe.repository.account.GetAccountJob;
import com.dalrifen.supe.repository.account.GetFollowersJob;
import com.dalrifen.supe.repository.account.GetFollowingJob;
import com.dalrifen.supe.repository.account.GetRecipientsJob;
import com.dalrifen.supe.repository.account.GetTodayViewsJob;
import com.dalrifen.supe.repository.account.PatchAccountPropertyJob;
import com.dalrifen.supe.repository.account.UpdateBackgroundPhotoJob;
import com.dalrifen.supe.repository.account.UpdateProfilePhotoJob;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.auth.jobs.ActivateAccountJob;
import com.dalrifen.supe.repository.auth.jobs.GetAuthTokenJob;
import com.dalrifen.supe.repository.auth.jobs.LogoutJob;
import com.dalrifen.supe.repository.auth.jobs.RegistrationJob;
import com.dalrifen.supe.repository.auth.jobs.ResendActivationCodeJob;
import com.dalrifen.supe.repository.auth.jobs.ResetPasswordJob;
import com.dalrifen.supe.repository.auth.jobs.VerifyEmailAndUserNameAvailableJob;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.config.GetConfigJob;
import com.dalrifen.supe.repository.discover.GetNearbyJob;
import com.dalrifen.supe.repository.discover.GetRecommendedJob;
import com.dalrifen.supe.repository.discover.GetSearchUsersJob;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.repository.messaging.DeleteExpiredDataJob;
import com.dalrifen.supe.repository.messaging.DownloadAllNextStoryAssetsJob;
import com.dalrifen.supe.repository.messaging.DownloadAssetJob;
import com.dalrifen.supe.repository.messaging.GetMessagesJob;
import com.dalrifen.supe.repository.messaging.GetPendingMessages;
import com.dalrifen.supe.repository.messaging.GetPublishersJob;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.messaging.ProcessMessageAssetJob;
import com.dalrifen.supe.repository.messaging.PutMessageToOutboxJob;
import com.dalrifen.supe.repository.messaging.RemovePendingMessage;
import com.dalrifen.supe.repository.messaging.RemoveStuckUploads;
import com.dalrifen.supe.repository.messaging.SendMessageJob;
import com.dalrifen.supe.repository.messaging.UnlockSnapJob;
import com.dalrifen.supe.repository.purchases.AddPurchaseJob;
import com.dalrifen.supe.repository.purchases.GetProductsJob;
import com.dalrifen.supe.repository.transaction.GetTransactionsJob;
import com.dalrifen.supe.repository.user.BlockUserJob;
import com.dalrifen.supe.repository.user.FollowUserJob;
import com.dalrifen.supe.repository.user.GetUserDeepLinkingJob;
import com.dalrifen.supe.repository.user.GetUserJob;
import com.dalrifen.supe.repository.user.UnFollowUserJob;
import com.dalrifen.supe.repository.version.GetVersionJob;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.util.SimpleImageInfo;

import java.io.File;
import java.util.Collection;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class JobFactory {

    /**
     * Shared by every job that makes REST calls; the local-only jobs near the end of the class are
     * built without it.
     */
    private final RestClient restClient;
    private final EventBus eventBus;
    /**
     * Used only where a request object is built before the job exists; most jobs get no prebuilt
     * request and receive the client directly.
     */
    private final RequestFactory requestFactory;
    private final AuthTokenRefreshBehaviour authTokenRefreshBehaviour;
    /**
     * Passed to jobs as the provider itself, not as a resolved instance, so resolving the storage
     * is left to each job.
     */
    private final Provider<DomainStorage> domainStorageProvider;
    /**
     * Shared with the jobs that read or write files, and with the image and video processors built
     * for asset processing.
     */
    private final FileRepository fileRepository;
    /**
     * Resolved with get() each time a job that reports status is created, so each such job holds
     * whatever callback the provider returned at that moment.
     */
    private final Provider<JobStatusCallback> jobStatusCallbackProvider;
    /**
     * Only the logout job receives the preferences.
     */
    private final SupePreferences supePreferences;

    /**
     * The constructor takes supePreferences before jobStatusCallbackProvider, which is the reverse
     * of the field order, so positional callers must follow the parameter list and not the fields.
     */
    public JobFactory(RestClient restClient, EventBus eventBus, RequestFactory requestFactory, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, Provider<DomainStorage> domainStorageProvider, FileRepository fileRepository, SupePreferences supePreferences, Provider<JobStatusCallback> jobStatusCallbackProvider) {
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.requestFactory = requestFactory;
        this.authTokenRefreshBehaviour = authTokenRefreshBehaviour;
        this.domainStorageProvider = domainStorageProvider;
        this.fileRepository = fileRepository;
        this.jobStatusCallbackProvider = jobStatusCallbackProvider;
        this.supePreferences = supePreferences;
    }

    /**
     * Priority 1 with no network requirement; the credentials are turned into a request here, so
     * the job carries only the built request and not the raw password argument.
     */
    public Job createAuthTokenJob(String userName, String password, AuthEventFactory authEventFactory) {
        Params params = new Params(1);
        AuthTokenRequest request = requestFactory.createAuthTokenRequest(userName, password);
        return new GetAuthTokenJob(request, params, restClient, domainStorageProvider, authEventFactory, eventBus);
    }

    /**
     * Like the token job, this one is not marked as needing a network connection.
     */
    public Job createVerifyAvailableJob(String username, String email) {
        Params params = new Params(1);
        VerifyAvailableRequest request = requestFactory.createVerifyAvailableRequest(username, email);
        return new VerifyEmailAndUserNameAvailableJob(request, params, restClient, eventBus);

    }

    /**
     * The registration request and the token request are both built now from the same user name
     * and password, so the job receives ready requests for both calls.
     */
    public Job createRegistrationJob(String userName, String email, String password, String countryCode, String gender, AuthEventFactory authEventFactory) {
        Params params = new Params(1).requireNetwork();
        RegistrationRequest registrationRequest = requestFactory.createRegistrationRequest(userName, email, password, countryCode, gender);
        AuthTokenRequest authTokenRequest = requestFactory.createAuthTokenRequest(userName, password);
        return new RegistrationJob(params, registrationRequest, authTokenRequest, restClient, domainStorageProvider, authEventFactory, eventBus);
    }

    /**
     * From here on, most jobs use priority 1 with requireNetwork(), so the queue holds them until
     * a connection is available.
     */
    public Job createActivateAccountJob(String pin) {
        Params params = new Params(1).requireNetwork();
        return new ActivateAccountJob(params, authTokenRefreshBehaviour, pin, restClient, eventBus, domainStorageProvider);
    }

    public Job createUserDeepLinkingJob(String idOrUserName) {
        Params params = new Params(1).requireNetwork();
        return new GetUserDeepLinkingJob(params, eventBus, authTokenRefreshBehaviour, restClient, domainStorageProvider, idOrUserName);
    }

    public Job createResendActivationCodeJob() {
        Params params = new Params(1).requireNetwork();
        return new ResendActivationCodeJob(params, restClient, eventBus, domainStorageProvider, authTokenRefreshBehaviour);
    }

    public Job createResetPasswordJob(String email) {
        Params params = new Params(1).requireNetwork();
        return new ResetPasswordJob(params, email, restClient, eventBus);
    }

    /**
     * A cursor is forwarded unchanged; the overload below leaves it out and relies on the job's
     * own constructor default.
     */
    public Job createGetRecommendedJob(String cursor) {
        Params params = new Params(1).requireNetwork();
        return new GetRecommendedJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, cursor);
    }

    public Job createGetRecommendedJob() {
        Params params = new Params(1).requireNetwork();
        return new GetRecommendedJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider);
    }

    /**
     * Four overloads cover every mix of an optional filter and an optional coordinate pair, and
     * each passes only the given values to the matching job constructor.
     */
    public Job createGetNearbyJob() {
        Params params = new Params(1).requireNetwork();
        return new GetNearbyJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider);
    }

    public Job createGetNearbyJob(String filter) {
        Params params = new Params(1).requireNetwork();
        return new GetNearbyJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, filter);
    }

    public Job createGetNearbyJob(String filter, float latitude, float longitude) {
        Params params = new Params(1).requireNetwork();
        return new GetNearbyJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, filter, latitude, longitude);
    }

    public Job createGetNearbyJob(float latitude, float longitude) {
        Params params = new Params(1).requireNetwork();
        return new GetNearbyJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, latitude, longitude);
    }

    /**
     * The location is given here as an int; the next overload instead takes a location string plus
     * a radius. Both forward their values unchanged.
     */
    public Job createGetSearchUsersJob(String query, int location) {
        Params params = new Params(1).requireNetwork();
        return new GetSearchUsersJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, query, location);
    }

    public Job createGetSearchUsersJob(String query, String location, int locationRadius) {
        Params params = new Params(1).requireNetwork();
        return new GetSearchUsersJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, query, location, locationRadius);
    }

    public Job createGetUserJob(String username) {
        Params params = new Params(1).requireNetwork();
        return new GetUserJob(params, username, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider);
    }

    public Job createGetConfigJob() {
        Params params = new Params(1).requireNetwork();
        return new GetConfigJob(params, restClient, eventBus, domainStorageProvider);
    }

    /**
     * Priority 2 is above the priority 1 used by most jobs, so the queue picks this one first when
     * both are waiting; it also gets a status callback.
     */
    public Job createGetVersionJob(int versionCode) {
        Params params = new Params(2).requireNetwork();
        return new GetVersionJob(params, restClient, eventBus, versionCode, jobStatusCallbackProvider.get());
    }

    /**
     * Receives a status callback from the provider alongside the usual token refresh and storage
     * collaborators.
     */
    public Job createGetAccountJob() {
        Params params = new Params(1).requireNetwork();
        return new GetAccountJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, jobStatusCallbackProvider.get());
    }

    /**
     * Both outbox overloads create a new SimpleImageInfo and MediaMetadataRetriever on every call,
     * so no two jobs share them. They use priority 2 without a network requirement, so the job can
     * run offline. This form also forwards a latitude and longitude.
     */
    public Job createPutMessageToOutboxJob(AssetType assetType, File asset, String publicMessageId, CharSequence msg, float duration, int width, int height, Collection<Long> recipientsIds, float latitude, float longitude) {
        Params params = new Params(2);
        SimpleImageInfo simpleImageInfo = new SimpleImageInfo();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        return new PutMessageToOutboxJob(params, eventBus, domainStorageProvider, assetType, simpleImageInfo, mediaMetadataRetriever, publicMessageId, asset, msg, duration, width, height, recipientsIds, latitude, longitude);
    }

    /**
     * Same as the overload above, but without coordinates.
     */
    public Job createPutMessageToOutboxJob(AssetType assetType, File asset, String publicMessageId, CharSequence msg, float duration, int width, int height, Collection<Long> recipientsIds) {
        Params params = new Params(2);
        SimpleImageInfo simpleImageInfo = new SimpleImageInfo();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        return new PutMessageToOutboxJob(params, eventBus, domainStorageProvider, assetType, simpleImageInfo, mediaMetadataRetriever, publicMessageId, asset, msg, duration, width, height, recipientsIds);
    }

    /**
     * New image and video processors are built for each job around the shared file repository. The
     * job is keyed by a private message id, whereas sending is keyed by an outbox id.
     */
    public Job createProcessMessageAssetJob(String privateMessageId) {
        Params params = new Params(2);
        ImageProcessorImpl imageProcessor = new ImageProcessorImpl(fileRepository);
        VideoProcessorImpl videoProcessor = new VideoProcessorImpl(fileRepository);
        return new ProcessMessageAssetJob(params, eventBus, domainStorageProvider, imageProcessor, videoProcessor, privateMessageId);
    }

    /**
     * Network is required here, unlike the outbox and processing jobs above, which have no network
     * requirement.
     */
    public Job createSendMessageJob(String outboxId) {
        Params params = new Params(1).requireNetwork();
        return new SendMessageJob(params, authTokenRefreshBehaviour, eventBus, domainStorageProvider, restClient, outboxId);
    }

    public Job createFollowUserJob(long userId) {
        Params params = new Params(1).requireNetwork();
        return new FollowUserJob(params, userId, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider);
    }

    public Job createUnFollowUserJob(long userId) {
        Params params = new Params(1).requireNetwork();
        return new UnFollowUserJob(params, userId, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider);
    }

    /**
     * amount is forwarded as given, with no bounds checked here.
     */
    public Job createGetMessagesJob(long publisherId, MessageRecipientType messageRecipientType, int amount) {
        Params params = new Params(1).requireNetwork();
        return new GetMessagesJob(params, authTokenRefreshBehaviour, restClient, domainStorageProvider, eventBus, publisherId, messageRecipientType, amount);
    }

    /**
     * Unlike the messages job, the publishers job also receives a status callback.
     */
    public Job createGetPublishersJob(MessageRecipientType messageRecipientType, int amount) {
        Params params = new Params(1).requireNetwork();
        return new GetPublishersJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, messageRecipientType, amount, jobStatusCallbackProvider.get());
    }

    public Job createUnlockSnapJob(String snapId) {
        Params params = new Params(1).requireNetwork();
        return new UnlockSnapJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, snapId);
    }

    public Job createGetFollowersJob(int page) {
        Params params = new Params(1).requireNetwork();
        return new GetFollowersJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, page);
    }

    public Job createGetFollowingJob(int page) {
        Params params = new Params(1).requireNetwork();
        return new GetFollowingJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, page);
    }

    /**
     * The priority comes from the caller, and jobs with the same groupId run one after another in
     * the queue. No network requirement is set, unlike most other fetches here.
     */
    public Job createDownloadAssetJob(String assetUrl, String groupId, int priority) {
        Params params = new Params(priority).groupBy(groupId);
        return new DownloadAssetJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, fileRepository, assetUrl);
    }

    /**
     * The request is always built with true; no method in this factory builds it with false.
     */
    public Job createBlockUserJob(long userId) {
        Params params = new Params(1).requireNetwork();
        BlockUserRequest blockUserRequest = new BlockUserRequest(true);
        return new BlockUserJob(params, blockUserRequest, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, userId);
    }

    public Job createGetRecipientsJob(int page) {
        Params params = new Params(1).requireNetwork();
        return new GetRecipientsJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, page);
    }

    /**
     * Logout is the only job given the preferences, and it also receives the file repository.
     */
    public Job createLogoutJob() {
        Params params = new Params(1).requireNetwork();
        return new LogoutJob(params,authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, fileRepository, supePreferences);
    }

    /**
     * property and value are passed through untyped; nothing here checks that the value fits the
     * property.
     */
    public Job createPatchAccountPropertyJob(String property, Object value) {
        Params params = new Params(1).requireNetwork();
        return new PatchAccountPropertyJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, property, value);
    }

    public Job createDeleteAccountJob() {
        Params params = new Params(1).requireNetwork();
        return new DeleteAccountJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider);
    }

    public Job createGetTodayViewsJob() {
        Params params = new Params(1).requireNetwork();
        return new GetTodayViewsJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider);
    }

    public Job createDownloadAllNextStoryAssetsJob(MessageRecipientType recipientType, MessagingRepository messagingRepository) {
        // Priority 0 is the lowest used here. The tag from getTagFor(recipientType) lets all
        // waiting jobs for one recipient type be found or cancelled by tag. The messaging
        // repository comes from the caller because the factory does not hold one.
        Params params = new Params(0).requireNetwork().addTags(DownloadAllNextStoryAssetsJob.getTagFor(recipientType));
        return new DownloadAllNextStoryAssetsJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, recipientType, messagingRepository);
    }

    public Job createGetTransactionsJob(int pageNumber) {
        Params params = new Params(1).requireNetwork();
        return new GetTransactionsJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, pageNumber);
    }

    /**
     * Params are built inline, with the same priority 1 and network requirement as most jobs.
     */
    public Job createAssociatedFcmTokenJob() {
        return new AssociatedFcmTokenJob(new Params(1).requireNetwork(), eventBus, authTokenRefreshBehaviour, restClient, domainStorageProvider);
    }

    /**
     * The billing helper is supplied by the caller on each call, and this job gets no token
     * refresh behaviour.
     */
    public Job createGetProductsJob(String tag, IabHelper helper) {
        Params params = new Params(1).requireNetwork();
        return new GetProductsJob(params, restClient, helper, domainStorageProvider, eventBus, tag);
    }

    /**
     * Priority 2, so a purchase is picked ahead of waiting priority 1 work.
     */
    public Job createAddPurchaseJob(String sku, String orderId, String purchaseToken) {
        Params params = new Params(2).requireNetwork();
        return new AddPurchaseJob(params, authTokenRefreshBehaviour, restClient, domainStorageProvider, eventBus, sku, orderId, purchaseToken);
    }

    /**
     * Both photo jobs use priority 1 and set no network requirement.
     */
    public Job createUpdateProfilePhotoJob(File photo) {
        Params params = new Params(1);
        return new UpdateProfilePhotoJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, photo);
    }

    public Job createUpdateBackgroundPhotoJob(File photo) {
        Params params = new Params(1);
        return new UpdateBackgroundPhotoJob(params, authTokenRefreshBehaviour, restClient, eventBus, domainStorageProvider, photo);
    }

    /**
     * Priority 0 with no network requirement; the job is given no REST client, only the file
     * repository and storage.
     */
    public Job createDeleteExpiredDataJob() {
        Params params = new Params(0);
        return new DeleteExpiredDataJob(params, eventBus, fileRepository, domainStorageProvider);
    }

    /**
     * Neither this job nor the one below receives the REST client or the file repository, only the
     * event bus and storage.
     */
    public Job createGetPendingMessagesJob() {
        Params params = new Params(1);
        return new GetPendingMessages(params, eventBus, domainStorageProvider);
    }

    public Job createRemovePendingMessageJob(String outboxId) {
        Params params = new Params(1);
        return new RemovePendingMessage(params, eventBus, domainStorageProvider, outboxId);
    }

    /**
     * Priority 2, so this runs ahead of waiting priority 1 jobs; like the expired-data job, it
     * gets the file repository but no REST client.
     */
    public Job createRemoveStuckUploadsJob() {
        Params params = new Params(2);
        return new RemoveStuckUploads(params, eventBus, fileRepository, domainStorageProvider);
    }
}
