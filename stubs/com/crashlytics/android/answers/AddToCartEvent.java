// Stand-in for com.crashlytics.android.answers.AddToCartEvent (Fabric Answers' predefined "Add To Cart" event).
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {

    public AddToCartEvent putItemId(String itemId) {
        attributes.put("itemId", itemId);
        return this;
    }

    public AddToCartEvent putItemName(String itemName) {
        attributes.put("itemName", itemName);
        return this;
    }

    /**
     * Keeps the BigDecimal as given, where real Answers converts price to micros.
     */
    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        attributes.put("itemPrice", itemPrice);
        return this;
    }

    @Override
    String getEventName() {
        return "addToCart";
    }
}
