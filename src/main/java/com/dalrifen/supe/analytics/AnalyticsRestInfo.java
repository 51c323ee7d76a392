/*
 * Mutable record of one HTTP exchange. AnalyticsInterceptor fills it after each response and
 * passes it to AnalyticsTracker.trackRest.
 */
package com.dalrifen.supe.analytics;

public class AnalyticsRestInfo {
    private String endpoint;
    /**
     * HTTP status such as 404. The success flag comes from OkHttp's isSuccessful, so it is true
     * only for codes 200 to 299.
     */
    private int responseCode;
    private boolean success;
    /**
     * Milliseconds from sending the request to receiving the response, as the interceptor computes
     * it.
     */
    private long responseTime;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }
}
