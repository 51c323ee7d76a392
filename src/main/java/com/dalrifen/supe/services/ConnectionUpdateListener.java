/*
 * PubNub callback that only logs connection status, incoming messages and presence events, with no
 * other effect.
 */
package com.dalrifen.supe.services;

import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import timber.log.Timber;

public class ConnectionUpdateListener extends SubscribeCallback {

    @Override
    public void status(PubNub pubnub, PNStatus status) {
        // Status entries without error data log an empty string in place of the error information.
        Timber.d("Status: %s, %s", status.getCategory().name(), status.getErrorData() != null ? status.getErrorData().getInformation() : "");
    }

    @Override
    public void message(PubNub pubnub, PNMessageResult message) {
        Timber.d("New PubNub message received: %s", message.getMessage());
    }

    @Override
    public void presence(PubNub pubnub, PNPresenceEventResult presence) {
        Timber.d("Presence: %s", presence.getEvent());
    }
}
