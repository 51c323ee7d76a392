/*
 * Uploads a stored outbox message to the server and records the outcome. onRun acts only on a
 * READY_TO_SEND message, or on any message once the authenticated base job reports a refreshed
 * token; it marks the message SENDING and picks one of twelve RestClient upload calls. The call is
 * chosen by asset type (video or image), by whether LocationUtils accepts the message's
 * coordinates, and by recipient shape: a reply-to snap id comes first, then a recipient id list,
 * otherwise a plain post. A successful response marks the message SENT and flags a reply as
 * replied. An unsuccessful response is thrown as UnsuccessfulResponseException, so handleFailure
 * can classify it, mark the message FAILED and post the event.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.SentStatus;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SendMessageJob extends RequiresAuthenticationJob {
    private final RestClient restClient;
    private final EventBus eventBus;
    private final String messageId;

    /**
     * Opened in onRun and reused by handleFailure to read the message, write its status and close
     * it.
     */
    DomainStorage domainStorage;

    private final Provider<DomainStorage> storageProvider;

    public SendMessageJob(Params params,
                          final AuthTokenRefreshBehaviour behaviour,
                          EventBus eventBus,
                          Provider<DomainStorage> storageProvider,
                          RestClient restClient,
                          String messageId) {
        super(params, eventBus, behaviour);
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.restClient = restClient;
        this.messageId = messageId;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = storageProvider.get();
        Message message = domainStorage.getMessage(messageId);

        // When getTokenRefreshed is true the status check is bypassed and the message is sent
        // whatever its status is. Otherwise any status other than READY_TO_SEND makes the run do
        // nothing.
        if (message.getSentStatus() == SentStatus.READY_TO_SEND
                || getTokenRefreshed()) {
            String authToken = domainStorage.getAuthToken().getAuthorizationHeader();
            // SENDING is written before the upload, so while this upload runs the message no
            // longer matches READY_TO_SEND and another job for it skips the send.
            domainStorage.setSentStatus(messageId, SentStatus.SENDING);

            Response<Void> response = null;

            float lat = message.getLatitude();
            float lng = message.getLongitude();
            // The same LocationUtils test that PutMessageToOutboxJob uses to choose a located
            // message decides here between the located and plain upload calls.
            boolean hasCoordinates = LocationUtils.hasCoordinates(lat, lng);
            // An asset type that matches neither case leaves response null. A null response passes
            // the check below, so the message is marked SENT without an upload call.
            switch (message.getAsset().getType()) {
                case VIDEO:
                    if (hasCoordinates) {
                        response = sendLocatedVideoMessage(message, lat, lng, authToken);
                    } else {
                        response = sendVideoMessage(message, authToken);
                    }
                    break;
                case IMAGE:
                    if (hasCoordinates) {
                        response = sendLocatedImageMessage(message, lat, lng, authToken);
                    } else {
                        response = sendImageMessage(message, authToken);
                    }
                    break;
            }

            // A non-successful response is thrown rather than returned so that it reaches
            // handleFailure, where getFailureReason reads its status and body.
            if (response != null && !response.isSuccessful()) {
                throw new UnsuccessfulResponseException(response);
            }

            domainStorage.setSentStatus(messageId, SentStatus.SENT);

            // Only a message with a reply-to snap id is flagged as replied. The same id travels in
            // the event's recipientId field.
            if (message.getReplyToSnapId() != null) {
                domainStorage.setReplied(messageId, true);
            }

            eventBus.post(new FinishedEvent(true, messageId, message.getReplyToSnapId()));
            domainStorage.close();
        }
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int failedAttempts, int maxRetryAttempts) {
        Timber.e(throwable, throwable.getMessage());

        FinishedEvent finishedEvent = new FinishedEvent(false, messageId, String.valueOf(domainStorage.getMessage(messageId).getReplyToSnapId()));

        try {
            SendFailureReason reason = getFailureReason(throwable);
            // ALREADY_REPLIED also flags the message as replied, the same flag a successful reply
            // sets in onRun.
            if (reason == SendFailureReason.ALREADY_REPLIED) {
                domainStorage.setReplied(messageId, true);
            }

            finishedEvent.setFailureReason(reason);
            domainStorage.setSentStatus(messageId, SentStatus.FAILED);
        } catch (DomainStorageException | IOException e) {
            Timber.e(e, e.getMessage());
        }

        eventBus.post(finishedEvent);
        domainStorage.close();
        return new RetryConstraint(false);
    }

    /**
     * Returns ALREADY_REPLIED only for an UnsuccessfulResponseException whose status is 412
     * Precondition Failed and whose body contains the text Parent has existing replies. For
     * example, a 412 with any other body, or a 500, gives UNKNOWN_FAILURE. Reading the body can
     * throw IOException, which handleFailure catches.
     */
    private SendFailureReason getFailureReason(Throwable throwable) throws IOException {
        if (throwable instanceof UnsuccessfulResponseException) {
            Response response = ((UnsuccessfulResponseException) throwable).getResponse();
            // The case has no break. When the body test fails, control leaves the switch and
            // reaches UNKNOWN_FAILURE.
            switch (response.getStatusCode()) {
                case HttpURLConnection.HTTP_PRECON_FAILED:
                    if (response.getBodyString().contains("Parent has existing replies")) {
                        return SendFailureReason.ALREADY_REPLIED;
                    }
            }
        }
        return SendFailureReason.UNKNOWN_FAILURE;
    }

    /**
     * Routing shared by all four send methods. A non-null reply-to snap id selects the
     * post-to-recipient call; otherwise a non-null recipient id list selects the reply call;
     * otherwise the plain call is used. The reply-to id is tested first, so a message that has
     * both uses the recipient call.
     */
    private Response<Void> sendVideoMessage(Message message, String authToken) throws IOException, RequestUnauthorizedException {
        Response<Void> response;
        Asset asset = message.getAsset();
        if (message.getReplyToSnapId() != null) {
            response = postVideoToRecipient(message, authToken, asset);
        } else if (message.getRecipientIds() != null) {
            response = postVideoReply(message, authToken, asset);
        } else {
            response = postVideo(message, authToken, asset);
        }
        return response;
    }

    /**
     * Same routing as sendVideoMessage, with lat and lng passed through to the located client
     * calls.
     */
    private Response<Void> sendLocatedVideoMessage(Message message, float lat, float lng, String authToken) throws IOException, RequestUnauthorizedException {
        Response<Void> response;
        Asset asset = message.getAsset();
        if (message.getReplyToSnapId() != null) {
            response = postLocatedVideoToRecipient(message, authToken, asset, lat, lng);
        } else if (message.getRecipientIds() != null) {
            response = postLocatedVideoReply(message, authToken, asset, lat, lng);
        } else {
            response = postLocatedVideo(message, authToken, asset, lat, lng);
        }
        return response;
    }

    /**
     * Plain video with no coordinates and no recipients; the width, height and duration come from
     * the stored asset. Every upload call also hands the event bus to the client.
     */
    private Response<Void> postVideo(Message message, String authToken, Asset asset) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoCompact(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                asset.getDuration(),
                message.getCredits(),
                message.getReplyCost(),
                eventBus
        );
    }

    /**
     * Same as postVideo, plus lat and lng placed after width and height.
     */
    private Response<Void> postLocatedVideo(Message message, String authToken, Asset asset, float lat, float lng) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoBasic(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                lat,
                lng,
                asset.getDuration(),
                message.getCredits(),
                message.getReplyCost(),
                eventBus);
    }

    /**
     * Adds the message's recipient ids after the reply cost and sends no coordinates.
     */
    private Response<Void> postVideoReply(Message message, String authToken, Asset asset) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoWithLocationText(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                asset.getDuration(),
                message.getCredits(),
                message.getReplyCost(),
                message.getRecipientIds(),
                eventBus);
    }

    /**
     * Sends both the recipient ids and the coordinates, with lat and lng after width and height.
     */
    private Response<Void> postLocatedVideoReply(Message message, String authToken, Asset asset, float lat, float lng) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoFull(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                lat,
                lng,
                asset.getDuration(),
                message.getCredits(),
                message.getReplyCost(),
                message.getRecipientIds(),
                eventBus
        );
    }

    /**
     * Sends the reply-to snap id right after the message id, and getReplyCost fills two adjacent
     * parameters.
     */
    private Response<Void> postVideoToRecipient(Message message, String authToken, Asset asset) throws IOException, RequestUnauthorizedException {
        return restClient.uploadPostBasic(
                authToken,
                messageId,
                message.getReplyToSnapId(),
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                asset.getDuration(),
                message.getCredits(),
                message.getReplyCost(),
                message.getReplyCost(),
                eventBus
        );
    }

    /**
     * Same as postVideoToRecipient, with lat and lng after width and height.
     */
    private Response<Void> postLocatedVideoToRecipient(Message message, String authToken, Asset asset, float lat, float lng) throws IOException, RequestUnauthorizedException {
        return restClient.uploadPostFull(
                authToken,
                messageId,
                message.getReplyToSnapId(),
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                lat,
                lng,
                asset.getDuration(),
                message.getCredits(),
                message.getReplyCost(),
                message.getReplyCost(),
                eventBus
        );
    }

    /**
     * Image version of sendLocatedVideoMessage, with the same order of tests.
     */
    private Response<Void> sendLocatedImageMessage(Message message, float lat, float lng, String authToken) throws IOException, RequestUnauthorizedException {
        Response<Void> response;
        Asset asset = message.getAsset();
        if (message.getReplyToSnapId() != null) {
            // Post with location to recipient
            response = postLocatedImageToRecipient(message, authToken, asset, lat, lng);
        } else if (message.getRecipientIds() != null) {
            // Post with location in reply
            response = postLocatedImageReply(message, authToken, asset, lat, lng);
        } else {
            // Post with location basic
            response = postLocatedImage(message, authToken, asset, lat, lng);
        }
        return response;
    }

    /**
     * Image version of sendVideoMessage, with the same order of tests.
     */
    private Response<Void> sendImageMessage(Message message, String authToken) throws IOException, RequestUnauthorizedException {
        Response<Void> response;
        Asset asset = message.getAsset();
        if (message.getReplyToSnapId() != null) {
            // Post to recipient
            response = postImageToRecipient(message, authToken, asset);
        } else if (message.getRecipientIds() != null) {
            // Post just a reply
            response = postImageReply(message, authToken, asset);
        } else {
            // Basic post
            response = postImage(message, authToken, asset);
        }
        return response;
    }

    /**
     * Image calls pass no duration; the other arguments match postVideo.
     */
    private Response<Void> postImage(Message message, String authToken, Asset asset) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoPlain(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                message.getCredits(),
                message.getReplyCost(),
                eventBus
        );
    }

    /**
     * Unlike the located video calls, this call puts lat and lng after the credits and the reply
     * cost.
     */
    private Response<Void> postLocatedImage(Message message, String authToken, Asset asset, float lat, float lng) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoWithLocation(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                message.getCredits(),
                message.getReplyCost(),
                lat,
                lng,
                eventBus
        );
    }

    /**
     * The recipient ids follow the reply cost, as in postVideoReply.
     */
    private Response<Void> postImageReply(Message message, String authToken, Asset asset) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoMinimal(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                message.getCredits(),
                message.getReplyCost(),
                message.getRecipientIds(),
                eventBus
        );
    }

    /**
     * The coordinates come after width and height, and the recipient ids come last before the bus.
     */
    private Response<Void> postLocatedImageReply(Message message, String authToken, Asset asset, float lat, float lng) throws IOException, RequestUnauthorizedException {
        return restClient.uploadVideoSimple(
                authToken,
                messageId,
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                lat,
                lng,
                message.getCredits(),
                message.getReplyCost(),
                message.getRecipientIds(),
                eventBus
        );
    }

    /**
     * Sends the reply-to snap id after the message id and passes the reply cost twice; it sends no
     * coordinates.
     */
    private Response<Void> postImageToRecipient(Message message, String authToken, Asset asset) throws IOException, RequestUnauthorizedException {
        return restClient.uploadPostSimple(
                authToken,
                messageId,
                message.getReplyToSnapId(),
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                message.getCredits(),
                message.getReplyCost(),
                message.getReplyCost(),
                eventBus
        );
    }

    /**
     * Same as postImageToRecipient, with lat and lng after width and height.
     */
    private Response<Void> postLocatedImageToRecipient(Message message, String authToken, Asset asset, float lat, float lng) throws IOException, RequestUnauthorizedException {
        return restClient.uploadPost(
                authToken,
                messageId,
                message.getReplyToSnapId(),
                asset.getFile(),
                asset.getMimeType(),
                message.getCaption(),
                message.getCaptionPosition(),
                asset.getWidth(),
                asset.getHeight(),
                lat,
                lng,
                message.getCredits(),
                message.getReplyCost(),
                message.getReplyCost(),
                eventBus
        );
    }

    /**
     * Posted by both onRun and handleFailure. recipientId holds the message's reply-to snap id.
     * failureReason stays null on success and whenever classification throws.
     */
    public static class FinishedEvent extends BaseFinishedEvent {
        private final String messageId;
        private final String recipientId;
        /**
         * Not final, because handleFailure sets it after the event has been built.
         */
        private SendFailureReason failureReason;

        public FinishedEvent(boolean successful, String messageId, String recipientId) {
            super(successful);
            this.messageId = messageId;
            this.recipientId = recipientId;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getRecipientId() {
            return recipientId;
        }

        public void setFailureReason(SendFailureReason failureReason) {
            this.failureReason = failureReason;
        }

        public SendFailureReason getFailureReason() {
            return failureReason;
        }
    }
}
