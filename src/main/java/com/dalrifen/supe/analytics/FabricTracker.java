package com.dalrifen.supe.analytics;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;

import java.math.BigDecimal;

public class FabricTracker implements AnalyticsTracker {

    private final Answers answers;

    public FabricTracker() {
        answers = Answers.c();
    }

    @Override
    public void trackRest(AnalyticsRestInfo restInfo) {
        answers.a(new CustomEvent(restInfo.getEndpoint())
                        .a("Response Code: ", restInfo.getResponseCode())
                        .a("Success: ", "" + restInfo.isSuccess())
                        .a("Time to Respond: ", restInfo.getResponseTime())
        );
    }

    @Override
    public void trackPayment(PaymentTrackInfo paymentTrackInfo) {

        switch (paymentTrackInfo.getPaymentSource()) {
            case "power":
                answers.a(buildAddToCartEvent(paymentTrackInfo));
                break;
            case "layout_inflater":
                answers.a(buildPurchaseEvent(paymentTrackInfo, false));
                break;
            case "window":
                answers.a(buildPurchaseEvent(paymentTrackInfo, true));
                break;
            default:
                break;
        }

    }

    private AddToCartEvent buildAddToCartEvent(PaymentTrackInfo paymentTrackInfo) {
        return new AddToCartEvent()
                .a(paymentTrackInfo.getProductId())
                .b(paymentTrackInfo.getProductName())
                .a(BigDecimal.valueOf(paymentTrackInfo.getPrice()));
    }

    private PurchaseEvent buildPurchaseEvent(PaymentTrackInfo paymentTrackInfo, boolean success) {

        return new PurchaseEvent()
                .a(success)
                .a(paymentTrackInfo.getProductId())
                .b(paymentTrackInfo.getProductName())
                .a(BigDecimal.valueOf(paymentTrackInfo.getPrice()));
    }
}
