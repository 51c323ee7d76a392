/*
 * Sink for two kinds of analytics events: REST exchange records and payment records.
 */
package com.dalrifen.supe.analytics;

public interface AnalyticsTracker {

    void trackRest(AnalyticsRestInfo restInfo);

    void trackPayment(PaymentTrackInfo paymentTrackInfo);

}
