/*
 * Contract for the app's remote configuration. fetchConfig loads it and isConfigReady tells
 * whether it is available. The other methods expose media quality and length limits, credit costs,
 * feature switches and a config message id.
 */
package com.dalrifen.supe.repository.config;

public interface ConfigRepository {
    void fetchConfig();

    boolean isConfigReady();

    double getJpegQuality();

    int getVideoMinLengthMs();

    int getVideoMaxLengthMs();

    int getMaxImageSizeBytes();

    int getReplyMaxCost();

    int getViewReplyImageMaxCost();

    int getViewReplyVideoMaxCost();

    int getViewBroadcastImageMaxCost();

    int getViewBroadcastVideoMaxCost();

    int getViewSelectiveImageMaxCost();

    int getViewSelectiveVideoMaxCost();

    int getStepCreditsCost();

    int getStepTipCost();

    int getReplyTipCost();

    boolean isDisabled();

    boolean isMessagingEnabled();

    boolean isSubscriptionEnabled();

    boolean isPaidMessagesEnabled();

    int getConfigMessage();
}
