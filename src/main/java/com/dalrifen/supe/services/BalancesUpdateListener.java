/*
 * PubNub subscribe callback that turns user update messages into stored account statistics.
 * message passes each incoming message to parseBalanceUpdate, which checks object and action,
 * reads the numbers from data, hands them to the account repository and then posts a
 * BalanceUpdateEvent on the event bus. Status and presence callbacks are ignored.
 */
package com.dalrifen.supe.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.dalrifen.supe.repository.account.AccountRepository;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BalancesUpdateListener extends SubscribeCallback {
    private final AccountRepository accountRepository;
    private final EventBus eventBus;

    public BalancesUpdateListener(AccountRepository accountRepository, EventBus eventBus) {
        this.accountRepository = accountRepository;
        this.eventBus = eventBus;
    }

    @Override
    public void status(PubNub pubnub, PNStatus status) {

    }

    @Override
    public void message(PubNub pubnub, PNMessageResult message) {
        if (!parseBalanceUpdate(message)) {
            Timber.d("Didn't parse message %s", message.getMessage().toString());
        }
    }

    /**
     * Returns true only when the message is an update of the user object and was applied; any
     * other message leaves the repository untouched and returns false.
     */
    private boolean parseBalanceUpdate(PNMessageResult message) {
        boolean wasBalancesUpdate = false;
        JsonNode messageNode = message.getMessage();
        if (messageNode.has("object")) {
            String objectName = messageNode.get("object").asText();
            if (objectName != null && objectName.equals("user")) {
                if (messageNode.has("action")) {
                    String actionName = messageNode.get("action").asText();
                    if (actionName != null && actionName.equals("update")) {
                        JsonNode dataNode = messageNode.get("data");
                        // credits, earnings and bonus are read without a presence check, so the
                        // data object must carry all three; asLong yields 0 for values it cannot
                        // convert.
                        long credits = dataNode.get("credits").asLong();
                        long earnings = dataNode.get("earnings").asLong();
                        long bonus = dataNode.get("bonus").asLong();
                        long balance;
                        if (dataNode.has("balance")) {
                            balance = dataNode.get("balance").asLong();
                        } else {
                            balance = credits + bonus;
                        }
                        Timber.d("Parsed message %s", message.getMessage().asText());
                        // The repository is updated before the event is posted, so subscribers
                        // reading the account see the new values.
                        accountRepository.updateStatistics(credits, earnings, bonus, balance);
                        eventBus.post(new BalanceUpdateEvent());
                        wasBalancesUpdate = true;
                    }
                }
            }
        }
        return wasBalancesUpdate;
    }

    @Override
    public void presence(PubNub pubnub, PNPresenceEventResult presence) {
    }

    /**
     * Carries no data; subscribers read the fresh figures from the account repository.
     */
    public static class BalanceUpdateEvent {}
}
