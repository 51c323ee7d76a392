/*
 * Mutable record of one payment step, handed to AnalyticsTracker.trackPayment. FabricTracker reads
 * the id, the name, the price and the source, and the source string picks which event is sent.
 */
package com.dalrifen.supe.analytics;

public class PaymentTrackInfo {

    private String productId;
    private String productName;
    /**
     * Boxed, so it can stay null, but FabricTracker unboxes it when it builds either event.
     */
    private Double price;
    private String description;
    private String paymentSource;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getPrice() {
        return price;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
