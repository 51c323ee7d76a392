// Stand-in for com.crashlytics.android.answers.PurchaseEvent (Fabric Answers' predefined "Purchase" event).
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }

    public PurchaseEvent putItemId(String itemId) {
        attributes.put("itemId", itemId);
        return this;
    }

    public PurchaseEvent putItemName(String itemName) {
        attributes.put("itemName", itemName);
        return this;
    }

    /**
     * Keeps the BigDecimal as given, where real Answers converts the price to micros.
     */
    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        attributes.put("itemPrice", itemPrice);
        return this;
    }

    @Override
    String getEventName() {
        return "purchase";
    }
}
