/*
 * Wraps an IabResult in a checked exception whose message is the result's message. Every
 * constructor funnels into the (IabResult, Exception) one, and getResult returns the wrapped
 * result.
 */
package com.dalrifen.supe.ui.billing.util;

public class IabException extends Exception {
    IabResult result;

    public IabException(IabResult result) {
        this(result, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult result, Exception cause) {
        super(result.getMessage(), cause);
        this.result = result;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult() { return result; }
}
