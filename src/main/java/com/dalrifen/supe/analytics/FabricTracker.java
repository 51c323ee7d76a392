/*
 * Forwards analytics records to Crashlytics Answers. Each REST record becomes a custom event named
 * after its normalized endpoint. A payment record becomes an add-to-cart event, a purchase event
 * or nothing, depending on its source string.
 */
package com.dalrifen.supe.analytics;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;

import java.math.BigDecimal;

public class FabricTracker implements AnalyticsTracker {

    private final Answers answers;

    public FabricTracker() {
        answers = Answers.getInstance();
    }

    @Override
    public void trackRest(AnalyticsRestInfo restInfo) {
        // The event name is the already normalized endpoint, so ids in paths do not create a new
        // event name for each id. The boolean is turned into the text "true" or "false" because
        // attributes take strings or numbers.
        answers.logCustom(new CustomEvent(restInfo.getEndpoint())
                        .putCustomAttribute("Response Code: ", restInfo.getResponseCode())
                        .putCustomAttribute("Success: ", "" + restInfo.isSuccess())
                        .putCustomAttribute("Time to Respond: ", restInfo.getResponseTime())
        );
    }

    @Override
    public void trackPayment(PaymentTrackInfo paymentTrackInfo) {

        // Switching on a null String throws NullPointerException. Any source other than the three
        // listed reaches default and logs nothing.
        switch (paymentTrackInfo.getPaymentSource()) {
            case "power":
                answers.logAddToCart(buildAddToCartEvent(paymentTrackInfo));
                break;
            case "layout_inflater":
                // The flag passed here becomes the purchase event's success value: false for this
                // source and true for "window".
                answers.logPurchase(buildPurchaseEvent(paymentTrackInfo, false));
                break;
            case "window":
                answers.logPurchase(buildPurchaseEvent(paymentTrackInfo, true));
                break;
            default:
                break;
        }

    }

    private AddToCartEvent buildAddToCartEvent(PaymentTrackInfo paymentTrackInfo) {
        // BigDecimal.valueOf goes through Double.toString, so a price of 4.99 becomes exactly
        // 4.99. A null price throws NullPointerException when it is unboxed.
        return new AddToCartEvent()
                .putItemId(paymentTrackInfo.getProductId())
                .putItemName(paymentTrackInfo.getProductName())
                .putItemPrice(BigDecimal.valueOf(paymentTrackInfo.getPrice()));
    }

    private PurchaseEvent buildPurchaseEvent(PaymentTrackInfo paymentTrackInfo, boolean success) {

        return new PurchaseEvent()
                .putSuccess(success)
                .putItemId(paymentTrackInfo.getProductId())
                .putItemName(paymentTrackInfo.getProductName())
                .putItemPrice(BigDecimal.valueOf(paymentTrackInfo.getPrice()));
    }
}
